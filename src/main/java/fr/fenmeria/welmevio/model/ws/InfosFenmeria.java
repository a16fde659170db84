/*
 * Holds the single string cdACPPaci behind a getter and setter.
 */
package fr.fenmeria.welmevio.model.ws;

public class InfosFenmeria {
    private String cdACPPaci;

    public String getCdACPPaci() {
        return cdACPPaci;
    }


    public void setCdACPPaci(String cdACPPaci) {
        this.cdACPPaci = cdACPPaci;
    }
}
