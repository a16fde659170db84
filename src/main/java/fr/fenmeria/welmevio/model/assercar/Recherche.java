/*
 * Maps the root of a garage search response through Simple XML. It holds an optional Erreur, an
 * optional Requete and the Garage elements placed directly under the root.
 */
package fr.fenmeria.welmevio.model.assercar;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false makes Simple XML skip unknown elements under Recherche instead of failing.
 */
@Root(name = "Recherche", strict = false)
public class Recherche implements Serializable {

    @Element(name = "Erreur", required = false)
    private Erreur erreur;

    /**
     * inline = true means each Garage element sits directly inside Recherche, with no wrapping
     * list element.
     */
    @ElementList(inline = true, required = false)
    private List<Garage> garage;

    @Element(name = "Requete", required = false)
    private Requete requete;

    public Erreur getErreur() {
        return erreur;
    }

    public List<Garage> getGarage() {
        return garage;
    }

    public Requete getRequete() {
        return requete;
    }

    public void setErreur(final Erreur erreur) {
        this.erreur = erreur;
    }

    public void setGarage(final List<Garage> garage) {
        this.garage = garage;
    }

    public void setRequete(final Requete requete) {
        this.requete = requete;
    }

}
