/*
 * Gson target for a checklist: an id, a title and subtitle, a google_analytics string and the list
 * of ItemCheckList entries, read and written through plain getters and setters.
 */
package fr.fenmeria.welmevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckList {

    /**
     * Maps the snake_case JSON key onto the camelCase field.
     */
    @SerializedName("google_analytics")
    private String googleAnalytics;

    private int id;
    /**
     * Stays null when the JSON has no items array, so callers iterating getItems must handle null.
     */
    private ArrayList<ItemCheckList> items;
    private String subtitle;
    private String title;

    public String getGoogleAnalytics() {
        return googleAnalytics;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ItemCheckList> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setGoogleAnalytics(String googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(ArrayList<ItemCheckList> items) {
        this.items = items;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
