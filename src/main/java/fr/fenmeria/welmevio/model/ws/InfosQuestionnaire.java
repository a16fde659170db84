/*
 * Holds one URL string. The field has package access, so classes in the same package can also read
 * it directly.
 */
package fr.fenmeria.welmevio.model.ws;

public class InfosQuestionnaire {
    String urlQesSte;

    public String getUrlQesSte() {
        return urlQesSte;
    }

    public void setUrlQesSte(String urlQesSte) {
        this.urlQesSte = urlQesSte;
    }
}
