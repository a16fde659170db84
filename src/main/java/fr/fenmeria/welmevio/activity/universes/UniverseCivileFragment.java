/*
 * Builds the RC universe screen. It shows a gradient declare button that opens
 * DeclaContractsActivity, followed by history lists for stored declarations and for session
 * claims. onAttach styles the header of a hosting UniversesActivity, and onCreateView binds the
 * views through ButterKnife, fills the text and button, and logs a screen event. onResume rebuilds
 * every list from AppPreferences and SessionManager each time the fragment resumes. Claims are
 * split by isIARDSinister into a main list and a legal protection list, each with a singular or
 * plural header. The fragment is the MessageListener handed to the claim adapters and forwards
 * their messages to callPj.
 */
package fr.fenmeria.welmevio.activity.universes;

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
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CallHelperKt;
import app.util.ContextExtensionsKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.adapter.DeclaHistoAdapter;
import fr.fenmeria.welmevio.adapter.DallalioHistoAdapter;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.DallalioHisto;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import listeners.MessageListener;

public class UniverseCivileFragment extends Fragment implements MessageListener {

    @BindView(R.id.layout_universe_form_tv_infos)
    TextView tvInfos;
    @BindView(R.id.layout_gradient_button_iv)
    ImageView ivGradientButton;
    @BindView(R.id.layout_gradient_button_tv)
    TextView tvGradientButton;

    @BindView(R.id.declarationContainer)
    protected LinearLayout declarationContainer;
    @BindView(R.id.declarationHeader)
    protected TextView declarationHeaderTV;
    @BindView(R.id.dividerLine)
    protected View dividerLine;
    @BindView(R.id.declarationsRV)
    protected RecyclerView declarationsRV;

    @BindView(R.id.dallalioContainer)
    protected LinearLayout dallalioContainer;

    @BindView(R.id.dallalioHeader)
    protected TextView dallalioHeader;

    @BindView(R.id.dividerLineDallalio)
    protected View dividerLineDallalio;

    @BindView(R.id.sinistresRV)
    protected RecyclerView sinistresRV;

    @BindView(R.id.dallalio_pj_container)
    protected LinearLayout dallalioPjContainer;

    @BindView(R.id.dallalio_pj_header)
    protected TextView dallalioPjHeader;

    @BindView(R.id.divider_line_dallalio)
    protected View dividerLinePjDallalio;

    @BindView(R.id.sinistres_pj_rv)
    protected RecyclerView sinistresPjRV;

    @BindView(R.id.declare_tiles_title_tv)
    protected TextView declareTitleTv;

    @BindView(R.id.declare_tiles_title_line)
    protected View declareTitleLine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check means any other host is left unstyled instead of failing on the
        // cast.
        if (context instanceof UniversesActivity) {
            UniversesActivity activity = (UniversesActivity) context;
            activity.setLoadingStyle(
                    R.color.univers_civile_light,
                    R.color.univers_civile_dark,
                    R.drawable.header_univers_rc,
                    R.color.univers_civile_background_transparent,
                    R.string.act_universes_civile_title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_universe_form_main, container, false);
        // Every @BindView field stays null until this bind runs, so it must precede the text and
        // button setup below.
        ButterKnife.bind(this, view);

        tvInfos.setText(getResources().getText(R.string.act_universes_infos_civile));

        setupGradientButton("DECLARER UN DALLALIO",
                R.drawable.ic_declarer,
                R.color.univers_civile_light,
                R.color.univers_civile_dark,
                R.color.univers_civile_title);

        // The screen event is logged on every view creation, tagged with the sinister and rc
        // chapter keys.
        ContextExtensionsKt.trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_sinister_declaration),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_rc),
                "");
        return view;
    }

    @OnClick(R.id.layout_gradient_button_ll)
    public void onFormButtonClicked(LinearLayout declareButton) {
        // The universe code "RC" and EVENT_RC select the RC claim flow in the contracts screen.
        DeclaContractsActivity.start(getContext(), "RC", ClaimEventType.EVENT_RC);

    }


    /**
     * Resolves the three colour ids to ints and builds a pressed-state background from the start,
     * text and end colours. The declare title and its line always get the civile dark colour,
     * whatever the arguments are.
     */
    private void setupGradientButton(String value, int iconResId,
                                     int colorStartId, int colorEndId, int textColorId) {

        int colorStart = getResources().getColor(colorStartId);
        int colorEnd = getResources().getColor(colorEndId);
        int textColor = getResources().getColor(textColorId);

        ivGradientButton.setBackgroundDrawable(
                DrawableUtils.createPressedDrawable(colorStart, textColor, colorEnd));

        ivGradientButton.setImageResource(iconResId);
        tvGradientButton.setText(value);
        tvGradientButton.setTextColor(textColor);
        declareTitleTv.setTextColor(getResources().getColor(R.color.univers_civile_dark));
        declareTitleLine.setBackgroundColor(getResources().getColor(R.color.univers_civile_dark));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets data changed while the fragment was paused, such as a new
        // declaration, show when the user comes back.
        loadHistory();
    }

    private void loadHistory() {
        AppPreferences appPreferences = AppPreferences.getInstance();

        List<HistoDecla> histoDeclas = appPreferences.getDeclasForUnivers("RC");
        showDeclarations(histoDeclas);

        // The for-each needs a non-null list here, because a null result would throw before any
        // view is updated.
        List<ResponseDallalio> sinistres = SessionManager.getInstance().getSinistresByUnivers("RC");
        List<DallalioHisto> histos = new ArrayList<>();

        for (ResponseDallalio dallalio : sinistres) {
            histos.add(new DallalioHisto(dallalio,R.color.univers_civile_dark));
        }

        updateSinistres(histos);

        // && binds tighter than ||, so this reads as (at least one non-null declaration or at
        // least one claim) and a UniversesActivity host. For example, zero declarations and two
        // claims give padding 25. Nothing here resets the padding when both lists are empty.
        if ((histoDeclas != null
                && histoDeclas.size() >= 1 || histos.size() >= 1)
                && getActivity() instanceof UniversesActivity) {
            ((UniversesActivity)getActivity()).setPlaceholderBottomPadding(25);
        }
    }

    private void showDeclarations(List<HistoDecla> histoDecla) {
        // A null list and an empty list are treated alike: the declaration block is hidden and its
        // adapter is left untouched.
        if (histoDecla != null && !histoDecla.isEmpty()) {
            bindDeclarations(histoDecla);
            declarationContainer.setVisibility(View.VISIBLE);
        } else {
            declarationContainer.setVisibility(View.GONE);
        }
    }

    private void updateSinistres(List<DallalioHisto> histos) {
        // With no claims, both the main claim container and the legal protection container are
        // hidden here.
        if(histos != null && !histos.isEmpty()) {
            splitSinistres(histos);
        } else {
            dallalioContainer.setVisibility(View.GONE);
            dallalioPjContainer.setVisibility(View.GONE);
        }
    }

    // IARD claims go to the main list, the others to the legal protection list
    private void splitSinistres(List<DallalioHisto> histos) {
        // Each claim lands in exactly one of the two lists. For example, three claims with two
        // IARD give a plural main header and a singular legal protection header.
        List<DallalioHisto> pjHistos = new ArrayList<>();
        List<DallalioHisto> rcHistos = new ArrayList<>();

        for(DallalioHisto histo : histos) {
            if(histo.isIARDSinister()) {
                rcHistos.add(histo);
            } else {
                pjHistos.add(histo);
            }
        }

        // Both lists are bound even when one is empty, so stale rows are replaced. The visibility
        // lines below then hide whichever container has nothing to show.
        showSinistres(rcHistos);
        showPjSinistres(pjHistos);
        dallalioContainer.setVisibility(rcHistos.isEmpty() ? View.GONE : View.VISIBLE);
        dallalioPjContainer.setVisibility(pjHistos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void bindDeclarations(List<HistoDecla> histoDecla) {
        // Sets the colour on the items in place before the adapter reads them, so each row uses
        // the civile dark colour.
        for (HistoDecla histoDeclaration : histoDecla) {
            histoDeclaration.setColor(R.color.univers_civile_dark);
        }

        // More than one entry gives the plural header and exactly one gives the singular. The
        // caller guarantees the list is non-empty.
        String accidentHistory = (histoDecla.size() > 1)
                ? getResources().getString(R.string.item_decla_histo_multiple)
                : getResources().getString(R.string.item_decla_histo_single);

        declarationHeaderTV.setText(accidentHistory);
        declarationHeaderTV.setTextColor(getResources().getColor(R.color.univers_civile_dark));
        dividerLine.setBackgroundColor(getResources().getColor(R.color.univers_civile_dark));

        RecyclerView.Adapter adapter = new DeclaHistoAdapter(getContext(), histoDecla);
        declarationsRV.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        declarationsRV.setLayoutManager(manager);
        // The size may change between reloads, and turning off nested scrolling keeps this list
        // from consuming scroll gestures as a nested child.
        declarationsRV.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(declarationsRV, false);

        // Logged each time declarations are bound, which means on every resume that finds at least
        // one.
        ContextExtensionsKt.trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_my_sinister_doc),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_rc),
                "");
    }

    private void showSinistres(List<DallalioHisto> histos) {
        // Any size other than more than one, an empty list included, gets the singular title. An
        // empty list's container is hidden by splitSinistres.
        String title = (histos.size() > 1) ? getResources().getString(R.string.item_dallalio_histo_multiple)
                : getResources().getString(R.string.item_dallalio_histo_single);

        bindDallalioList(histos, dallalioHeader, title, dividerLineDallalio, sinistresRV);
    }

    private void showPjSinistres(List<DallalioHisto> histos) {
        String title = (histos.size() > 1) ? getResources().getString(R.string.item_pj_dallalio_histo_multiple)
                : getResources().getString(R.string.item_pj_dallalio_histo_single);

        bindDallalioList(histos, dallalioPjHeader, title, dividerLinePjDallalio, sinistresPjRV);
    }

    /**
     * Shared by the main and legal protection claim lists. Each call installs a new adapter and a
     * new layout manager, and passes this fragment as the listener so that row actions reach
     * showMessage.
     */
    private void bindDallalioList(List<DallalioHisto> histos, TextView headerView, String title, View dividerLine, RecyclerView listView) {
        headerView.setText(title);
        headerView.setTextColor(getResources().getColor(R.color.univers_civile_dark));
        dividerLine.setBackgroundColor(getResources().getColor(R.color.univers_civile_dark));

        RecyclerView.Adapter adapter = new DallalioHistoAdapter(getContext(), histos, "RC", this);
        listView.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(manager);
        listView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(listView, false);
    }

    @Override
    public void showMessage(String message) {
        // A detached fragment has no activity, so the message is dropped rather than passed to
        // callPj.
        if(getActivity() != null){
            CallHelperKt.callPj(getActivity(), message);
        }
    }
}
