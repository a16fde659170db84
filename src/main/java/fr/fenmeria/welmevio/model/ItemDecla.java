/*
 * Declaration row in an ItemListNumPac list, of kind TYPE_DECLA, value 1, built from its content
 * text.
 */
package fr.fenmeria.welmevio.model;

import fr.fenmeria.welmevio.model.ws.UniversHoraire;

public class ItemDecla implements ItemListNumPac{

    /**
     * Not set by the constructor: icon stays 0 and universHoraire stays null until their setters
     * run.
     */
    private int icon;
    private String content;
    private UniversHoraire universHoraire;

    public ItemDecla(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getItemType() {
        return TYPE_DECLA;
    }

    public UniversHoraire getUniversHoraire() {
        return universHoraire;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setUniversHoraire(UniversHoraire universHoraire) {
        this.universHoraire = universHoraire;
    }

}
