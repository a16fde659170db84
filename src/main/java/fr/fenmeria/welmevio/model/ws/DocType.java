/*
 * Pairs a document type code with its label, bound to the JSON keys cdTyDoc and liTyDoc through
 * @SerializedName. The Java names can change without altering the wire format, and toString prints
 * both values in quotes.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocType
{
    @Expose
    @SerializedName("cdTyDoc")
    private String fileCodeType;

    @Expose
    @SerializedName("liTyDoc")
    private String libeleFiletype;

    public String getFileCodeType() {
        return fileCodeType;
    }

    public String getLibeleFiletype() {
        return libeleFiletype;
    }

    public void setFileCodeType(String fileCodeType) {
        this.fileCodeType = fileCodeType;
    }

    public void setLibeleFiletype(String libeleFiletype) {
        this.libeleFiletype = libeleFiletype;
    }

    @Override
    public String toString() {
        return "DocType{" +
                "fileCodeType='" + fileCodeType + '\'' +
                ", libeleFiletype='" + libeleFiletype + '\'' +
                '}';
    }
}
