/*
 * Holds one action item as three strings and an int order number, set and read through plain
 * accessors.
 */
package fr.fenmeria.welmevio.model.ws;

public class LisBou {
    private String liBouAcn;
    private String liUrlBou;
    /**
     * Stored as a primitive int, so a value never set reads as 0. Nothing in this class sorts
     * items by it, so any ordering is left to callers.
     */
    private int noOrdBou;
    private String tyBouAcn;

    public String getLiBouAcn() {
        return liBouAcn;
    }

    public String getLiUrlBou() {
        return liUrlBou;
    }

    public int getNoOrdBou() {
        return noOrdBou;
    }

    public String getTyBouAcn() {
        return tyBouAcn;
    }

    public void setLiBouAcn(String liBouAcn) {
        this.liBouAcn = liBouAcn;
    }

    public void setLiUrlBou(String liUrlBou) {
        this.liUrlBou = liUrlBou;
    }

    public void setNoOrdBou(int noOrdBou) {
        this.noOrdBou = noOrdBou;
    }

    public void setTyBouAcn(String tyBouAcn) {
        this.tyBouAcn = tyBouAcn;
    }
}
