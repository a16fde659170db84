/*
 * Maps a timeline step (Etape) to what the screen shows: whether it is displayed, which string
 * resource labels it, where it ranks among the steps, and the flags it carries for separators and
 * past appointments. The label functions read isDateRdvBeforeToday, which only
 * updateDateRdvBeforeToday writes, and updateOnGoingSeparators refreshes that flag across a whole
 * list, so it should run before labels are resolved. The lookups return -1 for a string resource,
 * or 0 for an order, when the id or code is not recognised, and callers must treat these values as
 * no result.
 */
package app.format;

import app.util.DateExtKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.Etape;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import steps.StepId;

public final class EtapeKt {

    public static final boolean isDisplayable(@NotNull Etape etape, boolean hasAppelRecu) {
        // A step is hidden when its id is ITAN or INTT, or when it is ACCT and the previous step
        // cannot be returned to. When hasAppelRecu is true, a step is also hidden unless it is
        // flagged to show as canceled or unavailable. For example, with hasAppelRecu true, a step
        // that has both flags false is hidden whatever its id.
        return ((!Objects.equals(etape.getIdEtape(), "ACCT") || isPreviousStepReturnable(etape))
                && !Objects.equals(etape.getIdEtape(), "ITAN")
                && !Objects.equals(etape.getIdEtape(), "INTT"))
                && !(hasAppelRecu && !etape.getShouldDisplayCanceled() && !etape.getShouldDisplayIndispo());
    }

    /**
     * Any code outside these five, including an empty one, yields -1, which callers must check
     * before using the value as a resource.
     */
    public static final int getCasAttenteLabelRes(@NotNull String codeCasAttente) {
        switch (codeCasAttente) {
            case "ATTFOUR":
                return R.string.fragment_timeline_cas_attente_choix_fourniture;
            case "ATTTRX":
                return R.string.fragment_timeline_cas_attente_fin_travaux;
            case "ATTDISPO":
                return R.string.fragment_timeline_cas_attente_client_indispo;
            case "ATTINJ":
                return R.string.fragment_timeline_cas_attente_client_injoignable;
            case "ATTFRAN":
                return R.string.fragment_timeline_cas_attente_reglement_franchise;
        }
        return -1;
    }

    /**
     * For ETUC and ETUR, only ATTVALCIE and ATTVALEXP get step-specific labels. Every other pair
     * falls back to the generic waiting-case table: for example, ETUR with ATTTRX returns the
     * end-of-works label, and an unknown code returns -1.
     */
    public static final int getStatusLabelRes(@NotNull Etape etape, @NotNull String code) {
        String idEtape = etape.getIdEtape();
        if (Objects.equals(idEtape, "ETUC")) {
            if (Objects.equals(code, "ATTVALCIE")) {
                return R.string.fragment_timeline_etude_chiffrage_attente_compagnie;
            } else if (Objects.equals(code, "ATTVALEXP")) {
                return R.string.fragment_timeline_etude_chiffrage_attente_expert;
            }
        } else if (Objects.equals(idEtape, "ETUR")) {
            if (Objects.equals(code, "ATTVALCIE")) {
                return R.string.fragment_timeline_etude_rapport_attente_compagnie;
            } else if (Objects.equals(code, "ATTVALEXP")) {
                return R.string.fragment_timeline_etude_rapport_attente_expert;
            }
        }
        return getCasAttenteLabelRes(code);
    }

    /**
     * Most branches set a label only for the EN_COURS and TERMINE states, so any other real state
     * leaves -1. TRVT, INTF and the mission-expertise and expertise-finished StepIds are labelled
     * whatever their state.
     */
    public static final int getTimelineLabelRes(@NotNull Etape etape) {
        int labelRes = -1;
        String idEtape = etape.getIdEtape();
        if (Objects.equals(idEtape, "CTCC") || Objects.equals(idEtape, "CCTF") || Objects.equals(idEtape, "RDVT")) {
            switch (etape.getRealState()) {
                case TERMINE:
                    labelRes = R.string.framgment_timeline_prise_contact_artisan_done;
                    break;
                case EN_COURS:
                    labelRes = R.string.framgment_timeline_prise_contact_artisan;
                    break;
            }
        } else if (Objects.equals(idEtape, "REDC")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.framgment_timeline_redaction_chiffrage;
                    break;
                case TERMINE:
                    labelRes = R.string.framgment_timeline_redaction_chiffrage_done;
                    break;
            }
        } else if (Objects.equals(idEtape, "RDVF") || Objects.equals(idEtape, "CRVC")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                case TERMINE:
                    // Both states share the same pair of labels, and only the appointment date
                    // decides between them. The flag is as fresh as the last call to
                    // updateDateRdvBeforeToday.
                    if (etape.isDateRdvBeforeToday()) {
                        labelRes = R.string.fragment_timeline_confirmation_rdv_done;
                    } else {
                        labelRes = R.string.fragment_timeline_confirmation_rdv;
                    }
                    break;
            }
        } else if (Objects.equals(idEtape, "CRVT")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                case TERMINE:
                    if (etape.isDateRdvBeforeToday()) {
                        labelRes = R.string.fragment_timeline_confirmation_rdv_travaux_done;
                    } else {
                        labelRes = R.string.fragment_timeline_confirmation_rdv_travaux;
                    }
                    break;
            }
        } else if (Objects.equals(idEtape, "TRVT")) {
            labelRes = R.string.fragment_timeline_intervention_travaux_terminee;
        } else if (Objects.equals(idEtape, "RECL")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.fragment_timeline_reclamation;
                    break;
                case TERMINE:
                    labelRes = R.string.fragment_timeline_reclamation_done;
                    break;
            }
        } else if (Objects.equals(idEtape, "RDCR")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.fragment_timeline_redaction_rapport;
                    break;
                case TERMINE:
                    labelRes = R.string.fragment_timeline_redaction_rapport_done;
                    break;
            }
        } else if (Objects.equals(idEtape, "ETUC")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.fragment_timeline_etude_chiffrage;
                    break;
                case TERMINE:
                    labelRes = R.string.fragment_timeline_etude_chiffrage_done;
                    break;
            }
        } else if (Objects.equals(idEtape, "ETUR")) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.fragment_timeline_etude_rapport;
                    break;
                case TERMINE:
                    labelRes = R.string.fragment_timeline_etude_rapport_done;
                    break;
            }
        } else if (Objects.equals(idEtape, "INTF")) {
            labelRes = R.string.fragment_timeline_intervention_effectuee;
        } else if (Objects.equals(idEtape, StepId.MISSION_EXPERTISE_DARVA.getId())) {
            labelRes = R.string.timeline_mission_expertise;
        } else if (Objects.equals(idEtape, StepId.PRISE_DE_CONTACT_DARVA.getId())) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = R.string.timeline_prise_contact_en_cours;
                    break;
                case TERMINE:
                    labelRes = R.string.timeline_prise_contact_terminee;
                    break;
            }
        } else if (Objects.equals(idEtape, StepId.EXPERTISE_TERMINEE_DARVA.getId())) {
            labelRes = R.string.timeline_expertise_terminee;
        } else if (Objects.equals(idEtape, StepId.RAPPORT_EXPERTISE_DARVA.getId())) {
            switch (etape.getRealState()) {
                case EN_COURS:
                    labelRes = etape.isInstructionFenmeria() ?
                            R.string.timeline_rapport_expertise_en_cours_fenmeria
                            : R.string.timeline_rapport_expertise_en_cours_expert;
                    break;
                case TERMINE:
                    labelRes = R.string.timeline_rapport_expertise_terminee;
                    break;
            }
        } else if (Objects.equals(idEtape, StepId.CONFIRMATION_RDV_DARVA.getId())) {

            // The four flags select one of eight in-progress labels. A finished step gets one
            // label whatever the flags, and any other state keeps -1. For example, an in-progress
            // video appointment with an empty end time that was modified gets the
            // en_cours_visio_modified label.
            boolean onGoing = etape.getRealState() == Etape.RealState.EN_COURS;
            boolean done = etape.getRealState() == Etape.RealState.TERMINE;
            boolean canalVisio = etape.isCanalVisio();
            // A time slot counts as present only when the end-time string is non-empty.
            boolean heureFin = etape.getHeureFin().length() > 0;

            if (onGoing && canalVisio && heureFin && etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_visio_creneau_modified;
            } else if (onGoing && canalVisio && heureFin && !etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_visio_creneau;
            } else if (onGoing && canalVisio && !heureFin && etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_visio_modified;
            } else if (onGoing && canalVisio && !heureFin && !etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_visio;
            } else if (onGoing && !canalVisio && heureFin && etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_creneau_modified;
            } else if (onGoing && !canalVisio && heureFin && !etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_creneau;
            } else if (onGoing && !canalVisio && !heureFin && etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours_modified;
            } else if (onGoing && !canalVisio && !heureFin && !etape.isModified()) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_en_cours;
            } else if (done) {
                labelRes = R.string.timeline_rapport_confirmation_rdv_termine;
            }
        }
        return labelRes;
    }

    /**
     * Known ids get ranks 1 to 20 in this fixed sequence, and the five StepId-based steps get 21
     * to 25. Any other id keeps 0, which places it below every listed step.
     */
    public static final int getEtapeOrder(@NotNull Etape etape) {
        int rank = 0;
        if (Objects.equals(etape.getIdEtape(), "VCNT")) rank = 1;
        else if (Objects.equals(etape.getIdEtape(), "MERT")) rank = 2;
        else if (Objects.equals(etape.getIdEtape(), "DOMC")) rank = 3;
        else if (Objects.equals(etape.getIdEtape(), "ITAN")) rank = 4;
        else if (Objects.equals(etape.getIdEtape(), "CCTF")) rank = 5;
        else if (Objects.equals(etape.getIdEtape(), "RDVF")) rank = 6;
        else if (Objects.equals(etape.getIdEtape(), "RDCR")) rank = 7;
        else if (Objects.equals(etape.getIdEtape(), "ETUR")) rank = 8;
        else if (Objects.equals(etape.getIdEtape(), "INTF")) rank = 9;
        else if (Objects.equals(etape.getIdEtape(), "CTCC")) rank = 10;
        else if (Objects.equals(etape.getIdEtape(), "CRVC")) rank = 11;
        else if (Objects.equals(etape.getIdEtape(), "REDC")) rank = 12;
        else if (Objects.equals(etape.getIdEtape(), "ETUC")) rank = 13;
        else if (Objects.equals(etape.getIdEtape(), "ACCT")) rank = 14;
        else if (Objects.equals(etape.getIdEtape(), "RDVT")) rank = 15;
        else if (Objects.equals(etape.getIdEtape(), "CRVT")) rank = 16;
        else if (Objects.equals(etape.getIdEtape(), "TRVT")) rank = 17;
        else if (Objects.equals(etape.getIdEtape(), "INTT")) rank = 18;
        else if (Objects.equals(etape.getIdEtape(), "EXPC")) rank = 19;
        else if (Objects.equals(etape.getIdEtape(), "RECL")) rank = 20;

        // Steps DARVA
        else if (Objects.equals(etape.getIdEtape(), StepId.MISSION_EXPERTISE_DARVA.getId())) rank = 21;
        else if (Objects.equals(etape.getIdEtape(), StepId.PRISE_DE_CONTACT_DARVA.getId())) rank = 22;
        else if (Objects.equals(etape.getIdEtape(), StepId.CONFIRMATION_RDV_DARVA.getId())) rank = 23;
        else if (Objects.equals(etape.getIdEtape(), StepId.RAPPORT_EXPERTISE_DARVA.getId())) rank = 24;
        else if (Objects.equals(etape.getIdEtape(), StepId.EXPERTISE_TERMINEE_DARVA.getId())) rank = 25;

        return rank;
    }

    /**
     * Never returns -1: CRVT and CRVC have their own labels, and every other id gets the generic
     * date-modified label.
     */
    public static final int getDateModifiedLabelRes(@NotNull Etape etape) {
        int labelRes;
        if (Objects.equals(etape.getIdEtape(), "CRVT")) {
            labelRes = R.string.fragment_timeline_confirmation_rdv_travaux_date_modifie;
        } else if (Objects.equals(etape.getIdEtape(), "CRVC")) {
            labelRes = R.string.fragment_timeline_confirmation_rdv_chiffrage_date_modifie;
        } else {
            labelRes = R.string.fragment_timeline_confirmation_rdv_date_modifie;
        }
        return labelRes;
    }

    /**
     * Both isDisplayable (for ACCT) and isBackRdvOrWork read the step's back-navigation indicator
     * through this method.
     */
    public static final boolean isPreviousStepReturnable(@NotNull Etape etape) {
        return etape.getIndEtpSuivantRetourArriere();
    }

    public static final void updateDateRdvBeforeToday(@NotNull Etape etape) {
        int itemType = etape.getItemType();
        // Appointment steps are identified here by item type (6, 11 or 16), not by id, so a step
        // of any other type always gets false, even if it has a date.
        boolean isRdvEtape = itemType == 6 ||
                itemType == 11 ||
                itemType == 16;
        boolean dateIsPastRdv = false;
        if (isRdvEtape) {
            Date dateRdvEtape = etape.getDateRdvEtape();
            // A missing date counts as not past.
            dateIsPastRdv = dateRdvEtape != null && DateExtKt.isBeforeToday(dateRdvEtape, false);
        }
        // The flag is always written, so a stale true is cleared once the date moves or the type
        // no longer matches.
        etape.setDateRdvBeforeToday(dateIsPastRdv);
    }

    /**
     * Refreshes the past-date flag on every step, then marks runs of consecutive EN_COURS steps:
     * the first step of a run gets false and each following step gets true. For example, states
     * [EN_COURS, EN_COURS, TERMINE, EN_COURS] give false, true, unchanged, false. The flag is
     * never written for steps that are not in progress, so they keep their old value.
     */
    public static final void updateOnGoingSeparators(@NotNull List<Etape> etapes) {
        boolean onGoingSeparatorDisplayed = false;
        for (Etape etape : etapes) {
            updateDateRdvBeforeToday(etape);
            if (etape.getRealState() != Etape.RealState.EN_COURS) {
                // a step that is not in progress ends the current run
                onGoingSeparatorDisplayed = false;
                continue;
            }
            etape.setShouldDisplayOnGoingSeparator(onGoingSeparatorDisplayed);
            onGoingSeparatorDisplayed = true;
        }
    }

    public static final boolean isNotRdv(@NotNull Etape etape) {
        // The exact complement of the id check in isRdvDateModified; it looks only at the id,
        // never at the modified flag.
        return !Objects.equals(etape.getIdEtape(), "RDVF") &&
                !Objects.equals(etape.getIdEtape(), "CRVC") &&
                !Objects.equals(etape.getIdEtape(), "CRVT");
    }

    public static final boolean isRdvDateModified(@NotNull Etape etape) {
        boolean isRdv = Objects.equals(etape.getIdEtape(), "RDVF") ||
                Objects.equals(etape.getIdEtape(), "CRVC") ||
                Objects.equals(etape.getIdEtape(), "CRVT");
        // The modified flag counts only for RDVF, CRVC and CRVT; any other step returns false even
        // if the flag is set.
        return isRdv && etape.getDateModified();
    }

    public static final boolean isBackRdvOrWork(@NotNull Etape etape) {
        // This id set (RDVT, ACCT, CRVT) differs from the appointment set used above; only CRVT
        // belongs to both.
        boolean isModifiableRdvOrWork = Objects.equals(etape.getIdEtape(), "RDVT") ||
                Objects.equals(etape.getIdEtape(), "ACCT") ||
                Objects.equals(etape.getIdEtape(), "CRVT");
        return isModifiableRdvOrWork && isPreviousStepReturnable(etape);
    }

}
