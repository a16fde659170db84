/*
 * Text entry with a description, extra text and an optional link with its label. Unlike
 * ItemCheckList, it has no checked flag and keeps identity equality.
 */
package fr.fenmeria.welmevio.model;

public class ItemReflex {

    String desc;
    String more;
    String link;
    String linkText;

    public String getDesc() {
        return desc;
    }

    /**
     * Returns "" for a missing link so callers need no null check; getLinkText does the same.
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

    public void setDesc(String desc) {
        this.desc = desc;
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
