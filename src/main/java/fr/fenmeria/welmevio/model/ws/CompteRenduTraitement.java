/*
 * Gson-mapped bean with a single exposed string, liMsgRet, read and written through a plain getter
 * and setter.
 */
package fr.fenmeria.welmevio.model.ws;

import com.google.gson.annotations.Expose;

public class CompteRenduTraitement {

    @Expose
    private String liMsgRet;

    public String getLiMsgRet() {
        return liMsgRet;
    }

    public void setLiMsgRet(String liMsgRet) {
        this.liMsgRet = liMsgRet;
    }
}
