/*
 * Bean of three string properties, each with a plain getter and setter. Values are stored as
 * given, with no parsing or validation, and nothing checks daHhDebAfc against daHhFinAfc.
 */
package fr.fenmeria.welmevio.model.ws;

public class Assercar
{
    private String daHhDebAfc;

    private String daHhFinAfc;

    private String liMsg;

    public String getDaHhDebAfc ()
    {
        return daHhDebAfc;
    }

    public void setDaHhDebAfc (String daHhDebAfc)
    {
        this.daHhDebAfc = daHhDebAfc;
    }

    public String getDaHhFinAfc ()
    {
        return daHhFinAfc;
    }

    public void setDaHhFinAfc (String daHhFinAfc)
    {
        this.daHhFinAfc = daHhFinAfc;
    }

    public String getLiMsg ()
    {
        return liMsg;
    }

    public void setLiMsg (String liMsg)
    {
        this.liMsg = liMsg;
    }


}
