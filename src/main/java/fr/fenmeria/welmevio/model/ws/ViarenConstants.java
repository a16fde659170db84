/*
 * Final holder of twenty four-letter ID_* codes, seven CODE_* codes and four lowercase CONTACT_*
 * labels, all public static final strings. The private constructor means INSTANCE is the only
 * object ever created.
 */
package fr.fenmeria.welmevio.model.ws;

public final class ViarenConstants {

    /**
     * Every member is static, so INSTANCE carries no state of its own, and constants read the same
     * through the class name or through this reference.
     */
    public static final ViarenConstants INSTANCE = new ViarenConstants();

    /**
     * The twenty ID_* values are pairwise distinct, so a lookup keyed on them cannot collide, and
     * any new entry must keep that property.
     */
    public static final String ID_VOTRE_DOSSIER = "VCNT";
    public static final String ID_DOMMAGES_DECLARES = "DOMC";
    public static final String ID_CONFIRMATION_RDV = "RDVF";
    public static final String ID_INTERVENTION_EFFECTUEE = "INTF";
    public static final String ID_EXPERTISE = "EXPC";
    public static final String ID_ETUDE_RAPPORT = "ETUR";
    public static final String ID_INTERVENTION_ANNULEE = "ITAN";
    public static final String ID_RECLAMATION = "RECL";

    public static final String ID_PRISE_CONTACT_CHIFFRAGE = "CTCC";
    public static final String ID_CONFIRMATION_RDV_CHIFFRAGE = "CRVC";
    public static final String ID_ETUDE_CHIFFRAGE = "ETUC";
    public static final String ID_REDACTION_CHIFFRAGE = "REDC";

    public static final String ID_PRISE_CONTACT = "CCTF";
    public static final String ID_REDACTION_RAPPORT = "RDCR";

    public static final String ID_MISE_EN_RELATION_TRAVAUX = "MERT";
    public static final String ID_RENDEZ_VOUS_TRAVAUX = "RDVT";
    public static final String ID_CONFIRMATION_RDV_TRAVAUX = "CRVT";
    public static final String ID_INTERVENTIONS_TERMINEES = "INTT";
    public static final String ID_INTERVENTION_TRAVAUX_EFFECTUEE = "TRVT";
    public static final String ID_ACCORD_POUR_TRAVAUX = "ACCT";

    /**
     * All seven CODE_* values share the "ATT" prefix and vary in length from six to nine
     * characters, so callers must compare whole strings rather than fixed-width substrings.
     */
    public static final String CODE_VALIDATION_COMPAGNIE = "ATTVALCIE";
    public static final String CODE_VALIDATION_EXPERT = "ATTVALEXP";
    public static final String CODE_CLIENT_INJOIGNABLE = "ATTINJ";
    public static final String CODE_REGLEMENT_FRANCHISE = "ATTFRAN";
    public static final String CODE_ATTENTE_FOURNITURE = "ATTFOUR";
    public static final String CODE_ATTENTE_TRAVAUX = "ATTTRX";
    public static final String CODE_INDISPO = "ATTDISPO";

    public static final String CONTACT_ARTISAN = "artisan";
    public static final String CONTACT_TRAVAUX = "travaux";
    public static final String CONTACT_EXPERT = "expert";
    public static final String CONTACT_GESTIONNAIRE = "gestionnaire";


    private ViarenConstants() {
        super();
    }

}
