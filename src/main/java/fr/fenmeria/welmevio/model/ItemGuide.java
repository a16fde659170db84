/*
 * Holds the header, description and animation resource id of one guide step, filled only through
 * setters since there is no explicit constructor.
 */
package fr.fenmeria.welmevio.model;

public class ItemGuide {

    private String descriptionText;
    private String headerText;
    /**
     * Boxed Integer, so it is null until set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer animationResourceId;

    public Integer getAnimationResourceId() {
        return animationResourceId;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setAnimationResourceId(Integer animationResourceId) {
        this.animationResourceId = animationResourceId;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
