/*
 * Error body with three string fields, each marked @Expose so that a Gson instance requiring that
 * annotation still maps them.
 */
package fr.fenmeria.welmevio.network;

import com.google.gson.annotations.Expose;

public class RestError {

    @Expose
    String error;

    @Expose
    String idMessage;

    @Expose
    String message;

    public String getError() {
        return error;
    }

    public String getIdMessage() {
        return idMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
