/*
 * Maps the Requete element of a Recherche through Simple XML, holding its CP and VILLE text and
 * its LAT and LON coordinates.
 */
package fr.fenmeria.welmevio.model.assercar;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets unknown children of Requete be ignored rather than failing the parse.
 */
@Root(name = "Requete", strict = false)
public class Requete implements Serializable {

    @Element(name = "CP", required = false)
    private String cp;

    /**
     * LAT and LON are primitives, so when absent they read as 0.0, indistinguishable from a real
     * zero coordinate.
     */
    @Element(name = "LAT", required = false)
    private double lat;

    @Element(name = "LON", required = false)
    private double lon;

    @Element(name = "VILLE", required = false)
    private String ville;

    public String getCp() {
        return cp;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getVille() {
        return ville;
    }

    public void setCp(final String cp) {
        this.cp = cp;
    }

    public void setLat(final double lat) {
        this.lat = lat;
    }

    public void setLon(final double lon) {
        this.lon = lon;
    }

    public void setVille(final String ville) {
        this.ville = ville;
    }

}
