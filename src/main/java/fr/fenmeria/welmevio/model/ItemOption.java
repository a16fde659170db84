/*
 * Home-list option row of kind TYPE_OPTIONS, value 3, holding its label, an icon int, a target
 * class and a url, all given to the constructor.
 */
package fr.fenmeria.welmevio.model;

public class ItemOption implements ItemListHome {

    private int iconId;
    private String content;
    /**
     * Raw Class type, so nothing here restricts which class is stored.
     */
    private Class targetClass;

    private String urlDecouvUniver;

    public ItemOption(String content, int iconId, Class targetClass, String url) {
        this.content = content;
        this.iconId = iconId;
        this.targetClass = targetClass;
        // The constructor's url parameter is what getUrlDecouvUniver returns, and null passes
        // through as null.
        this.urlDecouvUniver = url;
    }

    public String getContent() {
        return content;
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public int getItemType() {
        return TYPE_OPTIONS;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getUrlDecouvUniver() {
        return urlDecouvUniver;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public void setUrlDecouvUniver(String urlDecouvUniver) {
        this.urlDecouvUniver = urlDecouvUniver;
    }
}
