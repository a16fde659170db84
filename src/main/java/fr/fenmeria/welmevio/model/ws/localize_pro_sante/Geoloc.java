/*
 * Holds a latitude and longitude as strings, so a caller must parse them before use; nothing here
 * checks that they are numeric or in range.
 */
package fr.fenmeria.welmevio.model.ws.localize_pro_sante;

/**
 * Coordinates of a health professional.
 */
public class Geoloc {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
