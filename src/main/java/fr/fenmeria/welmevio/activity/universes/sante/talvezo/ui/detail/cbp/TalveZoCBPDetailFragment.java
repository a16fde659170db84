/*
 * Shows the detail panel for one health professional. The fragment is created empty and given a
 * Professional and an optional close listener through setters. When its view is created, it binds
 * the views and fills them from that Professional. Filling decides whether the options section is
 * shown. When there are no options, it hides that section, swaps the base-agreements arrow
 * drawable and opens that section, and the noOptions flag then reverses how later toggles rotate
 * the arrow. Click handlers open an email app, a map route, a call or demo dialog or the
 * advantages dialog, or ask the listener to close the panel.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.ui.detail.cbp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.talvezo.model.Professional;
import app.talvezo.model.AddressFormatter;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.OptionsProSanteAdapter;
import fr.fenmeria.welmevio.dialog.AvantageProSanteDialogFragment;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.cachapa.expandablelayout.ExpandableLayout;

import sso.webview.OnCloseListener;

public class TalveZoCBPDetailFragment extends Fragment {

    /**
     * Set only by populateView when the professional has no options. toggleAccords reads it to
     * pick which angle means closed, because in that case the arrow drawable was switched to the
     * up icon.
     */
    private boolean noOptions;

    /*
     ------- binding ----------
     */

    @BindView(R.id.imageViewCBP)
    protected ImageView imageViewCBP;

    @BindView(R.id.namePro)
    protected RobotoTextView namePro;

    @BindView(R.id.typePro)
    protected RobotoTextView typePro;

    @BindView(R.id.distantPro)
    protected RobotoTextView distantPro;

    @BindView(R.id.textCBP)
    protected RobotoTextView textCBP;

    @BindView(R.id.adresseTV)
    protected RobotoTextView adresseTV;

    @BindView(R.id.emailTV)
    protected RobotoTextView emailTV;

    @BindView(R.id.telTV)
    protected RobotoTextView telTV;

    @BindView(R.id.telIV)
    protected ImageView telIV;

    @BindView(R.id.accordBaseTV)
    protected RobotoTextView accordBaseTV;

    @BindView(R.id.accordBaseArrow)
    protected ImageView accordBaseArrow;

    @BindView(R.id.accordsBaseEL)
    protected ExpandableLayout accordsBaseEL;

    @BindView(R.id.optionsTV)
    protected RobotoTextView optionsTV;

    @BindView(R.id.optionsArrow)
    protected ImageView optionsArrow;

    @BindView(R.id.optionsEL)
    protected ExpandableLayout optionsEL;

    @BindView(R.id.dividerLine3)
    protected View dividerLine3;

    @BindView(R.id.optionsRV)
    protected RecyclerView optionRV;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null outside that window.
     */
    private Unbinder unbinder;

    private OnCloseListener listener;
    private Professional professional;
    /**
     * Becomes true when the professional's type equals "Audioprothésiste", ignoring case, and is
     * passed to the advantages dialog; nothing sets it back to false.
     */
    private boolean isAudioprothesiste = false;

    /*
     --------- Définition du fragment ----------------
     */
    public TalveZoCBPDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty: the professional and the listener are not stored in it and
     * must be supplied through setProfessional and setListener.
     */
    public static TalveZoCBPDetailFragment newInstance() {
        TalveZoCBPDetailFragment fragment = new TalveZoCBPDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // ---------------------- Cycle de vie ---------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // populateView runs right after binding, so setProfessional must be called before the view
        // is created; with a null professional the views stay unfilled.
        View v = inflater.inflate(R.layout.fragment_localize_professional_details, container, false);
        unbinder = ButterKnife.bind(this, v);
        populateView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the click listeners; a second unbind on the same
        // Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    /*
     --------- gestion des automatismes ----------------
     */
    private void setOptionsVisibility(int visible) {
        // Shows or hides the four options widgets together, and sets up the list in both cases.
        optionsTV.setVisibility(visible);
        optionsEL.setVisibility(visible);
        dividerLine3.setVisibility(visible);
        optionsArrow.setVisibility(visible);
        // A vertical LinearLayoutManager with nested scrolling disabled lets the RecyclerView
        // scroll with its enclosing layout instead of on its own; the adapter is then built over
        // the professional's options list.
        optionRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionRV.setNestedScrollingEnabled(false);

        OptionsProSanteAdapter optionAdapter = new OptionsProSanteAdapter(getActivity(), professional.getOptions());
        optionRV.setAdapter(optionAdapter);
    }

    private void populateView() {

        if (professional != null) {

            if ("Audioprothésiste".equalsIgnoreCase(professional.getType())) {
                isAudioprothesiste = true;
            }

            // getName must not be null here, or toUpperCase throws; upper-casing uses the default
            // locale.
            namePro.setText(professional.getName().toUpperCase());
            typePro.setText(professional.getType());

            setupCbpText();

            // The distance is inserted into a format string from resources, so the placeholder
            // there must accept the type that getDistance returns.
            distantPro.setText(String.format(getResources().getString(R.string.act_localize_pro_details_distance), professional.getDistance()));

            String formattedAdress = AddressFormatter.formatAddress(professional);
            adresseTV.setText(formattedAdress);

            emailTV.setText(professional.getEmail());

            // A null or empty phone hides both the number and its icon; otherwise the number is
            // shown as is.
            if (professional.getPhone() == null || professional.getPhone().isEmpty()) {
                telTV.setVisibility(View.GONE);
                telIV.setVisibility(View.GONE);
            } else {
                telTV.setText(professional.getPhone());
            }

            // si les options sont vides ont cache le champ et ont agrandis les autre display
            if (professional.getOptions() == null || professional.getOptions().isEmpty()) {
                // ont ouvre les accords de base
                if (getActivity() != null) {
                    // Swaps in the up icon, so that toggleAccords later uses setArrowUp's reversed
                    // angles for this arrow.
                    accordBaseArrow.setImageResource(R.drawable.ic_go_up);
                }
                noOptions = true;
                setOptionsVisibility(View.GONE);
                // Opens the base agreements with isInitial true: if they start collapsed,
                // toggleAccords expands them and returns before rotating, which leaves the up
                // drawable unrotated.
                toggleAccords(true);
            } else {
                setOptionsVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends the clickable phrase after a space and spans only that phrase. Example: a
     * 10-character text and a 5-character phrase give a 16-character string with the span from 11
     * to 16. indexOf returns the first match, so the span starts earlier if the leading text
     * already contains the phrase.
     */
    private void setupCbpText() {
        String text = getString(R.string.act_localize_pro_details_cbp_text);
        String clickableText = getString(R.string.act_localize_pro_details_cbp_clickable_text);
        String fullText = text + " " + clickableText;
        int start = fullText.indexOf(clickableText);
        int end = start + clickableText.length();

        SpannableString textWithClickable = new SpannableString(fullText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Action à exécuter lors du clic sur le texte cliquable
                showAvantageDialog();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // pas de soulignement du texte cliquable
                ds.setUnderlineText(false);
            }
        };

        textWithClickable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textCBP.setText(textWithClickable);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // onClick never fires. The transparent highlight hides the press colour.
        textCBP.setMovementMethod(LinkMovementMethod.getInstance());
        textCBP.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Flips the base agreements section and its arrow; isClosed ends true only when the section
     * was expanded and is now collapsing. With options, setArrowDown gives 0 degrees when closed
     * and 180 when open. Without options, setArrowUp gives 180 when closed and 0 when open,
     * matching the up drawable. On the initial call, an expand returns before any rotation.
     */
    private void toggleAccords(boolean isInitial) {
        boolean isClosed = true;
        if (accordsBaseEL.isExpanded()) {
            accordsBaseEL.collapse();
        } else {
            isClosed = false;
            accordsBaseEL.expand();
            if (isInitial) return;
        }
        // permute les sens si les option etait vides
        if (noOptions)
            setArrowUp(isClosed, accordBaseArrow);
        else
            setArrowDown(isClosed, accordBaseArrow);
    }

    /**
     * Same toggle for the options section, which always uses setArrowDown: 0 degrees once
     * collapsed and 180 once expanded.
     */
    private void toggleOptions() {
        boolean isClosed = false;
        if (optionsEL.isExpanded()) {
            optionsEL.collapse();
            isClosed = true;
        } else {
            optionsEL.expand();
        }
        setArrowDown(isClosed, optionsArrow);
    }

    /*
     *  Support methods
     */
    private void setArrowDown(boolean value, ImageView v) {
        rotateArrow(value ? 0 : 180, v);
    }

    private void setArrowUp(boolean value, ImageView v) {
        rotateArrow(value ? 180 : 0, v);
    }

    /**
     * The MATRIX scale type is needed for setImageMatrix to take effect. The pivot is the centre
     * of the drawable bounds, found with integer division; for example, 48 by 48 bounds rotate
     * about 24,24. The view must already hold a drawable, or getDrawable returns null here.
     */
    private void rotateArrow(float value, ImageView imgView) {
        Matrix matrix = new Matrix();
        imgView.setScaleType(ImageView.ScaleType.MATRIX);
        matrix.postRotate(value, imgView.getDrawable().getBounds().width() / 2, imgView.getDrawable().getBounds().height() / 2);
        imgView.setImageMatrix(matrix);
    }

    /*
     *  Actions
     */

    @OnClick({R.id.accordBaseTV, R.id.accordBaseArrow})
    public void handleAccordsClick() {
        // Bound to both the title and the arrow; isInitial false means every tap rotates the
        // arrow.
        toggleAccords(false);
    }

    @OnClick(R.id.emailTV)
    public void handleMailClick() {
        // resolveActivity skips the launch when no app handles mailto, so no
        // ActivityNotFoundException is raised; the address is URI-encoded before it is appended to
        // the scheme.
        if (getActivity() != null && professional != null) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + Uri.encode(professional.getEmail())));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(intent);
            }
        }
    }

    @OnClick({R.id.optionsTV, R.id.optionsArrow})
    public void handleOptionClick() {
        toggleOptions();
    }

    @OnClick(R.id.adresseTV)
    public void handleAdresseClick() {
        // Returns quietly when there is no location. The coordinates form a daddr query, e.g.
        // 45.1,3.2, and the intent names an explicit package and activity. On a device without
        // that app, ActivityNotFoundException is thrown, logged and otherwise ignored.
        try {
            if (professional == null || professional.getLocation() == null) {
                return;
            }
            String coords = professional.getLocation().getLatitude() + "," + professional.getLocation().getLongitude();
            String uri = "http://maps.google.com/maps?daddr=" + coords;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "exception thrown", e);
        }
    }

    @OnClick(R.id.telTV)
    public void handleTelClick() {

        if (getActivity() != null && professional != null) {

            // Demo accounts, where getCptDemo equals "O", get an informational dialog instead of
            // the call dialog.
            Personne personneModel = SessionManager.getInstance().getHomeModel().getPersonne();
            if (personneModel != null && personneModel.getCptDemo() != null && "O".equals(personneModel.getCptDemo())) {
                AlertDialogs.showTitledDialog(getActivity(), getString(R.string.cpt_demo_title), getString(R.string.cpt_demo_call), getString(R.string.ok));
            } else {
                try {
                    String proName = professional.getName();
                    // The number passed on is read back from telTV rather than from the
                    // professional, so it is whatever populateView displayed.
                    String prix = telTV.getText().toString();
                    AlertDialogs.showCallGarageDialog(getActivity(), getString(R.string.act_localize_pro_call_title), proName, prix);
                } catch (ActivityNotFoundException e) {
                    Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlert", e);
                }
            }
        }
    }

    @OnClick(R.id.close_detail_iv)
    public void handleCloseClick() {
        // ferme le panel
        if (listener != null)
            listener.onClose();
    }

    /*
     -----Helpers--------------------------------------------
     */

    // show the advantages dialog
    public void showAvantageDialog() {
        // Passes the isAudioprothesiste flag set by populateView. The dialog is shown only while a
        // fragment manager is available; otherwise the tap does nothing.
        DialogFragment dialog = AvantageProSanteDialogFragment.newInstance(isAudioprothesiste);
        if (this.getFragmentManager() != null) {
            dialog.show(this.getFragmentManager(), "avantage dialog");
        }
    }

    public void setListener(OnCloseListener listener) {
        // Optional: without a listener, handleCloseClick does nothing.
        this.listener = listener;
    }

    public void setProfessional(Professional professional) {
        // Must be called before the view is created, because only onCreateView reads it; a later
        // call does not refresh views that are already shown.
        this.professional = professional;
    }
}
