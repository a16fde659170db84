/*
 * Gson response wrapper carrying one exposed idDoc string, which is null if the payload lacks that
 * key.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

public class SendDocResponse {
    @Expose
    private String idDoc;

    public String getIdDoc() {
        return idDoc;
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }
}
