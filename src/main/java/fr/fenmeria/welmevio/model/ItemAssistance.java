/*
 * Wraps a ContactsAssistance as a list row of kind TYPE_ASS, value 3, so a mixed ItemListNumPac
 * list can tell it apart from other rows.
 */
package fr.fenmeria.welmevio.model;

import fr.fenmeria.welmevio.model.ws.ContactsAssistance;

public class ItemAssistance implements ItemListNumPac {

    private ContactsAssistance contactAssistance;

    public ItemAssistance(ContactsAssistance contactAssistance) {
        this.contactAssistance = contactAssistance;
    }

    public ContactsAssistance getContactAssistance() {
        return contactAssistance;
    }


    @Override
    public int getItemType() {
        return TYPE_ASS;
    }


    public void setContactAssistance(ContactsAssistance contactAssistance) {
        this.contactAssistance = contactAssistance;
    }
}
