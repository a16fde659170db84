/*
 * Shows the result of a health refund estimate: the Sécurité sociale refund, the refund from the
 * commercial formula and the remaining charge, each in its own block. The caller sets the inputs
 * through the setters before the view is created, because onCreateView calls refreshViews, which
 * reads them. refreshViews picks the two refund objects out of the response and stores them in
 * fields. showDetailsDialog and its row builders then read those fields to fill a breakdown dialog
 * and to collect bonus text in bonusDetails. Button clicks send analytics events and hand control
 * to the redo or navigation listener, or to the hosting activity.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.result;

import app.util.ContextExtensionsKt;
import app.util.ContractUtils;
import app.util.DoubleExtKt;
import app.util.StringUtilsKt;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.model.refund.EstimateRefundDetail;
import app.review.ReviewSource;
import reimbursement.MontantSizes;
import welmevio.callback.SelectionCallback;
import sso.webview.ActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.details.DialogDetailsResultsFragment;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponseExt;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementFenmeria;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementFenmeriaExt;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementSecuriteSociale;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementSecuriteSocialeExt;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;
import fr.fenmeria.welmevio.views.UnderlinedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EstimateRefundResultFragment extends Fragment {

    /**
     * Multiplies the screen density inside dpToPx, so heights come out at half the usual dp size.
     */
    private static final float FENMERIA_TEXT_SIZE_FACTOR = 0.5f;
    /**
     * Tag under which the breakdown dialog is added to the fragment manager.
     */
    private static final String DETAILS_RESULT_DIALOG_FM_TAG = "detailsRemboursementDialog";

    @BindView(R.id.estimate_result_root)
    protected ConstraintLayout root;

    @BindView(R.id.formule_rb)
    protected RobotoTextView formuleRb;

    @BindView(R.id.subTitle_rb)
    protected RobotoTextView subTitleRb;

    @BindView(R.id.layout_montant_ss)
    protected LinearLayout layoutMontantSs;

    @BindView(R.id.layout_montant_fenmeria)
    protected LinearLayout layoutMontantFenmeria;

    @BindView(R.id.layout_montant_rac)
    protected LinearLayout layoutMontantRac;

    @BindView(R.id.montant_ss_tv)
    protected RobotoTextView montantSsTv;

    @BindView(R.id.montant_fenmeria_tv)
    protected RobotoTextView montantFenmeriaTv;

    @BindView(R.id.montant_rac_tv)
    protected RobotoTextView montantRacTv;

    @BindView(R.id.details_btn)
    protected RobotoTextView detailsBtn;

    @BindView(R.id.compare_formulas_tv)
    protected UnderlinedTextView compareTv;

    @BindView(R.id.estimation_non_contrac_body_tv)
    protected RobotoTextView estimationNonContractBodyTv;

    @BindView(R.id.estimate_result_redo_btn)
    protected RobotoButton estimateResultRedoBtn;

    @BindView(R.id.send_devis_btn)
    protected RobotoButton sendDevisBtn;

    /**
     * Changes three outputs: it adds a suffix to the disclaimer, it is the fallback subtitle of
     * the total row when there is no cap, and it drops the hospital subtitle of the breakdown
     * dialog.
     */
    private boolean psychiatric;

    /**
     * Compared with the literals "hospitalier", "optique", "dentaire" and "audition" to choose
     * labels, rows and subtitles. Any other value gets the generic output.
     */
    private String category;
    /**
     * When null, refreshViews only hides the compare link and may dim the send button, and
     * updateMontantHeights returns at once.
     */
    private EstimateurResponse estimateResponse;
    /**
     * Added after a space to the commercial formula label in the header text.
     */
    private String formulaSuffix;
    /**
     * Matched exactly against French labels. For a non-psychiatric hospital estimate,
     * getDetailsSubtitle calls replaceFirst on it, so it must be non-null there.
     */
    private String subCategory;
    /**
     * Set by refreshViews from the response. It is null until then, and also when the response has
     * no Sécurité sociale part.
     */
    private RemboursementSecuriteSociale remboursementSecuriteSociale;
    /**
     * The first entry flagged as the commercial formula, found by findCommercialFormule. Every
     * detail row reads from it.
     */
    private RemboursementFenmeria remboursementFenmeria;
    /**
     * A new dialog is made on each details click. It is kept in a field so the clickable span can
     * dismiss it before navigating.
     */
    private DialogDetailsResultsFragment detailsDialog;

    /**
     * Number of hospital days, printed with DoubleExtKt.formatDecimal in the days row of the
     * breakdown.
     */
    private double nbDays;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so bound views are not used
     * after the view is gone.
     */
    private Unbinder binder;

    /**
     * Optional. If it is absent, the redo click only records its analytics event.
     */
    private ActionListener redoListener;
    private SelectionCallback navigationListener;
    /**
     * Text for the dialog header. It is reset to null at the start of each showDetailsDialog and
     * created lazily by appendBonusDetail.
     */
    private StringBuilder bonusDetails;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the fragment framework attaches the returned view
        // itself.
        final View parent = inflater.inflate(R.layout.estimate_refund_result_fragment, container, false);
        // Binding must happen before refreshViews, which writes to the bound views.
        binder = ButterKnife.bind(this, parent);

        // Uses the values already given to the setters. Setters called after this point do not
        // update the screen until the view is created again.
        refreshViews();
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, so the bound view fields are released once the view is torn down.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Heights are recomputed on every resume from the current response. It has no effect while
        // the response is null.
        updateMontantHeights();
    }

    public void setPsychiatric(boolean psy) {
        this.psychiatric = psy;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEstimateResponse(EstimateurResponse estimateResponse) {
        this.estimateResponse = estimateResponse;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setNbDays(double nbDays) {
        this.nbDays = nbDays;
    }

    public void setFormulaSuffix(String formulaSuffix) {
        this.formulaSuffix = formulaSuffix;
    }

    public void setRedoListener(ActionListener redoListener) {
        this.redoListener = redoListener;
    }

    public void setNavigationListener(SelectionCallback navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Builds the breakdown rows in a fixed order: the base refund, then hospital days for
     * hospital, then the plus and minus Sécurité sociale rows, then bonuses, and last the "="
     * total row. Without a commercial formula, the dialog still gets an empty list and a subtitle.
     */
    private void showDetailsDialog() {
        // Clearing the field stops bonus text from an earlier opening from piling up in the
        // header.
        this.bonusDetails = null;
        final ArrayList<EstimateRefundDetail> details = new ArrayList<>();
        detailsDialog = DialogDetailsResultsFragment.newInstance();
        if (remboursementFenmeria != null) {
            addRemboursementRow(details);

            // The days row follows the per-unit base row, so the list reads as amount, times days.
            if (TextUtils.equals(category, "hospitalier")) {
                addHospiDaysRow(details);
            }

            // Uses the same positive-total test that refreshViews uses to show the Sécurité
            // sociale block. The bottom text needs remboursementSecuriteSociale to be non-null,
            // and this test guarantees it.
            if (remboursementSecuriteSociale != null && remboursementSecuriteSociale.getMontantTotalRemboursement() > 0) {
                addSecuriteSocialeRows(details);
                detailsDialog.setBottomText(buildBottomTitle());
            }

            // Must run before the header check further down, because it is what fills
            // bonusDetails.
            addBonusRows(details);

            addDetailRow(
                    R.drawable.ic_equals,
                    String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantTotalRemboursementString(remboursementFenmeria)),
                    getResources().getColor(R.color.estimate_result_fenmeria),
                    getString(R.string.estimate_refund_result_details_montant_fenmeria),
                    getMontantPlafondSubtitle(),
                    details);

            // The dialog title is the commercial formula label, without the formulaSuffix used on
            // the main screen.
            detailsDialog.setTitleText(remboursementFenmeria.getLibelleFormuleCommerciale());
        }



        detailsDialog.setItems(details);
        detailsDialog.setSubTitleText(getDetailsSubtitle());

        // The header is set only when at least one fidelity or 50 bonus added text.
        if (this.bonusDetails != null && this.bonusDetails.length() > 0) {
            detailsDialog.setHeaderText(this.bonusDetails.toString());
        }

        // The fragment manager is null when the fragment is detached. The dialog is then not
        // shown, but the click is still tracked below.
        if (getFragmentManager() != null) {
            detailsDialog.show(getFragmentManager(), DETAILS_RESULT_DIALOG_FM_TAG);
        }
        ContextExtensionsKt.trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_calcul_detail), getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health), getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    /**
     * Packs one line of the breakdown into an EstimateRefundDetail and appends it, so the order of
     * calls gives the order of rows.
     */
    private void addDetailRow(
            int iconRes,
            CharSequence amount,
            int color,
            CharSequence title,
            CharSequence subTitle,
            List<EstimateRefundDetail> details) {
        final EstimateRefundDetail detail = new EstimateRefundDetail();
        detail.setIcon(iconRes);
        detail.setAmount(amount);
        detail.setColor(color);
        detail.setTitle(title);
        detail.setSubTitle(subTitle);
        details.add(detail);
    }

    /**
     * The first bonus gets the plain prefix string and later ones get the "and" string. With both
     * the fidelity and the 50 bonus, the result is prefix, fidelity text, "and" string, 50 text.
     */
    private void appendBonusDetail(String bonus) {
        if (bonusDetails == null) {
            bonusDetails = new StringBuilder();
        }
        bonusDetails.append(bonusDetails.length() == 0 ? getString(R.string.estimate_refund_result_details_bonus) : getString(R.string.estimate_refund_result_details_bonus_and));
        bonusDetails.append(bonus);
    }

    /**
     * The compare link is shown only when the response lists two or more formulas. With zero, one
     * or no response, it is GONE.
     */
    private void updateCompareVisibility() {
        final List<RemboursementFenmeria> remboursementPacificas = estimateResponse != null ? estimateResponse.getRemboursementFenmeria() : null;
        final int visibility = (remboursementPacificas != null && remboursementPacificas.size() > 1) ? View.VISIBLE : View.GONE;
        compareTv.setVisibility(visibility);

    }

    @OnClick(R.id.details_btn)
    public void handleClickDetails() {
        showDetailsDialog();
    }

    @OnClick(R.id.compare_formulas_tv)
    public void handleCompareClick() {
        // Hands the whole response and the current disclaimer text to the activity. Nothing
        // happens if the host is not a UniversesActivity.
        final Activity activity = getActivity();
        if (activity instanceof UniversesActivity) {
            ((UniversesActivity) activity).openEstimateCompare(estimateResponse, estimationNonContractBodyTv.getText().toString());
        }
    }

    @OnClick(R.id.estimate_result_redo_btn)
    public void handleRedo() {
        // The event is tracked before the listener runs, so it is recorded even when no listener
        // is set.
        ContextExtensionsKt.trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_reset_estimation), getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health), getString(R.string.zentatix_chapter3_key_remboursement_estimation));
        if (redoListener != null)
            redoListener.onAction();
    }

    @OnClick(R.id.send_devis_btn)
    public void handleSendDevis() {
        ContextExtensionsKt.trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_send_estimate), getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health), getString(R.string.zentatix_chapter3_key_remboursement_estimation));
        // Same route as the clickable quote wording in the dialog's bottom text.
        if (navigationListener != null)
            navigationListener.onItemSelected("/messagerie/nous-ecrire#transmettre_message");
    }

    private int dpToPx(float value) {
        // The density is multiplied by FENMERIA_TEXT_SIZE_FACTOR, so the result is half a true dp
        // conversion. For example, 100 at density 2.0 gives 100 px, not 200.
        final float density = this.getContext().getResources().getDisplayMetrics().density * FENMERIA_TEXT_SIZE_FACTOR;
        // The cast truncates toward zero. For example, 33 at density 1.5 gives 33 × 0.75 = 24.75,
        // which becomes 24 px.
        return (int) (value * density);
    }

    /**
     * Changes the height field of the view's existing layout params in place. The params are
     * present once the view has been inflated inside its parent layout.
     */
    private void applyViewHeight(View view, float heightInDp) {
        ViewGroup.LayoutParams lparams = view.getLayoutParams();
        lparams.height = dpToPx(heightInDp);
    }

    private void updateMontantHeights() {
        if (estimateResponse == null) return;
        // The base index and the response go to EstimateurResponseExt.computeSizes. The returned
        // sizes are in dp and pass through dpToPx.
        int base = EstimateurResponseExt.getBaseRemboursementFenmeriaIndex(estimateResponse);
        MontantSizes sizes = EstimateurResponseExt.computeSizes(estimateResponse, base, null);
        applyViewHeight(montantFenmeriaTv, sizes.getFenmeriaHeight());
        applyViewHeight(montantRacTv, sizes.getResteAChargeHeight());
        applyViewHeight(montantSsTv, sizes.getSecuriteSocialeHeight());
    }

    /**
     * Builds the date line under the breakdown with the Sécurité sociale start date in dd/MM/yyyy
     * form. Only optical equipment gets the extra frame or lens sentence and the clickable quote
     * wording.
     */
    private SpannableString buildBottomTitle() {
        SpannableString bottomTitle;
        if (isGlassesEquipment()) {
            StringBuilder str = new StringBuilder();
            str.append(String.format(getString(R.string.estimate_refund_result_bottom_title_base_remb_secu_optique), AppHelpers.formatDate("dd/MM/yyyy", remboursementSecuriteSociale.getDateDebutRemb())));
            // Frame equipment adds the frame sentence. Single-vision and progressive lenses add
            // the lens sentence. Any other glasses subcategory gets no extra sentence.
            if ("Equipement avec monture hors 100% Sant\u00e9".equals(subCategory)) {
                str.append(" ");
                str.append(getString(R.string.estimate_refund_result_bottom_title_base_remb_secu_optique_monture));
            } else if ("Equipement avec verres simples hors 100% Sant\u00e9".equals(subCategory) || "Equipement avec verres progressifs hors 100% Sant\u00e9".equals(subCategory)) {
                str.append(" ");
                str.append(getString(R.string.estimate_refund_result_bottom_title_base_remb_secu_optique_verre));
            }
            // Makes only the quote wording inside the built text clickable.
            bottomTitle = makeClickableSubstring(str.toString(), getString(R.string.estimate_clickable_devis_wording));
        } else {
            bottomTitle = new SpannableString(String.format(getString(R.string.estimate_refund_result_bottom_title_base_remb_secu), AppHelpers.formatDate("dd/MM/yyyy", remboursementSecuriteSociale.getDateDebutRemb())));
        }
        return bottomTitle;
    }

    /**
     * Makes only the first occurrence of substr clickable. For example, "send devis" with "devis"
     * gives a span from 5 to 10. If substr is absent, the text is returned without a span.
     */
    private SpannableString makeClickableSubstring(String initialString, final String substr) {
        SpannableString s = new SpannableString(initialString);
        if (initialString.contains(substr)) {
            int startSpan = initialString.indexOf(substr);
            int endSpan = startSpan + substr.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View s) {
                    // Without a navigation listener the click does nothing. With one, the dialog
                    // is dismissed first and then the quote route is opened.
                    if (navigationListener != null) {
                        detailsDialog.dismiss();
                        navigationListener.onItemSelected("/messagerie/nous-ecrire#transmettre_message");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The underline is removed, and the wording is greyed when canSendDevis is
                    // false for the session's home model.
                    ds.setUnderlineText(false);
                    if (!ContractUtils.canSendDevis(SessionManager.getInstance().getHomeModel())) {
                        ds.setColor(getResources().getColor(R.color.gray_medium));
                    }
                }

            };
            // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the span.
            s.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }


    /**
     * Returns the first entry whose commercial-formula flag is set, or null if the list is null or
     * no entry is flagged. The caller must make sure estimateResponse is non-null.
     */
    private RemboursementFenmeria findCommercialFormule() {
        final List<RemboursementFenmeria> remboursementPacificas = estimateResponse.getRemboursementFenmeria();

        if (remboursementPacificas != null) {
            for (RemboursementFenmeria rp : remboursementPacificas) {
                if (rp.isIndicateurFormuleCommerciale()) {
                    return rp;
                }
            }
        }

        return null;
    }


    /**
     * Title of the base refund row. It is empty for an unknown category and for hospital
     * subcategories other than the three listed ones.
     */
    private String getForfaitLabel() {
        String forfaitLabel = "";
        if ("optique".equals(category)) {
            forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_optique);
        } else if ("dentaire".equals(category)) {
            forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_dentaire);
        } else if ("hospitalier".equals(category)) {
            if (!TextUtils.isEmpty(subCategory)) {
                if ("Forfait TV/Internet".equals(subCategory)) {
                    forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_tv_internet);
                } else if ("Chambre particuli\u00e8re".equals(subCategory)) {
                    forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_chambre_part);
                } else if ("Lit accompagnant".equals(subCategory)) {
                    forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_lit_accomp);
                }
            }
        } else if ("audition".equals(category)) {
            forfaitLabel = getString(R.string.estimate_refund_result_details_forfait_audio);
        }

        return forfaitLabel;
    }

    /**
     * Subtitle of the final total row. Inside the hospital category it reads
     * remboursementFenmeria, so that object must be non-null there.
     */
    private String getMontantPlafondSubtitle() {

        String montantPlafondSubtitle = "";

        if ("hospitalier".equals(category)) {
            // A positive Fenmeria cap takes precedence over the psychiatric note. Outside the
            // hospital category the subtitle is always empty.
            if (remboursementFenmeria.getMontantPlafondFenmeria() > 0) {
                montantPlafondSubtitle = String.format(getString(R.string.estimate_refund_result_details_montant_fenmeria_subtitle_en_fonction), RemboursementFenmeriaExt.getMontantPlafondFenmeriaString(remboursementFenmeria));
            } else if (psychiatric) {
                montantPlafondSubtitle = getString(R.string.estimate_refund_result_details_montant_fenmeria_subtitle_psy);
            }
        }

        return montantPlafondSubtitle;
    }

    /**
     * Checked in order: audition, then non-psychiatric hospital, then glasses equipment. Any other
     * case gives an empty subtitle.
     */
    private String getDetailsSubtitle() {

        String detailsSubtitle = "";

        if ("audition".equals(category)) {
            detailsSubtitle = getString(R.string.estimate_refund_result_details_audio_subtitle);
        } else if ("hospitalier".equals(category) && !psychiatric) {
            detailsSubtitle = String.format(
                    getString(R.string.estimate_refund_result_details_forfait_subtitle_allowed),
                    subCategory.replaceFirst("(?i)" + Pattern.quote("forfait"), ""),
                    RemboursementFenmeriaExt.getMontantReelConsommeString(remboursementFenmeria),
                    getUniteLabel(remboursementFenmeria.getUniteForfait()),
                    RemboursementFenmeriaExt.getMontantPlafondFenmeriaString(remboursementFenmeria));
        } else if (isGlassesEquipment()) {
            detailsSubtitle = getString(R.string.estimate_refund_result_details_subtitle_monture_verres);
        }

        return detailsSubtitle;
    }

    /**
     * Maps the unit codes J, A and C, in any case, to "jour", "an" and "acte". Any other code,
     * null included, gives an empty label.
     */
    private String getUniteLabel(String unite) {
        return "J".equalsIgnoreCase(unite) ? "jour" : "A".equalsIgnoreCase(unite) ? "an" : "C".equalsIgnoreCase(unite) ? "acte" : "";
    }

    /**
     * Checks each of the three bonuses on its own and adds a plus row when the amount is positive.
     * Only the fidelity and 50 bonuses also add text to the dialog header.
     */
    private void addBonusRows(List<EstimateRefundDetail> details) {
        if (remboursementFenmeria.getMontantBonusVerre() > 0) {
            addDetailRow(
                    R.drawable.ic_plus,
                    String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantBonusVerreString(remboursementFenmeria)),
                    getResources().getColor(R.color.estimate_important_message),
                    getString(R.string.estimate_refund_result_details_bonus_majo_verre_title),
                    "",
                    details);
        }

        if (remboursementFenmeria.getMontantBonusFid() > 0) {

            // Substrings to bold inside the fidelity row title, passed to
            // StringUtilsKt.boldSubstrings.
            List<String> highlights = new ArrayList<>();
            highlights.add(getString(R.string.estimate_refund_result_details_bonus_fidelite_title_bold));
            appendBonusDetail(getString(R.string.estimate_refund_result_details_bonus_fidelite));

            addDetailRow(
                    R.drawable.ic_plus,
                    String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantBonusFidString(remboursementFenmeria)),
                    getResources().getColor(R.color.estimate_important_message),
                    StringUtilsKt.boldSubstrings(getString(R.string.estimate_refund_result_details_bonus_fidelite_title), highlights),
                    "",
                    details);
        }

        if (remboursementFenmeria.getMontantBonus50() > 0) {
            appendBonusDetail(getString(R.string.estimate_refund_result_details_bonus_50));
            addDetailRow(
                    R.drawable.ic_plus,
                    String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantBonus50String(remboursementFenmeria)),
                    getResources().getColor(R.color.estimate_important_message),
                    getString(R.string.estimate_refund_result_details_bonus_50_title),
                    "",
                    details);
        }
    }

    /**
     * Multiplication row that shows the number of hospital days.
     */
    private void addHospiDaysRow(List<EstimateRefundDetail> details) {
        addDetailRow(
                R.drawable.ic_times,
                String.format(getString(R.string.estimate_refund_result_details_montant_jours), DoubleExtKt.formatDecimal(nbDays)),
                getResources().getColor(R.color.univers_sante_main_background_light),
                getString(R.string.estimate_refund_result_details_hospi_nb_jours),
                "",
                details);
    }

    private void updateDisclaimer() {
        // The psychiatric suffix fills the placeholder in the disclaimer format. For other cases
        // an empty string fills it.
        final String psySuffix = psychiatric ? getString(R.string.estimate_refund_result_disclaimer_body_psy) : "";
        estimationNonContractBodyTv.setText(String.format(getString(R.string.estimate_refund_result_disclaimer_body), psySuffix));
    }

    /**
     * Base refund row. For hospital it shows the amount per unit, such as per "jour", and
     * otherwise the plain amount. It is the only row built with icon resource 0.
     */
    private void addRemboursementRow(List<EstimateRefundDetail> details) {
        final String remboursementFenmeriaStr = "hospitalier".equals(category) ?
                String.format(
                        getString(R.string.estimate_refund_result_remb_montant_with_unite),
                        RemboursementFenmeriaExt.getMontantReelConsommeString(remboursementFenmeria),
                        getUniteLabel(remboursementFenmeria.getUniteForfait())
                ) :
                String.format(
                        getString(R.string.estimate_refund_result_remb_montant),
                        RemboursementFenmeriaExt.getMontantReelConsommeString(remboursementFenmeria)
                );

        addDetailRow(
                0,
                remboursementFenmeriaStr,
                getResources().getColor(R.color.estimate_result_fenmeria),
                getForfaitLabel(),
                "",
                details);
    }

    private void addSecuriteSocialeRows(List<EstimateRefundDetail> details) {
        // The + row is the Fenmeria amount excluding bonuses, titled with the percentage of the
        // Sécurité sociale base. The − row that follows subtracts the Sécurité sociale refund.
        addDetailRow(
                R.drawable.ic_plus,
                String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantRemboursementHorsBonusString(remboursementFenmeria)),
                getResources().getColor(R.color.estimate_result_fenmeria),
                String.format(getString(R.string.estimate_refund_result_details_pourcentage_base_secu), RemboursementFenmeriaExt.getPourcentageRemboursementString(remboursementFenmeria)),
                "",
                details);

        addDetailRow(
                R.drawable.ic_minus,
                String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementSecuriteSocialeExt.getMontantTotalRemboursementString(remboursementSecuriteSociale)),
                getResources().getColor(R.color.univers_sante_main_background_light),
                getString(R.string.estimate_refund_result_details_remboursement_secu),
                "",
                details);

    }

    private void refreshViews() {
        // Both fields are cleared first, so values from an earlier response cannot remain if the
        // response is now null or lacks them.
        remboursementSecuriteSociale = null;
        remboursementFenmeria = null;

        // This runs before the null check below. Without a response, the compare link is
        // hidden.
        updateCompareVisibility();


        // Only lowers the opacity. The button stays clickable, and its click still tracks and
        // navigates.
        if (!ContractUtils.canSendDevis(SessionManager.getInstance().getHomeModel())) {
            sendDevisBtn.setAlpha(0.2f);
        }

        if (estimateResponse != null) {
            remboursementSecuriteSociale = estimateResponse.getRemboursementSecuriteSociale();
            remboursementFenmeria = findCommercialFormule();

            if (remboursementSecuriteSociale != null && remboursementSecuriteSociale.getMontantTotalRemboursement() > 0) {
                layoutMontantSs.setVisibility(View.VISIBLE);
                // The Sécurité sociale block is shown only for a positive refund total.
                montantSsTv.setText(String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementSecuriteSocialeExt.getMontantTotalRemboursementString(remboursementSecuriteSociale)));
            } else {
                layoutMontantSs.setVisibility(View.GONE);
            }

            // The details button is shown only when a commercial formula exists with a positive
            // total. This keeps showDetailsDialog's dereferences of remboursementFenmeria on a
            // non-null value.
            if (remboursementFenmeria != null && remboursementFenmeria.getMontantTotalRemboursement() > 0) {
                // The header combines the commercial formula label, a space and formulaSuffix
                // inside the formula string format.
                formuleRb.setText(String.format(getString(R.string.estimate_refund_result_formule), remboursementFenmeria.getLibelleFormuleCommerciale() + " " + formulaSuffix));

                layoutMontantFenmeria.setVisibility(View.VISIBLE);
                detailsBtn.setVisibility(View.VISIBLE);
                montantFenmeriaTv.setText(String.format(getString(R.string.estimate_refund_result_remb_montant), RemboursementFenmeriaExt.getMontantTotalRemboursementString(remboursementFenmeria)));
            } else {
                layoutMontantFenmeria.setVisibility(View.GONE);
                detailsBtn.setVisibility(View.GONE);
            }

            // The 100% Santé subtitle appears only for frame equipment or single-vision lenses
            // outside 100% Santé.
            if (!TextUtils.isEmpty(subCategory) && ("Equipement avec monture hors 100% Sant\u00e9".equals(subCategory) || "Equipement avec verres simples hors 100% Sant\u00e9".equals(subCategory))) {
                subTitleRb.setText(getString(R.string.estimate_refund_result_generic_100_sante_subtitle));
                subTitleRb.setVisibility(View.VISIBLE);
            } else {
                subTitleRb.setVisibility(View.GONE);
            }
            // Whenever a response exists, the remaining charge is shown, with the amount taken
            // from EstimateurResponseExt.
            layoutMontantRac.setVisibility(View.VISIBLE);
            montantRacTv.setText(String.format(getString(R.string.estimate_refund_result_remb_montant), EstimateurResponseExt.getMontantResteAChargeString(estimateResponse)));

            updateDisclaimer();
        }
    }

    /**
     * True for an optical estimate whose subcategory is set and is not one of the two contact-lens
     * labels.
     */
    private boolean isGlassesEquipment() {
        return !TextUtils.isEmpty(subCategory) &&
                "optique".equals(category) &&
                !"Lentilles sans remboursement s\u00e9curit\u00e9 sociale".equals(subCategory) &&
                !"Lentilles avec remboursement s\u00e9curit\u00e9 sociale".equals(subCategory);
    }

    /**
     * The arguments bundle stays empty. All inputs come through the setters.
     */
    public static EstimateRefundResultFragment newInstance() {
        EstimateRefundResultFragment fragment = new EstimateRefundResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);

        // Records the estimate as the source for a later review request, then tracks the display
        // of the detailed estimate.
        AppPreferences.getInstance().setReviewTriggerSource(ReviewSource.ESTIMATE.getSource());
        ContextExtensionsKt.trackEvent(getContext(), getString(R.string.zentatix_event_key_bloc), getString(R.string.zentatix_label_key_detailed_estimation), getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health), getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

}
