/*
 * Groups ten UniversHoraire values behind plain getters and setters with no logic or checks: one
 * per named universe, plus one for other contracts. None of its fields carries @Expose or
 * @SerializedName. A Gson built with excludeFieldsWithoutExposeAnnotation would therefore skip
 * every field, while a default Gson maps each JSON key to the field of the same name.
 */
package fr.fenmeria.welmevio.model.ws;

public class ContactsDeclaration {

    /**
     * Every field starts as null and stays null until its setter runs or a parser fills it, so a
     * caller reading a universe must handle a missing entry.
     */
    private UniversHoraire autresContrats;
    private UniversHoraire universATMATP;
    private UniversHoraire universAuto;
    private UniversHoraire universGAV;
    private UniversHoraire universGL;
    private UniversHoraire universGS;
    private UniversHoraire universHabitation;
    private UniversHoraire universPJ;
    private UniversHoraire universRC;
    private UniversHoraire universST;

    public UniversHoraire getAutresContrats() {
        return autresContrats;
    }

    public UniversHoraire getUniversATMATP() {
        return universATMATP;
    }

    public UniversHoraire getUniversAuto() {
        return universAuto;
    }

    public UniversHoraire getUniversGAV() {
        return universGAV;
    }

    public UniversHoraire getUniversGL() {
        return universGL;
    }

    public UniversHoraire getUniversGS() {
        return universGS;
    }

    public UniversHoraire getUniversHabitation() {
        return universHabitation;
    }

    public UniversHoraire getUniversPJ() {
        return universPJ;
    }

    public UniversHoraire getUniversRC() {
        return universRC;
    }

    public UniversHoraire getUniversST() {
        return universST;
    }

    /**
     * Each setter stores the reference as given, so passing null clears that universe.
     */
    public void setAutresContrats(UniversHoraire autresContrats) {
        this.autresContrats = autresContrats;
    }

    public void setUniversATMATP(UniversHoraire universATMATP) {
        this.universATMATP = universATMATP;
    }

    public void setUniversAuto(UniversHoraire universAuto) {
        this.universAuto = universAuto;
    }

    public void setUniversGAV(UniversHoraire universGAV) {
        this.universGAV = universGAV;
    }

    public void setUniversGL(UniversHoraire universGL) {
        this.universGL = universGL;
    }

    public void setUniversGS(UniversHoraire universGS) {
        this.universGS = universGS;
    }

    public void setUniversHabitation(UniversHoraire universHabitation) {
        this.universHabitation = universHabitation;
    }

    public void setUniversPJ(UniversHoraire universPJ) {
        this.universPJ = universPJ;
    }

    public void setUniversRC(UniversHoraire universRC) {
        this.universRC = universRC;
    }

    public void setUniversST(UniversHoraire universST) {
        this.universST = universST;
    }
}
