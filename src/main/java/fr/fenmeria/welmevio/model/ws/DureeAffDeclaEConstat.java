/*
 * Holds seven string values, one for each suffix Di, Je, Lu, Ma, Me, Sa and Ve of the nbHhAfc
 * fields, filled and read through plain getters and setters.
 */
package fr.fenmeria.welmevio.model.ws;

public class DureeAffDeclaEConstat {
    /**
     * The values are kept as strings and are never parsed here, so any number in them must be
     * converted by the caller, and any of them may be null if it was never set.
     */
    private String nbHhAfcDi;
    private String nbHhAfcJe;
    private String nbHhAfcLu;
    private String nbHhAfcMa;
    private String nbHhAfcMe;
    private String nbHhAfcSa;
    private String nbHhAfcVe;

    public String getNbHhAfcDi() {
        return nbHhAfcDi;
    }

    public String getNbHhAfcJe() {
        return nbHhAfcJe;
    }

    public String getNbHhAfcLu() {
        return nbHhAfcLu;
    }

    public String getNbHhAfcMa() {
        return nbHhAfcMa;
    }

    public String getNbHhAfcMe() {
        return nbHhAfcMe;
    }

    public String getNbHhAfcSa() {
        return nbHhAfcSa;
    }

    public String getNbHhAfcVe() {
        return nbHhAfcVe;
    }

    public void setNbHhAfcDi(String nbHhAfcDi) {
        this.nbHhAfcDi = nbHhAfcDi;
    }

    public void setNbHhAfcJe(String nbHhAfcJe) {
        this.nbHhAfcJe = nbHhAfcJe;
    }

    public void setNbHhAfcLu(String nbHhAfcLu) {
        this.nbHhAfcLu = nbHhAfcLu;
    }

    public void setNbHhAfcMa(String nbHhAfcMa) {
        this.nbHhAfcMa = nbHhAfcMa;
    }

    public void setNbHhAfcMe(String nbHhAfcMe) {
        this.nbHhAfcMe = nbHhAfcMe;
    }

    public void setNbHhAfcSa(String nbHhAfcSa) {
        this.nbHhAfcSa = nbHhAfcSa;
    }

    public void setNbHhAfcVe(String nbHhAfcVe) {
        this.nbHhAfcVe = nbHhAfcVe;
    }

}
