/*
 * Bean grouping general data, a person, reference data, a list of contracts, a list of universes
 * and one boolean flag. The list accessors are not named after their fields: getListContracts and
 * setListContracts use contrats, and getListUnivers and setListUnivers use universAAfficher.
 */
package fr.fenmeria.welmevio.model.ws;

import java.util.List;

public class AcceuilModel {

    private Generalites generalites;

    private List<Universe> universAAfficher;

    private Personne personne;

    private Referentiel referentiels;

    private List<Contract> contrats;

    /**
     * Primitive boolean, so it reads false until it is set.
     */
    private boolean indicateurOuvertureWebviewSelfcare;

    public Generalites getGeneralites() {
        return generalites;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<Contract> getListContracts() {
        return contrats;
    }

    public List<Universe> getListUnivers() {
        return universAAfficher;
    }

    public Personne getPersonne() {
        return personne;
    }

    public Referentiel getReferentiels() {
        return referentiels;
    }

    public boolean isIndicateurOuvertureWebviewSelfcare() {
        return indicateurOuvertureWebviewSelfcare;
    }

    public void setGeneralites(Generalites generalites) {
        this.generalites = generalites;
    }

    public void setIndicateurOuvertureWebviewSelfcare(boolean indicateurOuvertureWebviewSelfcare) {
        this.indicateurOuvertureWebviewSelfcare = indicateurOuvertureWebviewSelfcare;
    }

    public void setListContracts(List<Contract> contrats) {
        this.contrats = contrats;
    }

    public void setListUnivers(List<Universe> universAAfficher) {
        this.universAAfficher = universAAfficher;
    }

    public void setPersonne(Personne personne) {
        this.personne = personne;
    }

    public void setReferentiels(Referentiel referentiels) {
        this.referentiels = referentiels;
    }
}
