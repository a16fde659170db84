/*
 * Describes one past declaration: its date text, contract number, univers name and isEconstat
 * flag, plus optional details and a colour filled in later by setters. getDateDeclaFormatted turns
 * the stored timestamp text into a display string through StringUtilsKt.
 */
package fr.fenmeria.welmevio.model;

import app.util.StringUtilsKt;

public class HistoDecla {

    private String dateDecla;
    private String universName;
    private String eConstatNbr;
    private String informationBien;
    private String contractNumber;
    /**
     * Not set by either constructor, so it stays 0 until setColor runs.
     */
    private int color;

    private boolean isEconstat;

    /**
     * Leaves every field at its default (null strings, colour 0, flag false) for code that fills
     * the object through setters.
     */
    public HistoDecla() {
    }

    public HistoDecla(String dateDecla, String contractNumber, String universName, boolean isEconstat) {
        this.dateDecla = dateDecla;
        this.contractNumber = contractNumber;
        this.universName = universName;
        this.isEconstat = isEconstat;
    }

    public int getColor() {
        return color;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getDateDecla() {
        return dateDecla;
    }

    /**
     * @return dateDecla reformatted from "yyyy-MM-dd'T'HH:mm:ss'Z'" to "dd/MM/yyyy à HH:mm"
     */
    public String getDateDeclaFormatted() {
        // The input pattern expects a literal T between date and time and a literal Z at the end;
        // for any dateDecla in another shape, including null, the result depends entirely on
        // reformatDate.
        return StringUtilsKt.reformatDate(dateDecla, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy à HH:mm");
    }

    public String getInformationBien() {
        return informationBien;
    }

    public String getUniversName() {
        return universName;
    }

    public String geteConstatNbr() {
        return eConstatNbr;
    }

    public boolean isEconstat() {
        return isEconstat;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDateDecla(String dateDecla) {
        this.dateDecla = dateDecla;
    }

    public void setInformationBien(String informationBien) {
        this.informationBien = informationBien;
    }

    public void setIsEconstat(boolean isEconstat) {
        this.isEconstat = isEconstat;
    }

    public void setUniversName(String universName) {
        this.universName = universName;
    }

    public void seteConstatNbr(String eConstatNbr) {
        this.eConstatNbr = eConstatNbr;
    }
}
