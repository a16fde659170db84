package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.contract.HomeContractUtils;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.ActivationFonctionnalites;
import fr.fenmeria.welmevio.model.ws.Assercar;
import fr.fenmeria.welmevio.model.ws.AutresContacts;
import fr.fenmeria.welmevio.model.ws.ContactsAssistance;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Declaration;
import fr.fenmeria.welmevio.model.ws.Indisponibilites;
import fr.fenmeria.welmevio.model.ws.InfosHumanis;
import fr.fenmeria.welmevio.model.ws.LclMonContact;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.Referentiel;
import fr.fenmeria.welmevio.model.ws.Souscripteur;
import fr.fenmeria.welmevio.model.ws.Universe;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the home model (AcceuilModel) and its contracts. The health and universe
 * helpers of HomeContractUtils are inherited, so ContractUtils.getUniverseTitle,
 * ContractUtils.findMedicalContract, ... reach the same code. Every helper accepts a null model.
 */
public class ContractUtils extends HomeContractUtils {

    /** Contract state code of a contract in force. */
    private static final String ETAT_EN_COURS = "E";
    /** Value of Personne.cptDemo for a demo account. */
    private static final String DEMO_FLAG = "O";

    // region contracts

    /**
     * The health client's contracts (universe "ST", health risk "S"), those whose beneficiaries
     * the refund estimator offers.
     */
    public static List<Contract> getContracts(AcceuilModel model) {
        List<Contract> contracts = new ArrayList<>();
        for (Contract contract : getAllContracts(model)) {
            if ("ST".equals(contract.getLnNomUnv()) && contract.getRisqueSante() != null
                    && "S".equals(contract.getRisqueSante().getCdCpltSte())) {
                contracts.add(contract);
            }
        }
        return contracts;
    }

    /**
     * The contract list of the model, never null.
     */
    public static List<Contract> getAllContracts(AcceuilModel model) {
        if (model == null || model.getListContracts() == null) {
            return new ArrayList<>();
        }
        return model.getListContracts();
    }

    /**
     * Contract whose idElCnt equals the given number, or null.
     */
    public static Contract findContract(AcceuilModel model, String contractNumber) {
        return findContractById(model, contractNumber);
    }

    public static Contract getContract(AcceuilModel model, String contractNumber) {
        return findContractById(model, contractNumber);
    }

    /**
     * Contracts whose universe name (lnNomUnv) equals the given one, in list order. Never null.
     */
    public static List<Contract> getUniverseContracts(AcceuilModel model, String universe) {
        List<Contract> contracts = new ArrayList<>();
        for (Contract contract : getAllContracts(model)) {
            if (contract.getLnNomUnv() != null && contract.getLnNomUnv().equals(universe)) {
                contracts.add(contract);
            }
        }
        return contracts;
    }

    public static List<Contract> getContractsByUnivers(AcceuilModel model, String universe) {
        return getUniverseContracts(model, universe);
    }

    /**
     * The numbers (idElCnt) of the contracts of a universe, in list order.
     */
    public static List<String> getContractNumbers(AcceuilModel model, String universe) {
        List<String> numbers = new ArrayList<>();
        for (Contract contract : getUniverseContracts(model, universe)) {
            if (!TextUtils.isEmpty(contract.getIdElCnt())) {
                numbers.add(contract.getIdElCnt());
            }
        }
        return numbers;
    }

    public static boolean hasContract(AcceuilModel model) {
        return !getAllContracts(model).isEmpty();
    }

    /**
     * True when there is no model or it holds no contract at all.
     */
    public static boolean hasNoAccreditation(AcceuilModel model) {
        return !hasContract(model);
    }

    /**
     * True when the universes to display hold one named universeName.
     */
    public static boolean hasUniverse(AcceuilModel model, String universeName) {
        if (model != null && model.getListUnivers() != null) {
            for (Universe universe : model.getListUnivers()) {
                if (universe.getLnNomUnv() != null && universe.getLnNomUnv().equals(universeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Universe-wide declaration access: true when one contract of that universe allows declaring.
     */
    public static boolean hasDeclaAccessForContract(AcceuilModel model, String universeName) {
        for (Contract contract : getUniverseContracts(model, universeName)) {
            if (contract.hasAccessToDecla()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The "tous mobiles" (universe code NO) entry is shown only to holders of such a contract.
     */
    public static boolean shouldShowNoContainer(AcceuilModel model) {
        return !getUniverseContracts(model, "ATMATP").isEmpty();
    }

    /**
     * False when no contract is in force (state "E"), including when there is none.
     */
    public static boolean isContractEnded(AcceuilModel model) {
        for (Contract contract : getAllContracts(model)) {
            if (ETAT_EN_COURS.equals(contract.getCdEtatCnt())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContractActive(AcceuilModel model) {
        return model != null && !isContractEnded(model);
    }

    // endregion

    // region account

    /**
     * A demo account is flagged "O" in personne.inCptDemo.
     */
    public static boolean isDemoAccount(AcceuilModel model) {
        if (model == null) {
            return false;
        }
        Personne personne = model.getPersonne();
        return personne != null && DEMO_FLAG.equals(personne.getCptDemo());
    }

    public static boolean isDemoContract(AcceuilModel model) {
        return isDemoAccount(model);
    }

    public static boolean isDemoModel(AcceuilModel model) {
        return isDemoAccount(model);
    }

    /**
     * A usable home model has the person and the contract list.
     */
    public static boolean isValid(AcceuilModel model) {
        return model != null && model.getPersonne() != null && model.getListContracts() != null;
    }

    /**
     * A demo account's home data stays as it is: its session is not refreshed. A real account's
     * home model asks for a refresh whenever its session is checked or about to end.
     */
    public static boolean isHomeModelValid(AcceuilModel model) {
        return isDemoAccount(model);
    }

    /**
     * A valid model of a real (not demo) account.
     */
    public static boolean isValidAccount(AcceuilModel model) {
        return isValid(model) && !isDemoAccount(model);
    }

    /**
     * The account may use the contract functions while one contract is in force.
     */
    public static boolean isAccessGranted(AcceuilModel model) {
        return isContractActive(model);
    }

    /**
     * Links that act for the customer are inaccessible without a model and for demo accounts.
     */
    public static boolean isAccessible(AcceuilModel model) {
        return model != null && !isDemoAccount(model);
    }

    /**
     * Restricted: no model, or a demo account.
     */
    public static boolean isRestricted(AcceuilModel model) {
        return !isAccessible(model);
    }

    /**
     * Blocked: a demo account, or no contract in force.
     */
    public static boolean isBlocked(AcceuilModel model) {
        return isDemoAccount(model) || isContractEnded(model);
    }

    /**
     * A demo account has no self-care session to sign in to: the self-care screens show it the
     * fixed page; other accounts sign in to the self-care (POST smartphone/login).
     */
    public static boolean isSsoAllowed(AcceuilModel model) {
        return isDemoAccount(model);
    }

    /**
     * Souscripteur built from the person of the home model (all fields null without one).
     */
    public static Souscripteur toSouscripteur(AcceuilModel model) {
        Personne personne = model == null ? null : model.getPersonne();
        if (personne == null) {
            return new Souscripteur(null, null, null);
        }
        return new Souscripteur(personne.getCodeCivilite(), personne.getNomPersonne(), personne.getPrenomPersonne());
    }

    // endregion

    // region services

    /**
     * True when one health contract has the activation read by the given flag.
     */
    private interface ActivationFlag {
        boolean isSet(ActivationFonctionnalites activation);
    }

    private static boolean hasActivation(AcceuilModel model, ActivationFlag flag) {
        for (ActivationFonctionnalites activation : getHealthActivations(model)) {
            if (flag.isSet(activation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A quote may be sent when one health contract has the "envoi devis" function.
     */
    public static boolean canSendDevis(AcceuilModel model) {
        return hasActivation(model, ActivationFonctionnalites::isEnvoiDevisActivated);
    }

    /**
     * Manager or assistance contact function of a health contract.
     */
    public static boolean hasContactService(AcceuilModel model) {
        return hasActivation(model, activation -> activation.isContactGestionnaireActivated()
                || activation.isContactAssistanceActivated());
    }

    public static boolean isValnorexDisabled(AcceuilModel model) {
        return !hasActivation(model, ActivationFonctionnalites::isAccessValnorex);
    }

    /**
     * The Humanis service exists when the referentiels give its URL.
     */
    public static boolean hasHumanisService(AcceuilModel model) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        InfosHumanis infosHumanis = referentiel == null ? null : referentiel.getInfosHumanis();
        return infosHumanis != null && !TextUtils.isEmpty(infosHumanis.getUrlApl());
    }

    /**
     * EAF assistance is open when contactsAssistance.inOuvEAF is true.
     */
    public static boolean isEafEnabled(AcceuilModel model) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        ContactsAssistance contactsAssistance = referentiel == null ? null : referentiel.getContactsAssistance();
        return contactsAssistance != null && Boolean.TRUE.equals(contactsAssistance.getInOuvEAF());
    }

    public static boolean isEafContract(AcceuilModel model) {
        return isEafEnabled(model);
    }

    /**
     * The France assistance (EAF) variant, as opposed to the worldwide one.
     */
    public static boolean isFrance(AcceuilModel model) {
        return isEafEnabled(model);
    }

    /**
     * URL of the EAF web app, "" when absent.
     */
    public static String getEafUrl(AcceuilModel model) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        AccessibilityLinks links = referentiel == null ? null : referentiel.getLiensAccessibilite();
        String url = links == null ? null : links.getUrlWebAppEAF();
        return url == null ? "" : url;
    }

    // endregion

    // region messages

    private static LclMonContact getLclMonContact(AcceuilModel model) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        AutresContacts autresContacts = referentiel == null ? null : referentiel.getAutresContacts();
        return autresContacts == null ? null : autresContacts.getLclMonContact();
    }

    /**
     * The agency contact number (autresContacts.lclMonContact.numero), or null.
     */
    public static String getAgencyName(AcceuilModel model) {
        LclMonContact contact = getLclMonContact(model);
        return contact == null ? null : contact.getNumero();
    }

    /**
     * The pricing label of the agency number (autresContacts.lclMonContact.tarification), or null.
     */
    public static String getAgencyLabel(AcceuilModel model) {
        LclMonContact contact = getLclMonContact(model);
        return contact == null ? null : contact.getTarification();
    }

    public static String getHelpMessageFirstArg(AcceuilModel model) {
        return getAgencyName(model);
    }

    public static String getHelpMessageSecondArg(AcceuilModel model) {
        return getAgencyLabel(model);
    }

    public static String getAccueilMessage(AcceuilModel model, Context context) {
        return context.getString(R.string.contract_utils_accueil_message);
    }

    public static String getInactiveAccountMessage(AcceuilModel model, Context context) {
        return context.getString(R.string.contract_utils_inactive_account_message);
    }

    /**
     * The declaration unavailability message of the referentiels, or the default text.
     */
    public static String getUnavailabilityMessage(AcceuilModel model, Context context) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        Indisponibilites indisponibilites = referentiel == null ? null : referentiel.getIndisponibilites();
        Declaration declaration = indisponibilites == null ? null : indisponibilites.getDeclaration();
        if (declaration != null && !TextUtils.isEmpty(declaration.getLiMsg())) {
            return declaration.getLiMsg();
        }
        return context.getString(R.string.contract_utils_unavailability_message);
    }

    /**
     * The attestation (Assercar) unavailability message of the referentiels, or the default text.
     */
    public static String getAttestationSubtitle(AcceuilModel model, Context context) {
        Referentiel referentiel = model == null ? null : model.getReferentiels();
        Indisponibilites indisponibilites = referentiel == null ? null : referentiel.getIndisponibilites();
        Assercar assercar = indisponibilites == null ? null : indisponibilites.getAssercar();
        if (assercar != null && !TextUtils.isEmpty(assercar.getLiMsg())) {
            return assercar.getLiMsg();
        }
        return context.getString(R.string.contract_utils_attestation_unavailable);
    }

    // endregion
}
