/*
 * Turns one timeline step (Etape) and its claim file (DossierDallalio) into the texts and flags of
 * a TimelineStepGenericContactUiData row. buildTimelineItem calls one private getter per field,
 * and each getter picks its output from the step's item type, its real state and the file's
 * contact list. Most contact-based fields first pass the same gate: isStepActionable must be true
 * and the appointment date must not be before today. Texts come from Android string resources, and
 * selected placeholders are set in bold through formatBoldPlaceholders. No field holds per-step
 * state, so calls can come in any order.
 */
package app.timeline;

import app.util.StringUtilsKt;

import app.format.EtapeKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.lifecycle.ViewModel;

import app.claim.ContactLookupKt;
import app.util.ContractUtils;
import claims.ContactEntry;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Artisan;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.Expert;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.ExpertExtKt;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.RdvCancellationReason;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;

/**
 * Holds no per-step state. Every builder reads only its arguments and the home model captured at
 * construction.
 */
public final class TimelineItemMapper extends ViewModel {
    /**
     * Holds whatever the session singleton returned when this mapper was created. It is read only
     * by isAccueilEnabled.
     */
    private final AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();

    /**
     * Passes the instruction flag through, so the same step can be shown in one mode and hidden in
     * the other.
     */
    public final boolean isStepVisible(Etape etape, boolean isInstruction) {
        return EtapeKt.isDisplayable(etape, isInstruction);
    }

    /**
     * Each argument of the UI data is computed on its own from the same step and file. The waiting
     * code only changes the status text and the waiting-reason text.
     */
    public final TimelineStepGenericContactUiData buildTimelineItem(Etape etape, DossierDallalio dossierDallalio, String codeCasAttente, Context context) {
        String libelleEtape = etape.getLibelleEtape();
        // A missing step label becomes an empty title rather than null.
        if (libelleEtape == null) {
            libelleEtape = "";
        }
        // Constructor argument order matters: title, opening date, status, waiting reason, contact
        // name, trade, phone, change-appointment label, reference text, then the appointment flag.
        return new TimelineStepGenericContactUiData(libelleEtape, getOpeningDate(etape), getStatusText(etape, dossierDallalio, codeCasAttente, context), getWaitingReasonText(etape, codeCasAttente, context), getContactName(etape, dossierDallalio), getArtisanTrade(etape, dossierDallalio), getPhoneNumber(etape, dossierDallalio), getChangeRdvLabel(etape, context), getRdvReferenceText(etape, context), isRdvStep(etape));
    }

    /**
     * True when either display flag is set. Both flags also drive the canceled and unavailable
     * overrides in getStatusText.
     */
    public final boolean isCanceledOrIndispo(Etape etape) {
        return etape.getShouldDisplayCanceled() || etape.getShouldDisplayIndispo();
    }

    /**
     * Enabled only while the stored home model is not restricted according to ContractUtils.
     */
    public final boolean isAccueilEnabled() {
        AcceuilModel accueilModel = this.accueilModel;
        return !ContractUtils.isRestricted(accueilModel);
    }

    /**
     * Returns the artisan's trade only for item types 5, 6, 10, 11, 12, 15 and 16, when the step
     * is actionable, its date is not past and its appointment date was not modified. Every other
     * path returns "" and never null.
     */
    private final String getArtisanTrade(Etape etape, DossierDallalio dossierDallalio) {
        ContactEntry findArtisan;
        if (isStepActionable(etape) && !etape.isDateRdvBeforeToday()) {
            switch (etape.getItemType()) {
                // Type 7 is absent here, although getPhoneNumber accepts it, so a type 7 step can
                // show a phone number without a trade.
                case 5, 6, 10, 11, 12, 15, 16:
                    if (!EtapeKt.isRdvDateModified(etape)) {
                        ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                        if (listeContacts != null) {
                            // The contact is found by the step's contact id. A file without a
                            // contact list is handled like a contact that was not found.
                            findArtisan = ContactLookupKt.findContact(listeContacts, etape.getIdContact());
                        } else {
                            findArtisan = null;
                        }
                        // A contact of any other ContactEntry subtype gives no trade. A null trade
                        // from the artisan becomes "".
                        if (findArtisan instanceof Artisan) {
                            String corpsMetierArtisan = ((Artisan) findArtisan).getCorpsMetierArtisan();
                            return corpsMetierArtisan == null ? "" : corpsMetierArtisan;
                        }
                    }
                    return "";
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Builds the bold case-reference line, or an empty spanned string when the item type does not
     * qualify or the step is not in progress.
     */
    private final SpannedString getRdvReferenceText(Etape etape, Context context) {
        boolean isRdvReference;
        int itemType = etape.getItemType();
        // Types 21 to 23 always carry the Darva reference. Type 24 carries it only when the step
        // is not a Fenmeria instruction.
        if (itemType == 23 || itemType == 21 || itemType == 22) {
            isRdvReference = true;
        } else {
            isRdvReference = false;
        }
        if (itemType == 24 && !etape.isInstructionFenmeria()) {
            isRdvReference = true;
        }
        if (isRdvReference && etape.isEnCours()) {
            String string = context.getString(R.string.timeline_rapport_confirmation_rdv_reference_dossier);
            // The reference is the only placeholder, at index 0, so it is the part shown in bold.
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{etape.getReferenceDossierDarva()}, CollectionsKt.listOf(0));
        }
        return StringUtilsKt.toSpannedString("");
    }

    /**
     * Only steps that isNotRdv accepts show their opening date; appointment steps get "".
     */
    private final String getOpeningDate(Etape etape) {
        if (EtapeKt.isNotRdv(etape)) {
            return etape.getDateOuvertureEtape();
        }
        return "";
    }

    /**
     * Uses the same gate as getArtisanTrade. The artisan-like types return the looked-up contact
     * name, and type 19 returns the expert's display name instead.
     */
    private final String getContactName(Etape etape, DossierDallalio dossierDallalio) {
        if (isStepActionable(etape) && !etape.isDateRdvBeforeToday()) {
            switch (etape.getItemType()) {
                case 5, 6, 10, 11, 12, 15, 16: {
                    if (!EtapeKt.isRdvDateModified(etape)) {
                        ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                        String str;
                        if (listeContacts != null) {
                            str = ContactLookupKt.getContactName(listeContacts, etape.getIdContact());
                        } else {
                            str = null;
                        }
                        // A name that is null or empty falls through to "", so the field is never
                        // null.
                        if (str != null && str.length() != 0) {
                            return str;
                        }
                    }
                    return "";
                }
                // Unlike the types above, type 19 skips the date-modified check and reads the name
                // from an Expert lookup rather than the generic contact lookup.
                case 19: {
                    ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                    if (listeContacts != null) {
                        Expert findExpert = ContactLookupKt.findExpert(listeContacts, etape.getIdContact());
                        if (findExpert != null) {
                            String displayName = ExpertExtKt.getDisplayName(findExpert);
                            if (displayName != null) {
                                return displayName;
                            }
                        }
                    }
                    return "";
                }
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Returns a formatted phone number, or "". Artisan contacts return directly from inside the
     * switch. ExpertDarva contacts leave the switch through break and reach the shared formatting
     * code after it. Type 19 reads the Expert's own number, and only when the expert has a
     * non-empty file reference.
     */
    private final String getPhoneNumber(Etape etape, DossierDallalio dossierDallalio) {
        String telephone = "";
        if (isStepActionable(etape) && !etape.isDateRdvBeforeToday()) {
            ContactEntry contact = null;
            switch (etape.getItemType()) {
                // This list adds types 7, 21, 22 and 23 to the artisan types, so these steps can
                // also resolve to an ExpertDarva contact.
                case 5, 6, 7, 10, 11, 12, 15, 16, 21, 22, 23: {
                    if (!EtapeKt.isRdvDateModified(etape)) {
                        ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                        if (listeContacts != null) {
                            contact = ContactLookupKt.findContact(listeContacts, etape.getIdContact());
                        }
                        if (contact instanceof Artisan) {
                            String numeroTelArtisan = ((Artisan) contact).getNumeroTelArtisan();
                            if (numeroTelArtisan != null) {
                                String formatted = StringUtilsKt.formatPhoneNumber(numeroTelArtisan);
                                if (formatted != null) {
                                    telephone = formatted;
                                }
                            }
                            // For an artisan, a null raw number or a null formatted result leaves
                            // telephone at "".
                            return telephone;
                        }
                        // The break jumps past the returns to the ExpertDarva handling below the
                        // switch. Any other contact type falls to return "".
                        if (contact instanceof ExpertDarva) {
                            break;
                        }
                    }
                    return "";
                }
                case 19: {
                    // Without a non-empty expert file reference, no number is shown, even when an
                    // expert with a phone number exists.
                    if (!hasExpertReference(etape, dossierDallalio)) {
                        return "";
                    }
                    ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                    if (listeContacts != null) {
                        Expert expert = ContactLookupKt.findExpert(listeContacts, etape.getIdContact());
                        if (expert != null) {
                            String numeroTelExpert = expert.getNumeroTelExpert();
                            if (numeroTelExpert != null) {
                                String formatted = StringUtilsKt.formatPhoneNumber(numeroTelExpert);
                                if (formatted != null) {
                                    telephone = formatted;
                                }
                            }
                        }
                    }
                    return telephone;
                }
                case 24: {
                    // Type 24 also needs the step not to be canceled and not to be a Fenmeria
                    // instruction.
                    if (!EtapeKt.isRdvDateModified(etape) && !etape.isStepCanceled()) {
                        ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                        if (listeContacts != null) {
                            contact = ContactLookupKt.findContact(listeContacts, etape.getIdContact());
                        }
                        // Here only an ExpertDarva contact on a non-instruction step reaches the
                        // shared code. An Artisan contact on type 24 returns "".
                        if (contact instanceof ExpertDarva && !etape.isInstructionFenmeria()) {
                            break;
                        }
                    }
                    return "";
                }
                default:
                    return "";
            }
            // Only reached when the contact is an ExpertDarva
            String numeroTelephone = ((ExpertDarva) contact).getNumeroTelephone();
            if (numeroTelephone != null) {
                String formatted = StringUtilsKt.formatPhoneNumber(numeroTelephone);
                if (formatted != null) {
                    telephone = formatted;
                }
            }
            return telephone;
        }
        return "";
    }

    /**
     * Returns the change-appointment label only for item types 6, 11 and 16 that pass the usual
     * gate, have no modified date and whose real state is EN_COURS. Every other case returns "".
     */
    private final String getChangeRdvLabel(Etape etape, Context context) {
        String str = "";
        if (isStepActionable(etape) && !etape.isDateRdvBeforeToday()) {
            switch (etape.getItemType()) {
                case 6, 11, 16:
                    if (!EtapeKt.isRdvDateModified(etape) && etape.getRealState() == Etape.RealState.EN_COURS) {
                        String string = context.getString(R.string.fragment_timeline_confirmation_rdv_change_rdv);
                        return string;
                    }
                    break;
                default:
                    return str;
            }
        }
        return str;
    }

    /**
     * True for item types 21, 22, 23 and 24, and false for all others. This is the last flag
     * passed to the UI data.
     */
    private final boolean isRdvStep(Etape etape) {
        boolean isRdv;
        int itemType = etape.getItemType();
        if (itemType == 24) {
            return true;
        }
        switch (itemType) {
            case 21, 22, 23:
                isRdv = true;
                break;
            default:
                isRdv = false;
                break;
        }
        return isRdv;
    }

    /**
     * Builds the main status line. For every type except 19, a state override is checked first: an
     * in-progress step with a non-empty waiting code, then the canceled flag, then the unavailable
     * flag. Only when none applies does the per-type text below run.
     */
    private final SpannedString getStatusText(Etape etape, DossierDallalio dossierDallalio, String codeCasAttente, Context context) {
        int itemType = etape.getItemType();
        // Type 19 skips the override because its waiting reason goes to getWaitingReasonText
        // instead.
        if (itemType != 19) {
            int statusRes;
            if (etape.getRealState() == Etape.RealState.EN_COURS
                    && codeCasAttente != null && codeCasAttente.length() != 0) {
                statusRes = EtapeKt.getStatusLabelRes(etape, codeCasAttente);
            } else if (etape.getShouldDisplayCanceled()) {
                if (etape.isFromRubriqueExpertise()) {
                    statusRes = R.string.timeline_mission_canceled;
                } else {
                    statusRes = R.string.fragment_timeline_intervention_annulee;
                }
            } else if (etape.getShouldDisplayIndispo()) {
                statusRes = R.string.fragment_timeline_details_indispo;
            } else {
                // -1 marks that no override applies. It is compared before any resource lookup, so
                // it is never passed to getString.
                statusRes = -1;
            }
            if (statusRes != -1) {
                return StringUtilsKt.toSpannedString(context.getString(statusRes));
            }
        }
        String string;
        switch (etape.getItemType()) {
            case 5, 6, 7, 10, 11, 12, 15, 16, 21, 22: {
                // For these types the order of checks matters. isBackRdvOrWork wins over a
                // modified date, and both win over the contact-based label.
                if (EtapeKt.isBackRdvOrWork(etape)) {
                    string = context.getString(R.string.fragment_timeline_chiffrage_necessaire);
                    break;
                }
                if (EtapeKt.isRdvDateModified(etape)) {
                    string = context.getString(EtapeKt.getDateModifiedLabelRes(etape));
                    break;
                }
                ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                String artisanName = null;
                if (listeContacts != null) {
                    artisanName = ContactLookupKt.getContactName(listeContacts, etape.getIdContact());
                }
                if (artisanName != null && artisanName.length() != 0) {
                    int infoStringRes = EtapeKt.getTimelineLabelRes(etape);
                    if (infoStringRes != -1) {
                        // Example: type 6, contact name "Durand", label with two placeholders.
                        // Arguments are {name, appointment date}, and only index 1, the date, is
                        // bold.
                        if (etape.getItemType() == 6 || etape.getItemType() == 11 || etape.getItemType() == 16) {
                            String string2 = context.getString(infoStringRes);
                            return StringUtilsKt.formatBoldPlaceholders(string2, new CharSequence[]{artisanName, etape.getDateRdvEtapeText()}, CollectionsKt.listOf(1));
                        }
                        String info;
                        // Finished type 7 and 22 steps show the label as it is, with no name
                        // inserted.
                        if ((etape.getItemType() == 7 || etape.getItemType() == 22) && etape.getRealState() == Etape.RealState.TERMINE) {
                            info = context.getString(infoStringRes);
                        } else {
                            // In-progress types 21 and 22 insert the name as placeholder 0 and set
                            // it in bold. Other cases below fill it with plain String.format.
                            if ((etape.getItemType() == 21 || etape.getItemType() == 22) && etape.getRealState() == Etape.RealState.EN_COURS) {
                                String string4 = context.getString(infoStringRes);
                                return StringUtilsKt.formatBoldPlaceholders(string4, new CharSequence[]{artisanName}, CollectionsKt.listOf(0));
                            }
                            String string3 = context.getString(infoStringRes);
                            // If the resource has no %s, String.format ignores the extra name
                            // argument.
                            info = String.format(string3, artisanName);
                        }
                        return StringUtilsKt.toSpannedString(info);
                    }
                }
                string = "";
                break;
            }
            // Type 14 shows only the estimate-needed text, and only when isBackRdvOrWork is true.
            case 14:
                if (EtapeKt.isBackRdvOrWork(etape)) {
                    string = context.getString(R.string.fragment_timeline_chiffrage_necessaire);
                } else {
                    string = "";
                }
                break;
            // With a non-empty file reference the expert's reference is inserted into the ref
            // label. Otherwise the mandate label is shown. A found-but-missing expert in the first
            // branch gives "".
            case 19: {
                if (hasExpertReference(etape, dossierDallalio)) {
                    ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                    Expert findExpert = null;
                    if (listeContacts != null) {
                        findExpert = ContactLookupKt.findExpert(listeContacts, etape.getIdContact());
                    }
                    if (findExpert != null) {
                        String expertRef = context.getString(R.string.framgment_timeline_expert_ref);
                        string = String.format(expertRef, findExpert.getReferenceDossierExpert());
                    } else {
                        string = "";
                    }
                } else {
                    string = context.getString(R.string.framgment_timeline_expert_mandate);
                }
                break;
            }
            // Type 23 needs a contact name for either text. A canceled step uses the multi-part
            // canceled text, and an active one uses buildRdvInfo when a label resource exists.
            case 23: {
                ListContactDossier listeContacts = dossierDallalio.getListeContacts();
                String artisanName = null;
                if (listeContacts != null) {
                    artisanName = ContactLookupKt.getContactName(listeContacts, etape.getIdContact());
                }
                int infoStringRes = EtapeKt.getTimelineLabelRes(etape);
                boolean hasArtisanName = artisanName != null && artisanName.length() != 0;
                if (etape.isStepCanceled() && hasArtisanName) {
                    return buildCanceledRdvText(artisanName, etape, context);
                }
                if (hasArtisanName && infoStringRes != -1) {
                    return buildRdvInfo(etape, infoStringRes, artisanName, context);
                }
                string = "";
                break;
            }
            // Type 24 shows its label unformatted, with no contact lookup.
            case 24: {
                int infoStringRes = EtapeKt.getTimelineLabelRes(etape);
                if (infoStringRes != -1) {
                    string = context.getString(infoStringRes);
                } else {
                    string = "";
                }
                break;
            }
            default:
                string = "";
                break;
        }
        return StringUtilsKt.toSpannedString(string);
    }

    /**
     * The counterpart of the skipped override in getStatusText: only an in-progress type 19 step
     * with a non-empty waiting code gets a waiting-reason text.
     */
    private final String getWaitingReasonText(Etape etape, String codeCasAttente, Context context) {
        String str2 = "";
        if (etape.getItemType() == 19 && etape.getRealState() == Etape.RealState.EN_COURS
                && codeCasAttente != null && codeCasAttente.length() != 0) {
            String string = context.getString(EtapeKt.getStatusLabelRes(etape, codeCasAttente));
            return string;
        }
        return str2;
    }

    /**
     * Chooses one of nine placeholder layouts. A finished step uses name, date and reference, with
     * the date and reference in bold. An in-progress step uses one of eight layouts from three
     * flags: video channel, end time present and modified. The resource and the arrays must agree
     * in count and order.
     */
    private final SpannedString buildRdvInfo(Etape etape, int timelineLabelRes, String artisanName, Context context) {
        boolean isEnCours = etape.getRealState() == Etape.RealState.EN_COURS;
        boolean hasHeureFin = etape.getHeureFin().length() > 0;
        boolean isModified = etape.isModified();
        boolean isCanalVisio = etape.isCanalVisio();
        // The finished check comes before the in-progress cases, so the other flags are ignored
        // for finished steps.
        if (etape.getRealState() == Etape.RealState.TERMINE) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, etape.getDateRdvEtapeText(), etape.getReferenceDossierDarva()}, CollectionsKt.listOf(1, 2));
        }
        // Example: a modified video call from "14:30:00" to "16:00:00". Arguments are {video
        // label, name, modified label, date, "14h30", "16h00"}, given those patterns. Indexes 0,
        // 2, 3, 4 and 5 are bold, so everything except the name.
        if (isEnCours && isCanalVisio && hasHeureFin && isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{context.getString(R.string.timeline_visio), artisanName, context.getString(R.string.timeline_modified), etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm"), StringUtilsKt.reformatDate(etape.getHeureFin(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(0, 2, 3, 4, 5));
        }
        if (isEnCours && isCanalVisio && hasHeureFin && !isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{context.getString(R.string.timeline_visio), artisanName, etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm"), StringUtilsKt.reformatDate(etape.getHeureFin(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(0, 2, 3, 4));
        }
        if (isEnCours && isCanalVisio && !hasHeureFin && isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{context.getString(R.string.timeline_visio), artisanName, context.getString(R.string.timeline_modified), etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(0, 2, 3, 4));
        }
        if (isEnCours && isCanalVisio && !hasHeureFin && !isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{context.getString(R.string.timeline_visio), artisanName, etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(0, 2, 3));
        }
        if (isEnCours && !isCanalVisio && hasHeureFin && isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, context.getString(R.string.timeline_modified), etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm"), StringUtilsKt.reformatDate(etape.getHeureFin(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(1, 2, 3, 4));
        }
        if (isEnCours && !isCanalVisio && hasHeureFin && !isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm"), StringUtilsKt.reformatDate(etape.getHeureFin(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(1, 2, 3));
        }
        if (isEnCours && !isCanalVisio && !hasHeureFin && isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, context.getString(R.string.timeline_modified), etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(1, 2, 3));
        }
        // In every in-progress layout the bold indexes skip only the artisan name. Dropping the
        // video label moves the name to index 0, and the indexes move with it.
        if (isEnCours && !isCanalVisio && !hasHeureFin && !isModified) {
            String string = context.getString(timelineLabelRes);
            return StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, etape.getDateRdvEtapeText(), StringUtilsKt.reformatDate(etape.getHeureDebut(), "HH:mm:ss", "HH'h'mm")}, CollectionsKt.listOf(1, 2));
        }
        // Reached only when the real state is neither TERMINE nor EN_COURS.
        return StringUtilsKt.toSpannedString("");
    }

    /**
     * Joins up to three formatted parts in order: the cancellation line, the reason line when a
     * reason exists, and the re-contact line when a re-contact date exists.
     */
    private final SpannedString buildCanceledRdvText(String artisanName, Etape etape, Context context) {
        SpannableStringBuilder spanGroup = new SpannableStringBuilder();
        String string = context.getString(R.string.timeline_rapport_confirmation_rdv_canceled);
        // Only the third placeholder, the canceled label, is bold. The name and the date stay
        // plain.
        spanGroup.append(StringUtilsKt.formatBoldPlaceholders(string, new CharSequence[]{artisanName, etape.getDateRdvEtapeText(), context.getString(R.string.timeline_canceled)}, CollectionsKt.listOf(2)));
        RdvCancellationReason canceledReason = etape.getCanceledReason();
        // With a null reason the motif line is left out, and the text goes straight to the
        // re-contact part or ends.
        if (canceledReason != null) {
            String string2 = context.getString(R.string.timeline_rapport_confirmation_rdv_canceled_motif);
            spanGroup.append(StringUtilsKt.formatBoldPlaceholders(string2, new CharSequence[]{canceledReason.getDisplayReason()}, CollectionsKt.listOf(0)));
        }
        // Whether the line appears depends on getDateReContact. The text inserted is
        // getDateReContactEtape, first placed in the recontact template and then set in bold as
        // placeholder 0.
        if (etape.getDateReContact() != null) {
            String string3 = context.getString(R.string.timeline_rapport_confirmation_rdv_canceled_contact);
            CharSequence[] objArr = new CharSequence[1];
            String string4 = context.getString(R.string.timeline_recontacte);
            Object[] objArr2 = {etape.getDateReContactEtape()};
            String format = String.format(string4, Arrays.copyOf(objArr2, objArr2.length));
            objArr[0] = format;
            spanGroup.append(StringUtilsKt.formatBoldPlaceholders(string3, objArr, CollectionsKt.listOf(0)));
        }
        return new SpannedString(spanGroup);
    }

    /**
     * Any step that is not finished counts. Finished steps still count for item types 6, 11, 19
     * and 23, so these keep their contact details after completion.
     */
    public final boolean isStepActionable(Etape etape) {
        return etape.getRealState() != Etape.RealState.TERMINE || etape.getItemType() == 6 || etape.getItemType() == 11 || etape.getItemType() == 19 || etape.getItemType() == 23;
    }

    /**
     * Only item type 19 can return true. The expert is looked up by the step's contact id in the
     * file's list.
     */
    private final boolean hasExpertReference(Etape etape, DossierDallalio dossierDallalio) {
        if (etape.getItemType() == 19) {
            ListContactDossier listeContacts = dossierDallalio.getListeContacts();
            CharSequence expertReference = null;
            if (listeContacts != null) {
                Expert expert = ContactLookupKt.findExpert(listeContacts, etape.getIdContact());
                if (expert != null) {
                    expertReference = expert.getReferenceDossierExpert();
                }
            }
            // True only when the expert was found and its file reference is non-null and
            // non-empty.
            if (!(expertReference == null || expertReference.length() == 0)) {
                return true;
            }
        }
        return false;
    }
}
