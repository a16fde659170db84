/*
 * Holds one entry's id, title, icon id, background colour id and spannable flag in public fields
 * that the constructor fills and any caller may change.
 */
package fr.fenmeria.welmevio.model;

public class Reflex {

    public Reflex(long id, String title, int iconId, int backgroundColorId, boolean isSpannable){
        this.id = id;
        this.title = title;
        this.iconId = iconId;
        // The constructor parameter backgroundColorId is stored in the field named
        // backgroundColor.
        this.backgroundColor = backgroundColorId;
        this.isSpannable = isSpannable;
    }
    
    public long id;
    public String title;
    public int iconId;
    public int backgroundColor;
    public boolean isSpannable;
}
