/*
 * A plain holder for three string values with getters, setters and no logic. No field carries
 * @Expose, so a Gson that filters on that annotation would serialize none of them.
 */
package fr.fenmeria.welmevio.model.ws;

public class Declaration {

    private String daHhDebAfc;
    private String daHhFinAfc;
    private String liMsg;

    public String getDaHhDebAfc() {
        return daHhDebAfc;
    }

    public String getDaHhFinAfc() {
        return daHhFinAfc;
    }

    public String getLiMsg() {
        return liMsg;
    }

    public void setDaHhDebAfc(String daHhDebAfc) {
        this.daHhDebAfc = daHhDebAfc;
    }

    public void setDaHhFinAfc(String daHhFinAfc) {
        this.daHhFinAfc = daHhFinAfc;
    }

    public void setLiMsg(String liMsg) {
        this.liMsg = liMsg;
    }

}
