/*
 * One checklist entry with a description, extra text, an optional link and link label, plus a
 * checked flag that can be toggled through setIsChecked.
 */
package fr.fenmeria.welmevio.model;

import java.util.Objects;

public class ItemCheckList {

    String more;
    String desc;

    private boolean isChecked;

    String link;
    String linkText;



    /**
     * Two entries are equal when desc and more match, with null matching null. isChecked, link and
     * linkText are ignored, so a checked and an unchecked copy of the same entry compare equal,
     * which affects lookups such as contains or indexOf.
     */
    @Override
    public boolean equals(Object item) {
        //Vérifie si item est une instance de ItemCheckList ou d'une sous-classe pour éviter la classcastexception
        if (item instanceof ItemCheckList) {
            ItemCheckList tmpItem = (ItemCheckList) item;
            return Objects.equals(tmpItem.desc, desc) && Objects.equals(tmpItem.more, more);
        }
        return false;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns "" instead of null, so callers can test for an empty link without a null check;
     * getLinkText does the same.
     */
    public String getLink() {
        return link == null ? "" : link;
    }

    public String getLinkText() {
        return linkText == null ? "" : linkText;
    }

    public String getMore() {
        return more;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setMore(String more) {
        this.more = more;
    }

}
