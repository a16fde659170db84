/*
 * Maps a group with an integer id, a title, a google_analytics string and a list of ItemReflex
 * entries, read and written through plain getters and setters.
 */
package fr.fenmeria.welmevio.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Reflexe {

    private int id;
    /**
     * Gson uses the JSON key google_analytics for this field instead of the field name.
     */
    @SerializedName("google_analytics")
    private String googleAnalytics;
    private String title;
    private ArrayList<ItemReflex> items;

    public String getGoogleAnalytics() {
        return googleAnalytics;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, and null when nothing has set it.
     */
    public ArrayList<ItemReflex> getItems() {
        return items;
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

    public void setItems(ArrayList<ItemReflex> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
