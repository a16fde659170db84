/*
 * Bean for one card holder. Its five @Expose fields are read from JSON by Gson. Two Bitmap lists,
 * which carry no @Expose, are filled by setters in code. NbCartes and NoContrat have no setters,
 * so only deserialization sets them. getFullName builds a display string from the name parts, and
 * toString prints the exposed fields.
 */
package fr.fenmeria.welmevio.model.ws;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class CardHolder {

    /**
     * Nombre de cartes
     */
    @Expose
    private Integer NbCartes;
    /**
     * Numero adherent
     */
    @Expose
    private String NoAdherent;
    /**
     * Numero contrat
     */
    @Expose
    private String NoContrat;
    /**
     * Nom
     */
    @Expose
    private String Nom;
    /**
     * Prénom
     */
    @Expose
    private String Prenom;

    /**
     * Liste des images recto
     */
    private List<Bitmap> rectoBitmapsList;

    /**
     * Liste des images verso
     */
    private List<Bitmap> versoBitmapsList;

    /**
     * Joins the non-empty name parts with one space, Nom before Prenom: Nom "A" and Prenom "B"
     * give "A B", Nom alone gives "A", and neither gives "".
     */
    public String getFullName() {
        List<String> fullName = new ArrayList<>();
        if (Nom != null && !Nom.isEmpty())
            fullName.add(Nom);
        if (Prenom != null && !Prenom.isEmpty())
            fullName.add(Prenom);
        // TextUtils is an Android class, so this method needs the Android runtime or a stub to run
        // in plain JVM tests.
        return TextUtils.join(" ", fullName);
    }

    public Integer getNbCartes() {
        return NbCartes;
    }

    public String getNoAdherent() {
        return NoAdherent;
    }

    public String getNom() {
        return Nom;
    }

    public String getPrenom() {
        return Prenom;
    }

    public List<Bitmap> getRectoBitmapsList() {
        return rectoBitmapsList;
    }

    public List<Bitmap> getVersoBitmapsList() {
        return versoBitmapsList;
    }

    public void setNoAdherent(String noAdherent) {
        NoAdherent = noAdherent;
    }

    public void setNom(String nom) {
        Nom = nom;
    }

    public void setPrenom(String prenom) {
        Prenom = prenom;
    }

    public void setRectoBitmapsList(List<Bitmap> rectoBitmapsList) {
        this.rectoBitmapsList = rectoBitmapsList;
    }

    public void setVersoBitmapsList(List<Bitmap> versoBitmapsList) {
        this.versoBitmapsList = versoBitmapsList;
    }

    /**
     * Prints only the five Gson fields; the bitmap lists are left out.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [NbCartes = "+NbCartes+", NoAdherent = "+NoAdherent+", NoContrat = "+NoContrat+", Nom = "+Nom+", Prenom = "+Prenom+"]";
    }
}
