/*
 * Bean holding two strings, liTyNoTel and noTel, each with a getter and setter; nothing links or
 * validates the two values.
 */
package fr.fenmeria.welmevio.model.ws;

public class AutresContrats
{
    private String liTyNoTel;

    private String noTel;

    public String getLiTyNoTel ()
    {
        return liTyNoTel;
    }

    public void setLiTyNoTel (String liTyNoTel)
    {
        this.liTyNoTel = liTyNoTel;
    }

    public String getNoTel ()
    {
        return noTel;
    }

    public void setNoTel (String noTel)
    {
        this.noTel = noTel;
    }
}
