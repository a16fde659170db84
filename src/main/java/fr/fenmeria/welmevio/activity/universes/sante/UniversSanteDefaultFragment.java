/*
 * Shows the default health universe screen and its call and opening-hours actions. onCreateView
 * inflates the layout and binds the views with ButterKnife, then refreshContent reads the home
 * model from SessionManager. Depending on whether the user holds only a health contract, only a
 * medical contract, or something else, refreshContent shows or hides the MSA info block, the call
 * button and the hours block. A tap on the call button opens one of three dialogs, chosen by the
 * demo-account flag and by whether the health line is open today. A tap on the timetable link
 * passes the opening hours to OpenHoursDialogFragment as JSON.
 */
package fr.fenmeria.welmevio.activity.universes.sante;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;

import app.contract.HomeContractUtils;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.dialog.OpenHoursDialogFragment;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

public class UniversSanteDefaultFragment extends Fragment {

    @BindView(R.id.univers_default_screen)
    View universeDefaultScreenPanel;

    @BindView(R.id.layout_universe_call_tv_discover)
    protected TextView tvDiscover;

    @BindView(R.id.layout_universe_call_tv_infos)
    protected TextView tvInfos;

    @BindView(R.id.layout_gradient_button_iv)
    protected ImageView ivGradientButton;

    @BindView(R.id.layout_gradient_button_tv)
    protected TextView tvGradientButton;

    @BindView(R.id.layout_universe_call_tv_today)
    protected TextView tvToday;

    @BindView(R.id.layout_universe_call_tv_infos_msa)
    protected View infosMsaLayout;

    @BindView(R.id.layout_gradient_button_ll)
    protected View gradientButtonLayout;

    @BindView(R.id.layout_hours)
    protected View hoursLayout;

    @BindView(R.id.layout_universe_call_tv_infos_msa_title)
    protected TextView callInfoMsaTitle;

    @BindView(R.id.layout_universe_call_tv_infos_msa_title_else)
    protected TextView callInfoMsaTitleElse;

    /**
     * Returned by ButterKnife.bind and held so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    /**
     * Takes no arguments; the fragment gets all its data from the SessionManager singleton.
     */
    public static UniversSanteDefaultFragment newInstance() {
        return new UniversSanteDefaultFragment();
    }

    /**
     * Needs the bound views, so it runs in onCreateView only after ButterKnife.bind.
     */
    private void refreshContent() {
        universeDefaultScreenPanel.setVisibility(View.VISIBLE);
        tvDiscover.setVisibility(View.GONE);
        // getText keeps any styling in the string resource, unlike getString.
        tvInfos.setText(getResources().getText(R.string.act_universes_infos_sante));
        setupGradientButton(getResources().getString(R.string.sante_button_title), R.drawable.ic_joindre, R.color.univers_sante_light, R.color.univers_sante_dark, R.color.univers_sante_title);

        AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();
        // Only the first matching case is applied. Health-only hides the MSA block and shows the
        // call button and hours. Medical-only shows the MSA block but hides both the call button
        // and the hours.
        if (HomeContractUtils.isSanteOnly(accueilModel)) {
            infosMsaLayout.setVisibility(View.GONE);
            callInfoMsaTitle.setVisibility(View.GONE);
            callInfoMsaTitleElse.setVisibility(View.GONE);
            gradientButtonLayout.setVisibility(View.VISIBLE);
            hoursLayout.setVisibility(View.VISIBLE);
        } else if (HomeContractUtils.isMedicalOnly(accueilModel)) {
            infosMsaLayout.setVisibility(View.VISIBLE);
            callInfoMsaTitle.setVisibility(View.GONE);
            callInfoMsaTitleElse.setVisibility(View.GONE);
            gradientButtonLayout.setVisibility(View.GONE);
            hoursLayout.setVisibility(View.GONE);
        } else {
            // Covers any model that matches neither "only" case. Everything is shown, and the MSA
            // title visibility depends on finding a medical contract below.
            infosMsaLayout.setVisibility(View.VISIBLE);
            callInfoMsaTitleElse.setVisibility(View.VISIBLE);
            gradientButtonLayout.setVisibility(View.VISIBLE);
            hoursLayout.setVisibility(View.VISIBLE);

            Contract medicalContract = HomeContractUtils.findMedicalContract(accueilModel);
            if (medicalContract != null) {
                callInfoMsaTitle.setVisibility(View.VISIBLE);
                // The title is the resource text, one space, then the contract's getIdElCnt value.
                // For example, text "Contrat" with value "123" gives "Contrat 123".
                callInfoMsaTitle.setText(getString(R.string.act_universes_infos_sante_msa_title)
                        + ' ' + medicalContract.getIdElCnt());
            } else {
                callInfoMsaTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the three color resource ids into color ints. It then builds a pressed-state drawable
     * with the arguments in the order light, text, dark, and applies the icon, title and text
     * color.
     */
    public void setupGradientButton(final String buttonTitle, int iconId, int lightColor, int darkColor, int textColor) {
        int colorFrom = getResources().getColor(lightColor);
        int colorTo = getResources().getColor(darkColor);
        int colorText = getResources().getColor(textColor);
        ivGradientButton.setBackgroundDrawable(DrawableUtils.createPressedDrawable(colorFrom, colorText, colorTo));
        ivGradientButton.setImageResource(iconId);
        tvGradientButton.setText(buttonTitle);
        tvGradientButton.setTextColor(colorText);
    }

    /**
     * The binding class wires this handler and casts the clicked view to LinearLayout. The
     * parameter itself is not used.
     */
    @OnClick(R.id.layout_gradient_button_ll)
    public void onCallButtonClicked(LinearLayout linearLayout) {
        showCallPopup();
    }

    @OnClick(R.id.layout_universe_call_tv_timetable)
    public void onTimetableButtonClicked(TextView textView) {
        showOpenHours();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.univers_sante_universe_call_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is nulled after use because a second unbind call would throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showOpenHours() {
        final AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        HomeContractUtils.getUniverseTitle(getActivity(), homeModel);

        // This chain requires the home model, its referentiels and its contacts declaration to be
        // non-null.
        UniversHoraire universHoraire = homeModel.getReferentiels().getContactsDeclaration().getUniversST();
        // serializeNulls keeps null fields as explicit JSON nulls in the string handed to the
        // dialog.
        String jsonValue = new GsonBuilder().serializeNulls().create().toJson(universHoraire);
        OpenHoursDialogFragment.newInstance(jsonValue, getString(R.string.universe_sante)).show(getFragmentManager(), "openHours");
    }

    public void showCallPopup() {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();

        // A person whose getCptDemo equals "O" gets the demo dialog and no call option.
        if ((personne != null) && (personne.getCptDemo() != null) && "O".equals(personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(getActivity(),
                    getString(R.string.cpt_demo_title),
                    getString(R.string.cpt_demo_call),
                    getString(R.string.ok));
        } else {
            AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
            String universeTitle = HomeContractUtils.getUniverseTitle(getActivity(), homeModel);
            UniversHoraire universHoraire = homeModel.getReferentiels().getContactsDeclaration().getUniversST();
            // The call dialog appears only when hours data exist and HoursUtils reports the line
            // open today. Otherwise the closed message below is shown.
            if ((universHoraire != null) && HoursUtils.isOpenToday(universHoraire)) {
                String appendNumber = "";
                // A non-empty getLiTyNoTel value such as "ABC" becomes "(ABC)". A null or empty
                // value leaves appendNumber as "".
                if ((universHoraire.getLiTyNoTel() != null) && !universHoraire.getLiTyNoTel().isEmpty()) {
                    appendNumber = "(" + universHoraire.getLiTyNoTel() + ")";
                }

                // Passes the phone number and the universe title as well as the texts. The number
                // and appendNumber fill the placeholders of the assistance message.
                AlertDialogs.showSanteDialog(getActivity(),
                        getString(R.string.popup_title_gest_contract_sante),
                        getString(R.string.popup_gest_contract_msg),
                        getString(R.string.popup_title_join_fenmeria_sante_full),
                        getString(R.string.popup_call_univers_msg_sante, universHoraire.getLiTyNoTel()),
                        getString(R.string.popup_call_assistance_notel_msg, universHoraire.getNoTel(), appendNumber),
                        universHoraire.getNoTel(),
                        universeTitle,
                        true);

            } else {
                AlertDialogs.showTitledDialog(getActivity(),
                        getString(R.string.popup_title_join_fenmeria_sante),
                        getString(R.string.popup_call_univers_msg_close),
                        getString(R.string.ok));
            }
        }
    }
}
