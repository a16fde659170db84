/*
 * Holds one history entry as three strings (date, type and page), all set by the constructor and
 * kept exactly as given, with no parsing or formatting.
 */
package fr.fenmeria.welmevio.model;

public class DocDallalioHisto {

    /**
     * The date is kept as raw text; nothing here checks its format, so whoever displays it decides
     * how to read it.
     */
    private String docDallalioDate;
    private String docDallalioType;
    private String docDallalioPage;

    public DocDallalioHisto(String docDallalioDate, String docDallalioType, String docDallalioPage) {
        this.docDallalioDate = docDallalioDate;
        this.docDallalioType = docDallalioType;
        this.docDallalioPage = docDallalioPage;
    }

    public String getDocDallalioDate() {
        return docDallalioDate;
    }

    public String getDocDallalioPage() {
        return docDallalioPage;
    }

    public String getDocDallalioType() {
        return docDallalioType;
    }

    public void setDocDallalioDate(String docDallalioDate) {
        this.docDallalioDate = docDallalioDate;
    }

    public void setDocDallalioPage(String docDallalioPage) {
        this.docDallalioPage = docDallalioPage;
    }

    public void setDocDallalioType(String docDallalioType) {
        this.docDallalioType = docDallalioType;
    }
}
