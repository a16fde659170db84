/*
 * Shows the school guarantee universe. onAttach styles the host's header, and onCreateView
 * inflates the shared form layout, caches its views, colors the declare button and logs a screen
 * event. onResume then rebuilds both history blocks through loadHistory, which reads local
 * declarations from AppPreferences and claims from SessionManager, both keyed by "GS". Each block
 * is shown only when its list has rows. Claim rows call back through showMessage, which passes the
 * text to callPj.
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

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.adapter.DallalioHistoAdapter;
import fr.fenmeria.welmevio.adapter.DeclaHistoAdapter;
import fr.fenmeria.welmevio.model.DallalioHisto;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import listeners.MessageListener;

/**
 * School guarantee screen ("GS"), loaded by name by UniversesActivity (universe 10). Same form
 * layout as the civil liability screen: the declare button, the local declarations and the
 * claims of the universe.
 */
public class UniverseGarantieScolaireFragment extends Fragment implements MessageListener {

    /**
     * These are cached in onCreateView and read by loadHistory and the bind methods, so they are
     * only usable once the view exists.
     */
    private TextView declarationHeaderTV;
    private View dividerLine;
    private RecyclerView declarationsRV;
    private LinearLayout declarationContainer;
    private LinearLayout dallalioContainer;
    private TextView dallalioHeader;
    private View dividerLineDallalio;
    private RecyclerView sinistresRV;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The header is styled only when the host is UniversesActivity.
        if (context instanceof UniversesActivity) {
            ((UniversesActivity) context).setLoadingStyle(
                    R.color.univers_scolaire_light,
                    R.color.univers_scolaire_dark,
                    R.drawable.header_univers_gs,
                    R.color.univers_scolaire_background_transparent,
                    R.string.universe_garantie_scolaire);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_fragment_universe_form_main, container, false);

        ((TextView) view.findViewById(R.id.layout_universe_form_tv_infos)).setText(getResources().getText(R.string.act_universes_infos_scolaire));
        declarationContainer = view.findViewById(R.id.declarationContainer);
        declarationHeaderTV = view.findViewById(R.id.declarationHeader);
        dividerLine = view.findViewById(R.id.dividerLine);
        declarationsRV = view.findViewById(R.id.declarationsRV);
        dallalioContainer = view.findViewById(R.id.dallalioContainer);
        dallalioHeader = view.findViewById(R.id.dallalioHeader);
        dividerLineDallalio = view.findViewById(R.id.dividerLineDallalio);
        sinistresRV = view.findViewById(R.id.sinistresRV);
        // This universe has no legal protection claims block.
        view.findViewById(R.id.dallalio_pj_container).setVisibility(View.GONE);

        // Colors are resolved to color values here, not resource ids, because
        // createPressedDrawable and setTextColor take values.
        int colorStart = getResources().getColor(R.color.univers_scolaire_light);
        int colorEnd = getResources().getColor(R.color.univers_scolaire_dark);
        int textColor = getResources().getColor(R.color.univers_scolaire_title);
        ImageView ivGradientButton = view.findViewById(R.id.layout_gradient_button_iv);
        ivGradientButton.setBackgroundDrawable(DrawableUtils.createPressedDrawable(colorStart, textColor, colorEnd));
        ivGradientButton.setImageResource(R.drawable.ic_declarer);
        TextView tvGradientButton = view.findViewById(R.id.layout_gradient_button_tv);
        tvGradientButton.setText("DECLARER UN DALLALIO");
        tvGradientButton.setTextColor(textColor);
        ((TextView) view.findViewById(R.id.declare_tiles_title_tv)).setTextColor(colorEnd);
        view.findViewById(R.id.declare_tiles_title_line).setBackgroundColor(colorEnd);

        // Opens the declaration flow for "GS" with its matching event type.
        view.findViewById(R.id.layout_gradient_button_ll).setOnClickListener(v ->
                DeclaContractsActivity.start(getContext(), "GS", ClaimEventType.EVENT_GS));

        // The screen event is sent each time the view is created, not on every resume.
        ContextExtensionsKt.trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_sinister_declaration),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_school_guaranty),
                "");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so declarations and claims added meanwhile show on return.
        loadHistory();
    }

    private void loadHistory() {
        // A null result and an empty list are handled alike: the declarations block is hidden.
        List<HistoDecla> histoDeclas = AppPreferences.getInstance().getDeclasForUnivers("GS");
        if (histoDeclas != null && !histoDeclas.isEmpty()) {
            bindDeclarations(histoDeclas);
            declarationContainer.setVisibility(View.VISIBLE);
        } else {
            declarationContainer.setVisibility(View.GONE);
        }

        List<DallalioHisto> histos = new ArrayList<>();
        for (ResponseDallalio dallalio : SessionManager.getInstance().getSinistresByUnivers("GS")) {
            // Each claim is wrapped with this universe's dark color so its row is drawn in the
            // screen's color.
            histos.add(new DallalioHisto(dallalio, R.color.univers_scolaire_dark));
        }
        if (!histos.isEmpty()) {
            bindSinistres(histos);
            dallalioContainer.setVisibility(View.VISIBLE);
        } else {
            dallalioContainer.setVisibility(View.GONE);
        }

        // The host is asked for a bottom padding of 25 only when at least one block has rows. With
        // both lists empty, the padding is left as it was. The inner parentheses make the
        // instanceof check apply to both cases.
        if ((histoDeclas != null && !histoDeclas.isEmpty() || !histos.isEmpty())
                && getActivity() instanceof UniversesActivity) {
            ((UniversesActivity) getActivity()).setPlaceholderBottomPadding(25);
        }
    }

    private void bindDeclarations(List<HistoDecla> histoDecla) {
        // The color is set on the HistoDecla objects read from AppPreferences, so
        // DeclaHistoAdapter draws each row in this universe's color.
        for (HistoDecla histoDeclaration : histoDecla) {
            histoDeclaration.setColor(R.color.univers_scolaire_dark);
        }
        // The plural header is used for two or more rows and the singular for exactly one. Zero
        // never reaches here, because loadHistory calls this only with a non-empty list.
        declarationHeaderTV.setText(histoDecla.size() > 1
                ? getResources().getString(R.string.item_decla_histo_multiple)
                : getResources().getString(R.string.item_decla_histo_single));
        declarationHeaderTV.setTextColor(getResources().getColor(R.color.univers_scolaire_dark));
        dividerLine.setBackgroundColor(getResources().getColor(R.color.univers_scolaire_dark));

        // A new adapter and layout manager are set on every resume, replacing the previous ones
        // instead of updating them.
        declarationsRV.setAdapter(new DeclaHistoAdapter(getContext(), histoDecla));
        declarationsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        declarationsRV.setHasFixedSize(false);
        // Nested scrolling is off so the list does not scroll separately inside the page.
        ViewCompat.setNestedScrollingEnabled(declarationsRV, false);
    }

    private void bindSinistres(List<DallalioHisto> histos) {
        // Same wording rule as the declarations header: plural from two claims, singular for one.
        dallalioHeader.setText(histos.size() > 1
                ? getResources().getString(R.string.item_dallalio_histo_multiple)
                : getResources().getString(R.string.item_dallalio_histo_single));
        dallalioHeader.setTextColor(getResources().getColor(R.color.univers_scolaire_dark));
        dividerLineDallalio.setBackgroundColor(getResources().getColor(R.color.univers_scolaire_dark));

        // This fragment is the adapter's MessageListener, so a row's call reaches showMessage.
        sinistresRV.setAdapter(new DallalioHistoAdapter(getContext(), histos, "GS", this));
        sinistresRV.setLayoutManager(new LinearLayoutManager(getContext()));
        sinistresRV.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(sinistresRV, false);
    }

    @Override
    public void showMessage(String message) {
        // Skips the call when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            // The text from the claim row goes to callPj with the activity as its context.
            CallHelperKt.callPj(getActivity(), message);
        }
    }
}
