/*
 * Home-list row for one univers, of kind TYPE_UNIVERS, value 2. The constructor supplies an id, a
 * label, light and dark background colours, an icon int and a target class; a dallalio count and a
 * list of HistoDecla entries are set afterwards.
 */
package fr.fenmeria.welmevio.model;

import java.util.List;

public class ItemUnivers implements ItemListHome {

    private int id;
    private int backgroundColorLight;
    private int backgroundColorDark;
    private int icon;
    private String content;
    private Class targetClass;

    /**
     * Not set by the constructor, so it stays 0 until setNbDallalio runs.
     */
    private int nbDallalio;

    /**
     * Null until setHistoDeclaList runs; the getter returns this same list reference, so changes
     * made through it show up here.
     */
    private List<HistoDecla> histoDeclaList;

    /**
     * Parameters come in the order id, content, light colour, dark colour, icon, target class,
     * which differs from the field order. Both colours are ints, so swapping them compiles without
     * any warning.
     */
    public ItemUnivers(int id, String content, int bgColorLight, int bgColorDark, int icon, Class targetClass) {
        this.id = id;
        this.backgroundColorLight = bgColorLight;
        this.backgroundColorDark = bgColorDark;
        this.icon = icon;
        this.content = content;
        this.targetClass = targetClass;
    }

    public int getBackgroundColorDark() {
        return backgroundColorDark;
    }

    public int getBackgroundColorLight() {
        return backgroundColorLight;
    }

    public String getContent() {
        return content;
    }

    public List<HistoDecla> getHistoDeclaList() {
        return histoDeclaList;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return TYPE_UNIVERS;
    }

    public int getNbDallalio() {
        return nbDallalio;
    }

    public Class getTargetClass() {
        return targetClass;
    }


    public void setBackgroundColorDark(int backgroundColorDark) {
        this.backgroundColorDark = backgroundColorDark;
    }

    public void setBackgroundColorLight(int backgroundColorLight) {
        this.backgroundColorLight = backgroundColorLight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHistoDeclaList(List<HistoDecla> histoDeclaList) {
        this.histoDeclaList = histoDeclaList;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNbDallalio(int nbDallalio) {
        this.nbDallalio = nbDallalio;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }
}
