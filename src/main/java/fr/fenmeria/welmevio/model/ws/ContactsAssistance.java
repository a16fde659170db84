/*
 * Bean of contact data with no validation. It holds three label and number string pairs (plain,
 * Dmtm and Etr), one further number, noTelAstSteEAF, without a label, and a Boolean flag. Every
 * field has a plain getter and setter.
 */
package fr.fenmeria.welmevio.model.ws;

public class ContactsAssistance {

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it in a condition needs
     * a null check first.
     */
    private Boolean inOuvEAF;

    private String liTyNoTel;

    private String liTyNoTelDmtm;

    private String liTyNoTelEtr;

    private String noTel;

    /**
     * Unlike the other numbers, this one has no matching liTyNo label field.
     */
    private String noTelAstSteEAF;

    private String noTelDmtm;

    private String noTelEtr;

    public Boolean getInOuvEAF() {
        return inOuvEAF;
    }

    public String getLiTyNoTel() {
        return liTyNoTel;
    }

    public String getLiTyNoTelDmtm() {
        return liTyNoTelDmtm;
    }

    public String getLiTyNoTelEtr() {
        return liTyNoTelEtr;
    }

    public String getNoTel() {
        return noTel;
    }

    public String getNoTelAstSteEAF() {
        return noTelAstSteEAF;
    }

    public String getNoTelDmtm() {
        return noTelDmtm;
    }

    public String getNoTelEtr() {
        return noTelEtr;
    }

    public void setInOuvEAF(Boolean inOuvEAF) {
        this.inOuvEAF = inOuvEAF;
    }

    public void setLiTyNoTel(String liTyNoTel) {
        this.liTyNoTel = liTyNoTel;
    }

    public void setLiTyNoTelDmtm(String liTyNoTelDmtm) {
        this.liTyNoTelDmtm = liTyNoTelDmtm;
    }

    public void setLiTyNoTelEtr(String liTyNoTelEtr) {
        this.liTyNoTelEtr = liTyNoTelEtr;
    }

    public void setNoTel(String noTel) {
        this.noTel = noTel;
    }

    public void setNoTelAstSteEAF(String noTelAstSteEAF) {
        this.noTelAstSteEAF = noTelAstSteEAF;
    }

    public void setNoTelDmtm(String noTelDmtm) {
        this.noTelDmtm = noTelDmtm;
    }

    public void setNoTelEtr(String noTelEtr) {
        this.noTelEtr = noTelEtr;
    }
}
