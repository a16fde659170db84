/*
 * Turns a timeline step (Etape), its claim file (DossierDallalio) and the insured home
 * (RisqueHabitation) into the ready-to-show strings of a TimelineEtapeOuvertureDossierUiData.
 * buildUiData is the entry point: it fills string resources with values read from the file and the
 * home, writes dates as dd/MM/yyyy, and calls the private helpers for the manager's address, first
 * name and the closing date. The manager is found again through the file's contact list each time
 * a field is needed, and a missing manager or field yields null or an empty string instead of
 * throwing. isAcceuilModelInvalid is separate; it checks the home model held by SessionManager.
 */
package app.claim.timeline;

import app.format.HabitationAddressKt;
import app.util.ContractUtils;
import app.util.DateExtKt;
import app.util.StringUtilsKt;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.lifecycle.ViewModel;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Adresse;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.Arrays;
import java.util.Date;

public final class TimelineEtapeDataMapper extends ViewModel {

    /**
     * Shared instance of a factory that has no fields or methods.
     */
    public static final DataMapperFactory factory = new DataMapperFactory();

    public static final class DataMapperFactory {

        private DataMapperFactory() {
        }

    }

    /**
     * Joins the non-empty parts after a fixed prefix. Example: empty complement, street "12 rue
     * X", postcode "75001", town "Paris" gives "ASSUREUR EXEMPLE - 12 rue X - 75001 Paris". If
     * every part is empty, the result is the prefix followed by " - ".
     */
    private final String formatAddress(Adresse adresse) {
        StringBuilder builder = new StringBuilder();
        builder.append("ASSUREUR EXEMPLE");
        builder.append(" - ");

        if (!TextUtils.isEmpty(adresse.getComplementAdresse())) {
            builder.append(adresse.getComplementAdresse());
        }

        if (!TextUtils.isEmpty(adresse.getNumeroNomRue())) {
            // The prefix means the builder is never empty, so this test only matters for the
            // endsWith check, which stops a second " - " when the part before was skipped.
            boolean needToAdd = builder.length() > 0 && !builder.toString().endsWith(" - ");
            if (needToAdd) {
                builder.append(" - ");
            }
            builder.append(adresse.getNumeroNomRue());
        }

        if (!TextUtils.isEmpty(adresse.getCodePostal())) {
            boolean needToAdd = builder.length() > 0 && !builder.toString().endsWith(" - ");
            if (needToAdd) {
                builder.append(" - ");
            }
            builder.append(adresse.getCodePostal());
        }

        // The town follows a single space and gets no " - " check, so it sits right after the
        // postcode.
        if (!TextUtils.isEmpty(adresse.getNomCommune())) {
            builder.append(" ");
            builder.append(adresse.getNomCommune());
        }

        String string = builder.toString();
        return string;
    }

    /**
     * Returns "" for every other status; the view holder hides the closing-date view when it
     * receives an empty string.
     */
    private final String formatClosedDate(DossierDallalio dossierDallalio, Context context) {
        String formattedString = "";
        // the closing date is only shown for a closed claim ("C")
        if ("C".equals(dossierDallalio.getStatutDallalio())) {
            String stringExtra = context.getResources().getString(R.string.fragment_timeline_dallalio_date_cloture);

            Date dateCloture = dossierDallalio.getDateClotureDallalio();

            // The one-element array fills the single placeholder of the resource string with the
            // closing date.
            String stringExtra2 = String.format(stringExtra, Arrays.copyOf(new Object[]{(dateCloture == null ? null : DateExtKt.formatDate(dateCloture, "dd/MM/yyyy"))}, 1));
            formattedString = stringExtra2;
        }
        return formattedString;
    }

    /**
     * Returns null when the file has no contact list; every caller checks for null before it reads
     * a manager field.
     */
    private final Gestionnaire findGestionnaire(DossierDallalio dossierDallalio) {
        ListContactDossier listContactDossier = dossierDallalio.getListeContacts();
        return listContactDossier == null ? null : listContactDossier.getGestionnaire();
    }

    /**
     * Appends the first name after the label and a space, then bolds only the name. Example: with
     * a 14-character label and a 4-character name, the span covers positions 15 to 19 and skips
     * the space at 14.
     */
    private final SpannableStringBuilder buildGestionnaireName(String prenomGestionnaire, Context context) {
        String stringExtra = context.getResources().getString(R.string.fragment_timeline_gestionnaire_name);

        SpannableStringBuilder ssb = new SpannableStringBuilder(stringExtra);
        ssb.append(" ").append(prenomGestionnaire);

        // bold the gestionnaire name ONLY
        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                stringExtra.length() + 1,
                stringExtra.length() + 1 + prenomGestionnaire.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return ssb;
    }

    /**
     * True when ContractUtils does not accept the session's home model; the view holder then shows
     * a demo dialog instead of dialling.
     */
    public final boolean isAcceuilModelInvalid() {
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        return !ContractUtils.isValid(model);
    }

    public final TimelineEtapeOuvertureDossierUiData buildUiData(Etape etape, DossierDallalio dossierDallalio,
                                                                 RisqueHabitation risqueHabitation,
                                                                 Context context) {
        String libelleEtape = etape.getLibelleEtape();

        String stringExtra = context.getResources().getString(R.string.fragment_timeline_contract_number);
        // The contract number is grouped by AppHelpers before it goes into the resource template.
        String numeroContrat = String.format(stringExtra, Arrays.copyOf(new Object[]{AppHelpers.formatGroupedNumber(dossierDallalio.getNumeroContrat())}, 1));

        // The parts of the home address are joined with line breaks, so they show on separate
        // lines.
        String adresseComplete = HabitationAddressKt.formatAddress(risqueHabitation, "\n");


        String stringExtra3 = context.getResources().getString(R.string.fragment_timeline_adresse_residence_type);
        String residence = String.format(stringExtra3, Arrays.copyOf(new Object[]{HabitationAddressKt.residenceLabel(risqueHabitation)}, 1));

        Gestionnaire gestionnaire = findGestionnaire(dossierDallalio);
        // Stays null when there is no manager or no TSA UGS address, and it is passed on as null.
        final String adresseGestionnaire =
                gestionnaire == null
                        || gestionnaire.getAdresseTsaUgs() == null ? null : formatAddress(gestionnaire.getAdresseTsaUgs());

        String stringExtra4 = context.getResources().getString(R.string.fragment_timeline_dallalio_date_ouverture);
        Date dateOuvertureDallalio = dossierDallalio.getDateOuvertureDallalio();
        String dateOuverture = String.format(stringExtra4, Arrays.copyOf(new Object[]{(dateOuvertureDallalio == null ? null : DateExtKt.formatDate(dateOuvertureDallalio, "dd/MM/yyyy"))}, 1));

        String stringExtra5 = context.getResources().getString(R.string.fragment_timeline_dallalio_date_survenance);
        Date dateSurvenanceDallalio = dossierDallalio.getDateSurvenanceDallalio();
        String dateSurvenance = String.format(stringExtra5, Arrays.copyOf(new Object[]{(dateSurvenanceDallalio == null ? null : DateExtKt.formatDate(dateSurvenanceDallalio, "dd/MM/yyyy"))}, 1));


        String dateCloture = formatClosedDate(dossierDallalio, context);

        String stringExtra6 = context.getResources().getString(R.string.fragment_timeline_dallalio_garantie);
        String garantie = String.format(stringExtra6, Arrays.copyOf(new Object[]{dossierDallalio.getCodeGarantieDallalio()}, 1));


        Gestionnaire gestionnaire2 = findGestionnaire(dossierDallalio);
        // Calling toString keeps only the text of the builder, so the field holds a plain String.
        final String gestionnaireName = gestionnaire2 == null || gestionnaire2.getPrenomGestionnaire() == null ? null : buildGestionnaireName(gestionnaire2.getPrenomGestionnaire(), context).toString();
        String stringExtra7 = context.getResources().getString(R.string.fragment_timeline_dallalio_dossier);
        // Three values fill the file template: the file id, the manager's UGS code and trigram.
        // The last two are null when there is no manager.
        String numeroDossier = String.format(stringExtra7, Arrays.copyOf(new Object[]{dossierDallalio.getIdDallalio(), findGestionnaire(dossierDallalio) == null ? null : findGestionnaire(dossierDallalio).getCodeUgsGestionnaire(), findGestionnaire(dossierDallalio) == null ? null : findGestionnaire(dossierDallalio).getTrigrammeGestionnaire()}, 3));

        Gestionnaire gestionnaire3 = findGestionnaire(dossierDallalio);
        final String numeroGestionnaire = gestionnaire3 == null || gestionnaire3.getNumeroTelGestionnaire() == null ? null : StringUtilsKt.formatPhoneNumber(gestionnaire3.getNumeroTelGestionnaire());

        // The template's resource id comes from pieceLabelRes for this home, and the number of
        // rooms is passed as text.
        String stringExtra9 = context.getResources().getString(HabitationAddressKt.pieceLabelRes(risqueHabitation));
        String typeHabitation = String.format(stringExtra9, Arrays.copyOf(new Object[]{HabitationAddressKt.typeLabel(risqueHabitation), String.valueOf(risqueHabitation.getNbPieces())}, 2));

        // The arguments follow the constructor's order. A missing name or phone becomes "", so the
        // view holder hides the phone view.
        return new TimelineEtapeOuvertureDossierUiData(
                libelleEtape,
                numeroContrat,
                adresseComplete,
                residence,
                typeHabitation,
                numeroDossier,
                garantie,
                dateOuverture,
                dateSurvenance,
                dateCloture,
                gestionnaireName == null ? "" : gestionnaireName,
                numeroGestionnaire == null ? "" : numeroGestionnaire,
                adresseGestionnaire
        );
    }
}
