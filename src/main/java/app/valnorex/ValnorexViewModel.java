/*
 * Turns the session's home model into what the screen shows. getValnorexUrl walks the model down
 * to a link URL, buildScreenState picks one of two sets of string resources, and isValnorexEnabled
 * gates the screen on the model. Only getValnorexUrl uses the model held in the field; the other
 * two fetch it from SessionManager on each call.
 */
package app.valnorex;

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

import java.util.List;

/**
 * View model for the Valnorex screen. The home model is read from the session once, when the view
 * model is built.
 */
public final class ValnorexViewModel extends ViewModel {

    /**
     * Null when the session had no home model at construction, in which case getValnorexUrl
     * returns null.
     */
    private final AcceuilModel acceuilModel;

    public ValnorexViewModel() {
        // getValnorexUrl reads this captured model, so later session changes do not reach it.
        // buildScreenState reads the session again on every call.
        acceuilModel = SessionManager.getInstance().getHomeModel();
    }

    @Nullable
    public final String getValnorexUrl() {
        // Referentiels, the health service links and the URL may each be null; the first null met
        // leaves the result null.
        String valnorexUrl = null;
        if (acceuilModel != null) {
            Referentiel referentiel = acceuilModel.getReferentiels();
            if (referentiel != null) {
                LiensServicesSante liensServicesSante = referentiel.getLiensServicesSante();
                if (liensServicesSante != null) {
                    valnorexUrl = liensServicesSante.getUrlValnorex();
                }
            }
        }
        return valnorexUrl;
    }

    /**
     * Both branches build the same eight-argument ValnorexViewData and differ only in string
     * resources, the leading flag and the length of the during and after lists.
     */
    public final ValnorexViewData buildScreenState(Context context) {
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();

        // The branch is chosen by ContractUtils.isFrance on the freshly read model, which may
        // differ from the one the field captured in the constructor.
        if (ContractUtils.isFrance(acceuilModel)) {
            // The main text goes to StringUtilsKt.boldSubstrings together with a one-element list
            // holding its bold string resource.
            CharSequence mainContent = StringUtilsKt.boldSubstrings(
                    context.getString(R.string.valnorex_main),
                    CollectionsKt.listOf(context.getString(R.string.valnorex_main_bold)));
            String beforeSubtitle = context.getString(R.string.valnorex_avant_subtitle);
            List<String> beforeItems = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_avant_item_1),
                    context.getString(R.string.valnorex_avant_item_2),
                    context.getString(R.string.valnorex_avant_item_3));
            List<String> duringItems = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_pendant_item_2));
            List<String> afterItems = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_apres_item_1));
            String ctaLabel = context.getString(R.string.valnorex_btn);
            String loaderMsg = context.getString(R.string.consulter_medecin_pop_up_intermediaire_text_eaf);

            // This branch passes false as the first argument and has one item each in the during
            // and after lists.
            return new ValnorexViewData(false, mainContent, beforeSubtitle, beforeItems, duringItems, afterItems, ctaLabel, loaderMsg);

        } else {

            CharSequence mainContent = StringUtilsKt.boldSubstrings(
                    context.getString(R.string.valnorex_mondial_main),
                    CollectionsKt.listOf(context.getString(R.string.valnorex_mondial_main_bold)));
            String mbcSubtitle = context.getString(R.string.valnorex_mondial_avant_subtitle);
            List<String> mbcPreVisitBullets = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_avant_item_1),
                    context.getString(R.string.valnorex_avant_item_2),
                    context.getString(R.string.valnorex_avant_item_3));
            // This branch has two during items and two after items against one each in the other
            // branch; the three before items use the same resources in both branches.
            List<String> mbcDuringBullets = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_pendant_item_1),
                    context.getString(R.string.valnorex_mondial_pendant_item_2));
            List<String> mbcAfterVisitBullets = CollectionsKt.listOf(
                    context.getString(R.string.valnorex_apres_item_1),
                    context.getString(R.string.valnorex_mondial_apres_item_2));
            String mbcCtaLabel = context.getString(R.string.valnorex_mondial_btn);
            String mbcLoaderMsg = context.getString(R.string.consulter_medecin_pop_up_intermediaire_text);

            // This branch passes true as the first argument, the only flag that tells the two
            // results apart.
            return new ValnorexViewData(true, mainContent, mbcSubtitle, mbcPreVisitBullets, mbcDuringBullets, mbcAfterVisitBullets, mbcCtaLabel, mbcLoaderMsg);
        }

    }

    /**
     * Returns false when there is no SessionManager instance or no home model, so a missing
     * session never enables the screen; otherwise ContractUtils.isValnorexDisabled decides.
     */
    public final boolean isValnorexEnabled() {
        final SessionManager manager = SessionManager.getInstance();
        final AcceuilModel model = manager != null ? manager.getHomeModel() : null;
        return model != null && !ContractUtils.isValnorexDisabled(model);
    }

}
