/*
 * Holds three message strings, set and read through plain accessors. Each one stays null until it
 * is set.
 */
package fr.fenmeria.welmevio.model.ws;

public class MessagesInformatifs {
    private String liMsgBdg;
    private String liMsgEctaEcc;
    private String liMsgEctaScc;

    public String getLiMsgBdg() {
        return liMsgBdg;
    }

    public String getLiMsgEctaEcc() {
        return liMsgEctaEcc;
    }

    public String getLiMsgEctaScc() {
        return liMsgEctaScc;
    }

    public void setLiMsgBdg(String liMsgBdg) {
        this.liMsgBdg = liMsgBdg;
    }

    public void setLiMsgEctaEcc(String liMsgEctaEcc) {
        this.liMsgEctaEcc = liMsgEctaEcc;
    }

    public void setLiMsgEctaScc(String liMsgEctaScc) {
        this.liMsgEctaScc = liMsgEctaScc;
    }
}
