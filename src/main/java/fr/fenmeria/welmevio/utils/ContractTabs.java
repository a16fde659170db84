package fr.fenmeria.welmevio.utils;

import app.contract.HomeContractUtils;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ActivationFonctionnalites;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tabs of the health universe bottom navigation and the options of each tab. The titles are
 * the texts UniversesActivity compares with its menu item titles (navigation_sante_*) and option
 * names, so they must stay equal to them. The contract tab's option at index 2 is the one that
 * needs the self-care (sesame), which BottomNavigationOptionAdapter dims during its unavailability.
 */
public class ContractTabs {

    public enum ContractEnum {
        CONTRACT_ENUM("Mon contrat", new String[]{"Mes remboursements", "Visualiser ma carte de tiers payant", "Mon contrat en détail", "Estimer un remboursement"}),
        STEPS_ENUM("Mes démarches", new String[]{"Suivi des démarches", "Envoyer un devis", "Demander un remboursement"}),
        SERVICES_ENUM("Mes services", new String[]{"Localiser un professionnel de santé", "Consulter un médecin à distance", "Préparer mon hospitalisation", "Mon coach bien-être", "Mon coach Santé", "Santé Magazine"}),
        CONTACT_ENUM("Mes contacts", new String[]{"Joindre un gestionnaire", "Contacter l'assistance", "Accès sourds et malentendants"});

        private final String itemTitle;
        private final String[] optionTab;

        ContractEnum(String itemTitle, String[] optionTab) {
            this.itemTitle = itemTitle;
            this.optionTab = optionTab;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String[] getOptionTab() {
            return optionTab;
        }
    }

    /**
     * The options of the tab with that title; empty for an unknown title.
     */
    public static List<String> getSubTitles(String itemTitle) {
        for (ContractEnum contractEnum : ContractEnum.values()) {
            if (contractEnum.getItemTitle().equals(itemTitle)) {
                return Arrays.asList(contractEnum.getOptionTab());
            }
        }
        return new ArrayList<>();
    }

    /**
     * An option counts for its tab when it is enabled.
     */
    public static boolean isEnabledTab(String option) {
        return isOptionEnabled(option);
    }

    /**
     * An option tied to a health function is enabled when one health contract of the home model
     * has that function activated; the other options are always enabled.
     */
    public static boolean isOptionEnabled(String option) {
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        if (option == null) {
            return false;
        }
        switch (option) {
            case "Visualiser ma carte de tiers payant":
                return HomeContractUtils.hasCarteTpActivated(model);
            case "Mes remboursements":
                return HomeContractUtils.hasRemboursementsActivated(model);
            case "Estimer un remboursement":
                return HomeContractUtils.hasEstimateurActivated(model);
            case "Mon contrat en détail":
            case "Localiser un professionnel de santé":
            case "Consulter un médecin à distance":
            case "Préparer mon hospitalisation":
            case "Mon coach bien-être":
            case "Envoyer un devis":
            case "Demander un remboursement":
            case "Joindre un gestionnaire":
            case "Contacter l'assistance":
            case "Accès sourds et malentendants":
                return hasActivation(model, option);
            default:
                return true;
        }
    }

    private static boolean hasActivation(AcceuilModel model, String option) {
        for (ActivationFonctionnalites activation : HomeContractUtils.getHealthActivations(model)) {
            if (isActivated(activation, option)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isActivated(ActivationFonctionnalites activation, String option) {
        switch (option) {
            case "Mon contrat en détail":
                return activation.isAccessToDetailsContract();
            case "Localiser un professionnel de santé":
                return activation.isLocalizeProSanteActivated();
            case "Consulter un médecin à distance":
                return activation.isAccessToDalbevia();
            case "Préparer mon hospitalisation":
                return activation.isPriseEnChargeHospiActivated();
            case "Mon coach bien-être":
                return activation.isCoachBienEtreActivated();
            case "Envoyer un devis":
                return activation.isEnvoiDevisActivated();
            case "Demander un remboursement":
                return activation.isTransmissionFactureActivated();
            case "Joindre un gestionnaire":
                return activation.isContactGestionnaireActivated();
            case "Contacter l'assistance":
                return activation.isContactAssistanceActivated();
            case "Accès sourds et malentendants":
                return activation.isAccessSourdMalentendantsActivated();
            default:
                return false;
        }
    }
}
