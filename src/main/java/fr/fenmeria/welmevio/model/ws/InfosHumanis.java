/*
 * Holds a count as an int and a URL as a string, set and read through plain accessors.
 */
package fr.fenmeria.welmevio.model.ws;

public class InfosHumanis {
    private int nbMmHis;
    private String urlApl;

    public int getNbMmHis() {
        return nbMmHis;
    }

    public String getUrlApl() {
        return urlApl;
    }

    public void setNbMmHis(int nbMmHis) {
        this.nbMmHis = nbMmHis;
    }

    public void setUrlApl(String urlApl) {
        this.urlApl = urlApl;
    }
}
