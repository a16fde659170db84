/*
 * Holds two minute counts as primitive ints. A value never set reads as 0.
 */
package fr.fenmeria.welmevio.model.ws;

public class InactivityApl {
    private int nbMnIactApl;
    private int nbMnPcdFinSes;

    public int getNbMnIactApl() {
        return nbMnIactApl;
    }

    public int getNbMnPcdFinSes() {
        return nbMnPcdFinSes;
    }

    public void setNbMnIactApl(int nbMnIactApl) {
        this.nbMnIactApl = nbMnIactApl;
    }

    public void setNbMnPcdFinSes(int nbMnPcdFinSes) {
        this.nbMnPcdFinSes = nbMnPcdFinSes;
    }
}
