package fr.fenmeria.welmevio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A regional bank of the network, as read from the regional infos asset: its id, name, the colour
 * that paints it on the map, its departments and the centre of its area on the phone map. The
 * partner bank (id 764) has no area on the map.
 */
public class Region {

    private static final int PARTNER_BANK_ID = 764;

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("departments")
    private List<String> departments;
    @Expose
    @SerializedName("smartphoneMapPoint")
    private MapPoint smartphoneMapPoint;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<String> getDepartments() {
        return departments;
    }

    public MapPoint getSmartphoneMapPoint() {
        return smartphoneMapPoint;
    }

    public boolean isBanqueChalus() {
        return id == PARTNER_BANK_ID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Centre of a region's area on the phone map, in pixels of the map picture.
     */
    public static class MapPoint {
        @Expose
        @SerializedName("centerX")
        private int centerX;
        @Expose
        @SerializedName("centerY")
        private int centerY;

        public int getCenterX() {
            return centerX;
        }

        public int getCenterY() {
            return centerY;
        }
    }
}
