/*
 * Turns a timeline step (Etape) and its dossier into display decisions and strings for
 * TimelineStepViewHolder. buildUiData is the main entry point: it gathers the title, a reclamation
 * sub-label, the opening date, a status text, a waiting text, and the travaux service's label and
 * phone. It chooses between them using item-type numbers and the step's real state. The boolean
 * helpers answer the holder's layout questions, and isNotConnected reads the session home model
 * captured when the instance is created. Missing text values come back as empty strings rather
 * than null.
 */
package timeline2;

import app.format.EtapeKt;
import app.format.TravauxPhoneKt;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import app.util.ContractUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;
import fr.fenmeria.welmevio.utils.SessionManager;

/**
 * ViewModel "métier" pour les items de timeline.
 * - Sans référence au ViewHolder
 * - Calcule tout ce qui concerne le Travaux / Infos step / etc.
 */
public final class TimelineViewModel extends ViewModel {

    /**
     * The reference is taken once at construction, so a home model replaced in the session later
     * is not picked up by an existing instance.
     */
    private final AcceuilModel accueilModel =
            SessionManager.getInstance().getHomeModel();

    /* ------------------------------------------------------------------
     * API publique
     * ------------------------------------------------------------------ */

    public boolean isDetailsClickable(Etape etape, boolean isRecuperableDallalio) {
        return EtapeKt.isDisplayable(etape, isRecuperableDallalio);
    }

    public TimelineStepUiData buildUiData(Etape etape,
                                                                   DossierDallalio dossierDallalio,
                                                                   @Nullable String codeCasAttente,
                                                                   Context context) {

        String libelleEtape = etape.getLibelleEtape();
        // A null title becomes empty so the non-null UI field always holds a value.
        if (libelleEtape == null) libelleEtape = "";

        String sousLibelle = getReclamationInfo(etape, dossierDallalio, context);
        String dateCreation = etape.getDateOuvertureEtape();
        String infoStep = getInfoText(etape, codeCasAttente, context);
        String infoStepSub = getWaitingText(etape, codeCasAttente, context);

        String contactTel = getServiceTravauxLabel(etape, dossierDallalio);
        // The phone goes into the contactTelDisplayed parameter and the formatted label into
        // contactTel, following the constructor's parameter order.
        String contactTelDisplayed = getServiceTravauxPhone(dossierDallalio);
        return new TimelineStepUiData(
                libelleEtape,
                sousLibelle,
                dateCreation,
                infoStep,
                infoStepSub,
                contactTelDisplayed,
                contactTel
        );
    }

    public boolean isCancelledOrUnavailable(Etape etape) {
        // True when the step is flagged cancelled or unavailable, or has item type 17. The holder
        // uses it to open a done step's detail container.
        return etape.getShouldDisplayCanceled() ||
                etape.getShouldDisplayIndispo() ||
                etape.getItemType() == 17;
    }

    public boolean isSpecialItemType(Etape etape) {
        return etape.getItemType() == 9 ||
                etape.getItemType() == 13 ||
                etape.getItemType() == 8 ||
                etape.getItemType() == 18 ||
                etape.getItemType() == 4;
    }

    /**
     * Returns true when the home model is not a demo account. The holder dials only in that case
     * and shows a demo dialog otherwise.
     */
    public boolean isNotConnected() {
        AcceuilModel acceuil = accueilModel;
        return !ContractUtils.isDemoAccount(acceuil);
    }

    /**
     * Only a done step of item type 20 returns false; every other combination of state and type
     * returns true.
     */
    public boolean shouldShowStep(Etape etape) {
        return etape.getRealState() != Etape.RealState.TERMINE ||
                etape.getItemType() != 20;
    }

    /* ------------------------------------------------------------------
     * Helpers internes (métier pur)
     * ------------------------------------------------------------------ */

    private String getServiceTravauxLabel(Etape etape, DossierDallalio dossierDallalio) {
        String contactTel = "";
        // A label is built only for steps that pass shouldShowStep and are not of item type 4, 8,
        // 9, 13 or 18. A null anywhere along the contact chain, or a null formatted label, leaves
        // the empty string.
        if (shouldShowStep(etape) && !isSpecialItemType(etape)) {
            ListContactDossier listeContacts = dossierDallalio.getListeContacts();
            if (listeContacts != null) {
                ServiceTravaux serviceTravaux = listeContacts.getServiceTravaux();
                if (serviceTravaux != null) {
                    String labelTravaux = TravauxPhoneKt.formatTravauxPhone(serviceTravaux);
                    if (labelTravaux != null) contactTel = labelTravaux;
                }
            }
        }
        return contactTel;
    }

    private String getReclamationInfo(Etape etape,
                                      DossierDallalio dossierDallalio,
                                      Context context) {
        // Only item type 18 with getIndicateurReclamationEnCours true gets this sub-label.
        if (etape.getItemType() == 18
                && dossierDallalio.getIndicateurReclamationEnCours()) {

            return context.getString(R.string.fragment_timeline_intervention_terminee_reclamation);
        }
        return "";
    }

    private String getInfoText(Etape etape, @Nullable String codeCasAttente, Context context) {
        // -1 means no resource has been chosen yet. The branches below run in priority order, and
        // the first match wins.
        int infoStringRes = -1;

        // Types 19 and 4 keep -1 here, and neither is in the fallback list below, so their info
        // text is always empty.
        if (etape.getItemType() == 19
                || (etape.getItemType() == 4)) {
            // Pas de libellé d'état pour ces types d'étape
        } else if (etape.getRealState() == Etape.RealState.EN_COURS &&
                codeCasAttente != null && !codeCasAttente.isEmpty()
                && etape.getItemType() != 20) {

            // An ongoing step with a non-empty waiting code, other than type 20, takes its label
            // from that code. Type 20 shows the same label as its waiting sub text instead.
            infoStringRes = EtapeKt.getStatusLabelRes(etape, codeCasAttente);

        } else if (etape.getShouldDisplayCanceled()) {
            if (etape.isFromRubriqueExpertise()) {
                infoStringRes = R.string.timeline_mission_canceled;
            } else {
                infoStringRes = R.string.fragment_timeline_intervention_annulee;
            }
        } else if (etape.getShouldDisplayIndispo()) {
            infoStringRes = R.string.fragment_timeline_details_indispo;

        }

        // Fallback when no label was picked above: types 8, 9, 13, 17, 20 and 25 use their generic
        // timeline label. For example, a done type 20 step that is neither cancelled nor
        // unavailable gets getTimelineLabelRes.
        if (infoStringRes == -1
                && (etape.getItemType() == 8
                || etape.getItemType() == 9
                || etape.getItemType() == 13
                || etape.getItemType() == 17
                || etape.getItemType() == 20
                || etape.getItemType() == 25)) {

            infoStringRes = EtapeKt.getTimelineLabelRes(etape);
        }

        if (infoStringRes == -1) return "";

        return context.getString(infoStringRes);
    }

    private String getWaitingText(Etape etape, @Nullable String codeCasAttente, Context context) {
        // Sub text appears only for an ongoing type 20 step with a non-empty waiting code, which
        // is exactly the case getInfoText skips.
        if (etape.getItemType() == 20 &&
                etape.getRealState() == Etape.RealState.EN_COURS &&
                codeCasAttente != null && !codeCasAttente.isEmpty()) {

                int res = EtapeKt.getStatusLabelRes(etape, codeCasAttente);
                return context.getString(res);

        }

        return "";
    }

    private String getServiceTravauxPhone(DossierDallalio dossierDallalio) {
            // Returns the raw phone whatever the step type, unlike the label, so the phone can be
            // non-empty while the label is empty.
            ListContactDossier listeContacts = dossierDallalio.getListeContacts();
            if (listeContacts != null) {
                ServiceTravaux serviceTravaux = listeContacts.getServiceTravaux();
                if (serviceTravaux != null) {
                    String phone = serviceTravaux.getNumeroTelServiceTravaux();
                    return phone != null ? phone : "";
                }
            }
        return "";
    }

}
