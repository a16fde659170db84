/*
 * Shows the contact screen for the "GL" universe. It fills a shared call layout with this
 * universe's text, colors, contract numbers and claim history, and offers call and opening-hours
 * actions. The universe's hours and phone data are read once from the session at construction and
 * reused by both click handlers. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, so all view work must happen between those two calls. Claims are reloaded on
 * every onResume, while onAttach restyles the hosting UniversesActivity before any view of this
 * fragment exists.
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

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CallHelperKt;
import app.util.ContractUtils;
import app.util.ContextExtensionsKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.DallalioHistoAdapter;
import fr.fenmeria.welmevio.dialog.OpenHoursDialogFragment;
import fr.fenmeria.welmevio.model.DallalioHisto;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import listeners.MessageListener;

public class UniverseLocativeFragment extends Fragment implements MessageListener {

    @BindView(R.id.layout_universe_call_tv_discover)
    TextView tvDiscover;

    @BindView(R.id.layout_universe_call_tv_infos)
    TextView tvInfos;

    @BindView(R.id.layout_gradient_button_iv)
    ImageView ivGradientButton;

    @BindView(R.id.layout_gradient_button_tv)
    TextView tvGradientButton;

    @BindView(R.id.layout_universe_call_tv_today)
    TextView tvToday;


    @BindView(R.id.contractNumberTV)
    TextView tvContractNumber;

    @BindView(R.id.dallalioContainer)
    protected LinearLayout dallalioContainer;

    @BindView(R.id.dallalioHeader)
    protected TextView dallalioHeader;

    @BindView(R.id.dividerLineDallalio)
    protected View dividerLineDallalio;

    @BindView(R.id.sinistresRV)
    protected RecyclerView sinistresRV;


    @BindView(R.id.declare_tiles_title_tv)
    protected TextView declareTitleTv;

    @BindView(R.id.declare_tiles_title_line)
    protected View declareTitleLine;

    /**
     * Hours and phone data for this universe, taken from the session's contact referential. The
     * call button reads it, and the timetable dialog receives it serialized whole.
     */
    private UniversHoraire universe;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound view fields
     * and click listeners; it is set to null afterwards.
     */
    private Unbinder unbinder;

    /**
     * Reads the universe eagerly, so the session's home model and its referentials must already be
     * loaded when the fragment is instantiated.
     */
    public UniverseLocativeFragment() {
        universe = SessionManager.getInstance().getHomeModel().getReferentiels().getContactsDeclaration().getUniversGL();
    }



    /**
     * Picks one of three dialogs: a demo notice for demo accounts, a call dialog when the universe
     * is open today, or a closed notice otherwise.
     */
    @OnClick(R.id.layout_gradient_button_ll)
    public void onCallButtonClicked(final LinearLayout callButton) {
        Personne currentUser = SessionManager.getInstance().getHomeModel().getPersonne();
        // A demo account is one whose cptDemo equals "O". Any other value, a null value or a null
        // user takes the normal call path.
        if (currentUser != null && currentUser.getCptDemo() != null && "O".equals(currentUser.getCptDemo())){
            //Show demo information
            AlertDialogs.showTitledDialog(getActivity(),getString(R.string.cpt_demo_title), getString(R.string.cpt_demo_call),getString(R.string.ok));
        }else{
            // HoursUtils decides from the universe's schedule; when it reports closed, no number
            // is offered.
            if (HoursUtils.isOpenToday(universe)) {
                String workingHoursToday = "";
                // The phone-type label is optional. When it is null or empty the suffix stays
                // empty; otherwise a label X becomes "(X)" and is passed as the second format
                // argument of the number message.
                if (universe.getLiTyNoTel() != null && !universe.getLiTyNoTel().isEmpty()) {
                    workingHoursToday = "(" + universe.getLiTyNoTel() + ")";
                }

                // The number to dial is getNoTel, tagged with "GL"; the final true is passed
                // through to AlertDialogs unchanged.
                AlertDialogs.showCallDialog(getActivity(), getString(R.string.popup_title_join_pacificia), getString(R.string.popup_call_univers_msg, universe.getLiTyNoTel()), getString(R.string.popup_call_assistance_notel_msg, universe.getNoTel(), workingHoursToday), universe.getNoTel(),
                        "GL",
                        true);
            } else {
                AlertDialogs.showTitledDialog(getActivity(),getString(R.string.popup_title_join_pacificia),getString(R.string.popup_call_univers_msg_close),getString(R.string.ok));
            }
        }
    }



    /**
     * Inflates the shared call layout without attaching it and binds the views. It then customises
     * the text, button and contract numbers, and sends a screen-view tracking event.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.layout_fragment_universe_call_main, container, false);

        // Binding must run before any bound field is touched below; until it does, every @BindView
        // field is null.
        unbinder = ButterKnife.bind(this, rootView);

        // Custom contents
        tvDiscover.setVisibility(View.GONE);
        tvInfos.setText(getResources().getText(R.string.act_universes_infos_locative));

        // Custom button

        applyButtonStyle("JOINDRE UN GESTIONNAIRE",
                R.drawable.ic_joindre,
                R.color.univers_locative_dark,
                R.color.univers_locative_light,
                R.color.univers_locative_title);

        // Custom contract numbers
        loadContractNumbers();

        // Tags commander
        ContextExtensionsKt.trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_rental_guaranty),
                "");

        return rootView;
    }

    /**
     * Unbinding nulls the view fields and detaches the click listeners. Resetting unbinder to null
     * keeps a second call from reaching unbind again, which would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Takes resource ids, not colors, and resolves each one to an ARGB int first. The dark and
     * light colors feed the pressed-state background and the title color styles the label. The
     * declaration heading always uses the dark locative color, whatever the arguments.
     */
    private void applyButtonStyle(String text, int icon, int dark, int light, int title) {
        int darkColor = getResources().getColor(dark);
        int lightColor = getResources().getColor(light);
        int titleColor = getResources().getColor(title);

        // The argument order is dark, title, light, which differs from this method's own parameter
        // order.
        ivGradientButton.setBackgroundDrawable(
                DrawableUtils.createPressedDrawable(darkColor, titleColor, lightColor)
        );

        ivGradientButton.setImageResource(icon);
        tvGradientButton.setText(text);
        tvGradientButton.setTextColor(titleColor);


        declareTitleTv.setTextColor(getResources().getColor(R.color.univers_locative_dark));
        declareTitleLine.setBackgroundColor(getResources().getColor(R.color.univers_locative_dark));
    }



    /**
     * Passes the universe to the dialog as a JSON string rather than as an object, together with
     * the localized universe name.
     */
    @OnClick(R.id.layout_universe_call_tv_timetable)
    public void onTimetableButtonClicked(final TextView tvTimetable) {
        // serializeNulls keeps null fields as explicit JSON nulls instead of dropping them from
        // the string.
        final Gson gson = new GsonBuilder().serializeNulls().create();
        OpenHoursDialogFragment dialogFragment = OpenHoursDialogFragment.newInstance(gson.toJson(universe), getString(R.string.universe_garantie_loc));
        // Shown through the FragmentManager this fragment is attached to, under the tag
        // "openHours".
        dialogFragment.show( getFragmentManager(), "openHours");
    }




    /**
     * Builds the contract label from the session's "GL" contract numbers, each formatted by
     * AppHelpers.formatGroupedNumber, then shows it in the title color.
     */
    private void loadContractNumbers() {
        StringBuilder text = new StringBuilder();

        List<String> contractNumbers = ContractUtils.getContractNumbers(SessionManager.getInstance().getHomeModel(), "GL");
        // Exactly one number gives the singular prefix followed by that number. Any other count,
        // zero included, uses the plural prefix and appends each number followed by a newline, so
        // numbers A and B give prefix, A, newline, B, newline.
        if (contractNumbers.size() == 1) {
            text.append(getString(R.string.universe_contract_number_one)).append(AppHelpers.formatGroupedNumber(contractNumbers.get(0)));

        } else {
            text.append(getString(R.string.universe_contract_number_several));
            for (String s : contractNumbers) {
                text.append(AppHelpers.formatGroupedNumber(s)).append("\n");
            }
        }

        tvContractNumber.setVisibility(View.VISIBLE);
        tvContractNumber.setTextColor(getResources().getColor(R.color.univers_locative_title));
        tvContractNumber.setText(text.toString());
    }

    /**
     * Runs before onCreateView, so the host's header colors, image and title are set before this
     * fragment's view is built. Hosts other than UniversesActivity are left unstyled.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UniversesActivity) {
            ((UniversesActivity)context).setLoadingStyle(
                    R.color.univers_locative_light,
                    R.color.univers_locative_dark,
                    R.drawable.header_univers_gl,
                    R.color.univers_locative_background_transparent,
                    R.string.act_universes_locative_title);
        }
    }

    /**
     * Claims are reloaded on every resume, so returning to the screen reflects the session's
     * current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSinistres();
    }

    /**
     * Wraps each session claim for "GL" in a DallalioHisto with the dark locative color and hands
     * the list to showSinistres.
     */
    private void loadSinistres() {
        List<DallalioHisto> sinistres = new ArrayList<>();
        for (ResponseDallalio r : SessionManager.getInstance().getSinistresByUnivers("GL")) {
            sinistres.add(new DallalioHisto(r, R.color.univers_locative_dark));
        }
        showSinistres(sinistres);

        // With at least one claim, the host placeholder gets a bottom padding of 25. Nothing here
        // resets it when the list is empty.
        if (getActivity() instanceof UniversesActivity && sinistres.size() >= 1) {
            ((UniversesActivity)getActivity()).setPlaceholderBottomPadding(25);
        }
    }

    /**
     * A null or empty list hides the whole history block; otherwise the block is shown and filled.
     */
    private void showSinistres(List<DallalioHisto> sinistres) {
        if (sinistres != null && !sinistres.isEmpty()) {
            dallalioContainer.setVisibility(View.VISIBLE);
            displaySinistres(sinistres);
        } else {
            dallalioContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header text and colors, then installs a fresh adapter and layout manager on the
     * RecyclerView each time it is called.
     */
    private void displaySinistres(List<DallalioHisto> sinistres) {
        String header;
        for (DallalioHisto sh : sinistres) {
            sh.setColor(R.color.univers_locative_dark);
        }

        // Only more than one claim gets the plural header; a single claim gets the singular one.
        if (sinistres.size() > 1) {
            header = getResources().getString(R.string.item_dallalio_histo_multiple);
        } else {
            header = getResources().getString(R.string.item_dallalio_histo_single);
        }

        dallalioHeader.setText(header);
        dallalioHeader.setTextColor(getResources().getColor(R.color.univers_locative_dark));

        dividerLineDallalio.setBackgroundColor(getResources().getColor(R.color.univers_locative_dark));

        // The fragment is handed to the adapter as its MessageListener, so messages from the
        // adapter arrive in showMessage.
        DallalioHistoAdapter adapter = new DallalioHistoAdapter(getContext(), sinistres, "GL", this);
        sinistresRV.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        sinistresRV.setLayoutManager(layoutManager);
        // With nested scrolling off and fixed size disabled, the list does not scroll on its own
        // and its height follows its items.
        ViewCompat.setNestedScrollingEnabled(sinistresRV, false);
        sinistresRV.setHasFixedSize(false);
    }

    /**
     * Forwards the message to CallHelperKt.callPj with the host activity. When the fragment is
     * detached, getActivity is null and the message is dropped.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            CallHelperKt.callPj(getActivity(), message);
        }
    }
}
