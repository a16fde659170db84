/*
 * Holds a phone number and its pricing text as plain strings, set and read through accessors.
 */
package fr.fenmeria.welmevio.model.ws;

public class LclMonContact {
    private String numero;
    private String tarification;

    public String getNumero() {
        return numero;
    }

    public String getTarification() {
        return tarification;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setTarification(String tarification) {
        this.tarification = tarification;
    }
}
