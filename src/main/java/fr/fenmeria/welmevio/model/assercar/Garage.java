/*
 * Maps one Garage XML element through Simple XML annotations. It holds address, CP, distance,
 * opening texts, two identifiers, coordinates, contact details, NOM, TEMPS and VILLE. Every child
 * element is optional. The class is Serializable, so a parsed Garage can travel through Java
 * serialization with its values intact.
 */
package fr.fenmeria.welmevio.model.assercar;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Garage")
public class Garage implements Serializable {

    /**
     * With required = false, a missing child leaves its field untouched. Strings then stay null,
     * and the primitive fields keep their default of zero.
     */
    @Element(name = "ADRESSE", required = false)
    private String adresse;

    @Element(name = "CP", required = false)
    private String cp;

    /**
     * When DISTANCE is absent the value reads as 0, the same as a real distance of 0. When
     * present, its text must parse as an int, or reading fails.
     */
    @Element(name = "DISTANCE", required = false)
    private int distance;

    /**
     * FERMETURE, HORAIRES, SAMEDI and TEMPS are kept as raw text, and no time parsing happens
     * here.
     */
    @Element(name = "FERMETURE", required = false)
    private String fermeture;

    @Element(name = "HORAIRES", required = false)
    private String horaires;

    /**
     * Field names keep the XML tags' underscores, and the accessors follow them, as in getId_asr
     * and setId_pac.
     */
    @Element(name = "ID_ASR", required = false)
    private String id_asr;

    @Element(name = "ID_PAC", required = false)
    private String id_pac;

    /**
     * A missing LAT or LON leaves 0.0. Present values must parse as double, or reading fails.
     */
    @Element(name = "LAT", required = false)
    private double lat;

    @Element(name = "LON", required = false)
    private double lon;

    @Element(name = "MAIL", required = false)
    private String mail;

    @Element(name = "NOM", required = false)
    private String nom;

    @Element(name = "SAMEDI", required = false)
    private String samedi;

    @Element(name = "TEL", required = false)
    private String tel;

    @Element(name = "TEMPS", required = false)
    private String temps;

    @Element(name = "VILLE", required = false)
    private String ville;

    public String getAdresse() {
        return adresse;
    }

    public String getCp() {
        return cp;
    }

    public int getDistance() {
        return distance;
    }

    public String getFermeture() {
        return fermeture;
    }

    public String getHoraires() {
        return horaires;
    }

    public String getId_asr() {
        return id_asr;
    }

    public String getId_pac() {
        return id_pac;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMail() {
        return mail;
    }

    public String getNom() {
        return nom;
    }

    public String getSamedi() {
        return samedi;
    }

    public String getTel() {
        return tel;
    }

    public String getTemps() {
        return temps;
    }

    public String getVille() {
        return ville;
    }

    public void setAdresse(final String adresse) {
        this.adresse = adresse;
    }

    public void setCp(final String cp) {
        this.cp = cp;
    }

    public void setDistance(final int distance) {
        this.distance = distance;
    }

    public void setFermeture(final String fermeture) {
        this.fermeture = fermeture;
    }

    public void setHoraires(final String horaires) {
        this.horaires = horaires;
    }

    public void setId_asr(final String id_asr) {
        this.id_asr = id_asr;
    }

    public void setId_pac(final String id_pac) {
        this.id_pac = id_pac;
    }

    public void setLat(final double lat) {
        this.lat = lat;
    }

    public void setLon(final double lon) {
        this.lon = lon;
    }

    public void setMail(final String mail) {
        this.mail = mail;
    }

    public void setNom(final String nom) {
        this.nom = nom;
    }

    public void setSamedi(final String samedi) {
        this.samedi = samedi;
    }

    public void setTel(final String tel) {
        this.tel = tel;
    }

    public void setTemps(final String temps) {
        this.temps = temps;
    }

    public void setVille(final String ville) {
        this.ville = ville;
    }

}
