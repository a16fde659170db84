package app.dalbevia;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import app.util.ContractUtils;
import app.util.StringUtilsKt;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.LiensServicesSante;
import fr.fenmeria.welmevio.model.ws.Referentiel;
import fr.fenmeria.welmevio.utils.SessionManager;
import kotlin.collections.CollectionsKt;

/**
 * View model of the tele-consultation screen; reads the session's home model on each call.
 */
public final class DeclaViewModel extends ViewModel {

    /**
     * The provider's URL from the home model's health-service links, null when any level is missing.
     */
    @Nullable
    public final String getDalbeviaUrl() {
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        Referentiel referentiel = acceuilModel == null ? null : acceuilModel.getReferentiels();
        LiensServicesSante liensServicesSante = referentiel == null ? null : referentiel.getLiensServicesSante();
        return liensServicesSante == null ? null : liensServicesSante.getUrlDalbevia();
    }

    /**
     * A demo account may not start a consultation.
     */
    public final boolean hasFullAccess() {
        return !ContractUtils.isDemoAccount(SessionManager.getInstance().getHomeModel());
    }

    /**
     * The France assistance (EAF) contract gets its own texts and the in-app doctor contact; the
     * other contracts show the worldwide assistance logos. color tints the highlighted parts.
     */
    public final TimelineItemState buildViewData(Context context, int color) {
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        boolean france = ContractUtils.isFrance(acceuilModel);
        CharSequence mainText = StringUtilsKt.colorizeParts(
                context.getString(R.string.dalbevia_main_text),
                CollectionsKt.listOf(context.getString(R.string.dalbevia_main_text_colored)), color);
        CharSequence prescriptionReportText = StringUtilsKt.colorizeParts(
                context.getString(R.string.dalbevia_ordonnance_compte_rendu),
                CollectionsKt.listOf(context.getString(R.string.dalbevia_ordonnance_compte_rendu_colored)), color);
        String progressMessage = context.getString(france
                ? R.string.consulter_medecin_pop_up_intermediaire_text_eaf
                : R.string.consulter_medecin_pop_up_intermediaire_text);
        return new TimelineItemState(!france, mainText, prescriptionReportText, progressMessage, france);
    }
}
