/*
 * Wrapper bean holding a single LclMonContact, which is null until it is set.
 */
package fr.fenmeria.welmevio.model.ws;

public class AutresContacts
{
    private LclMonContact lclMonContact;

    public LclMonContact getLclMonContact ()
    {
        return lclMonContact;
    }

    public void setLclMonContact (LclMonContact lclMonContact)
    {
        this.lclMonContact = lclMonContact;
    }
}
