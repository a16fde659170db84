/*
 * Builds the PJ universe screen on top of DisplayType. onAttach styles the header of a hosting
 * UniversesActivity, and onCreateView adds the PJ contract numbers after the parent creates the
 * view. When setPjContact is called, the contact text, the open-dossier header and the phone row
 * are filled. onResume loads the PJ claims from SessionManager into a single list whose adapter
 * reports back through showMessage to callPj. The call and timetable clicks delegate to
 * dialCallNumber and openTimetable from DisplayType.
 */
package fr.fenmeria.welmevio.activity.universes;

import app.util.ContractUtils;
import app.util.CallHelperKt;
import app.util.StringUtilsKt;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.DallalioHistoAdapter;
import fr.fenmeria.welmevio.model.DallalioHisto;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import universes.DisplayType;

import java.util.ArrayList;
import java.util.List;

import listeners.MessageListener;

public class UniverseJuridiqueFragment extends DisplayType implements MessageListener {
    @BindView(R.id.layout_universe_call_tv_today)
    protected TextView tvToday;
    @BindView(R.id.call_iv)
    protected ImageView callIv;
    @BindView(R.id.call_tv)
    protected RobotoTextView callTv;
    @BindView(R.id.openDossierLine)
    protected View openDossierLine;
    @BindView(R.id.openDossierHeader)
    protected TextView openDossierHeader;
    @BindView(R.id.contractNumberTV)
    protected TextView tvContractNumber;
    /**
     * Bound to the gradient button's text id, which here carries the PJ contact text.
     */
    @BindView(R.id.layout_gradient_button_tv)
    protected TextView pjContactTv;
    @BindView(R.id.dallalioContainer)
    protected LinearLayout dallalioContainer;
    @BindView(R.id.dallalioHeader)
    protected TextView dallalioHeader;
    @BindView(R.id.dividerLineDallalio)
    protected View dividerLineDallalio;
    @BindView(R.id.sinistresRV)
    protected RecyclerView sinistresRV;
    @BindView(R.id.declarationContainer)
    protected LinearLayout declarationContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The header is styled only when the host is UniversesActivity.
        if (context instanceof UniversesActivity) {
            ((UniversesActivity) context).setLoadingStyle(
                    R.color.univers_juridique_light,
                    R.color.univers_juridique_dark,
                    R.drawable.header_univers_pj,
                    R.color.univers_juridique_background_transparent,
                    R.string.act_universes_juridique_title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // showContractNumbers writes to tvContractNumber right away, so the parent's onCreateView
        // must leave the fields bound before it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showContractNumbers();
        return view;
    }

    private void showContractNumbers() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only contracts matching the "PJ" code in the session's home model are listed.
        List<String> contractNumbers = ContractUtils.getContractNumbers(SessionManager.getInstance().getHomeModel(), "PJ");
        // Exactly one number gets the singular label on the same line. Any other count, zero
        // included, gets the plural label followed by each number and a newline. For example, two
        // numbers give the label, the first number and a newline, then the second number and a
        // newline.
        if (contractNumbers.size() == 1) {
            stringBuilder.append(getString(R.string.universe_contract_number_one));
            stringBuilder.append(AppHelpers.formatGroupedNumber(contractNumbers.get(0)));
        } else {
            stringBuilder.append(getString(R.string.universe_contract_number_several));
            for (String contrat : contractNumbers) {
                stringBuilder.append(AppHelpers.formatGroupedNumber(contrat));
                stringBuilder.append("\n");
            }
        }
        // Shown whatever the count is, so zero numbers still display the plural label.
        tvContractNumber.setVisibility(View.VISIBLE);
        tvContractNumber.setTextColor(getResources().getColor(R.color.univers_juridique_title));
        tvContractNumber.setText(stringBuilder.toString());
    }

    @Override
    public void setPjContact(String pjContact, int btnBackgroundId, int gradientStartColorId, int gradientEndColorId, int textBtnPressedId) {
        int color = getResources().getColor(R.color.black);
        pjContactTv.setText(pjContact);
        pjContactTv.setTextColor(color);
        declarationContainer.setVisibility(View.GONE);
        showOpenDossier();
        showCallInfo();
    }

    private void showCallInfo() {
        // Each link in this chain must be non-null, which means the home model and its
        // referentiels must already be loaded in SessionManager.
        UniversHoraire universHoraire = SessionManager.getInstance().getHomeModel().getReferentiels().getContactsDeclaration().getUniversPJ();
        // The number is formatted first and the underline applied to the result, so the displayed
        // text is the formatted form.
        callTv.setText(StringUtilsKt.underline(StringUtilsKt.formatPhoneNumber(universHoraire.getNoTel())));
        callTv.setTextColor(getResources().getColor(R.color.univers_juridique_title));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_jp_appeler);
        // The icon is tinted with the same title colour as the phone text beside it.
        drawable = DrawableUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.univers_juridique_title));
        callIv.setImageDrawable(drawable);
    }

    private void showOpenDossier() {
        String title = getString(R.string.universe_open_dossier);
        openDossierHeader.setText(title);
        openDossierHeader.setTextColor(getResources().getColor(R.color.univers_juridique_title));
        openDossierLine.setBackgroundColor(getResources().getColor(R.color.univers_juridique_title));
    }


    @Override
    public void onResume() {
        super.onResume();

        loadSinistres();
    }

    /**
     * The padding is raised to 20 only when at least one PJ claim exists. The code never lowers it
     * again.
     */
    private void loadSinistres() {
        List<ResponseDallalio> sinistres = SessionManager.getInstance().getSinistresByUnivers("PJ");
        List<DallalioHisto> histos = new ArrayList<>();

        for(ResponseDallalio dallalio : sinistres) {
            histos.add(new DallalioHisto(dallalio, R.color.univers_juridique_title));
        }

        updateSinistres(histos);

        if(histos.size() >= 1
                && getActivity() instanceof UniversesActivity) {
            ((UniversesActivity)getActivity()).setPlaceholderBottomPadding(20);
        }
    }

    private void updateSinistres(List<DallalioHisto> histos) {
        // loadSinistres always passes a non-null list, so only emptiness decides visibility here.
        if(histos != null && !histos.isEmpty()) {
            dallalioContainer.setVisibility(View.VISIBLE);
            showSinistresList(histos);
        } else {
            dallalioContainer.setVisibility(View.GONE);
        }
    }

    private void showSinistresList(List<DallalioHisto> histos) {
        // Sets the colour on each item in place before the adapter reads it.
        for (DallalioHisto histoDeclaration : histos) {
            histoDeclaration.setColor(R.color.univers_juridique_title);
        }

        // More than one claim gives the plural PJ header, and exactly one gives the singular.
        String pjHistory = (histos.size() > 1)
                ? getResources().getString(R.string.item_pj_dallalio_histo_multiple)
                : getResources().getString(R.string.item_pj_dallalio_histo_single);

        dallalioHeader.setText(pjHistory);
        dallalioHeader.setTextColor(getResources().getColor(R.color.univers_juridique_title));
        dividerLineDallalio.setBackgroundColor(getResources().getColor(R.color.univers_juridique_title));

        RecyclerView.Adapter adapter = new DallalioHistoAdapter(getContext(), histos, "PJ", this);
        sinistresRV.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        sinistresRV.setLayoutManager(manager);
        // Nested scrolling is off so this list does not consume scroll gestures as a nested child.
        ViewCompat.setNestedScrollingEnabled(sinistresRV, false);
        sinistresRV.setHasFixedSize(false);
    }


    /**
     * The icon and the number text share this handler, so tapping either one dials.
     */
    @OnClick({R.id.call_iv, R.id.call_tv})
    public void onCallButtonClicked() {
        dialCallNumber();
    }

    @OnClick(R.id.layout_universe_call_tv_timetable)
    public void onTimetableButtonClicked(TextView button) {
        openTimetable();
    }

    @Override
    public void showMessage(String message) {
        // A detached fragment has no activity, so the message is dropped.
        if(getActivity() != null) {
            CallHelperKt.callPj(getActivity(), message);
        }
    }
}
