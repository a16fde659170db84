/*
 * Binds DeclaFormActivity's fields to views in its layout and routes clicks on eleven of those
 * views to the activity's handler methods, then undoes both on unbind. The constructor looks up
 * each view by resource id and stores it in the activity's field. Views that also get a handler
 * receive a DebouncingOnClickListener and are kept in a private field here as well. unbind may run
 * only once: it nulls the activity's fields, then detaches every listener through those private
 * copies, so no listener keeps calling or holding the activity.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.SmartTextView;
import fr.fenmeria.welmevio.views.TriangleView;

/**
 * Implements Unbinder, so whoever holds this instance can release the activity's bindings through
 * unbind.
 */
public class DeclaFormActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private DeclaFormActivity target;

    /**
     * Each of these eleven fields keeps a view that was given a click listener, so unbind can
     * still reach it after the activity's own fields have been nulled.
     */
    private View viewBloctel;
    private View viewAccident;
    private View viewYes;
    private View viewNo;
    private View viewDate;
    private View viewPhone;
    private View viewDispo;
    private View viewNext;
    private View viewToggle;
    private View viewOpen;
    private View viewResume;

    /**
     * source is the view tree searched for every id. Every lookup is required: a missing id or a
     * view of the wrong class throws at once, with the quoted field text in the message. A layout
     * change therefore fails here, not later as a null dereference inside the activity.
     */
    public DeclaFormActivity_ViewBinding(DeclaFormActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.llHiddenform = Utils.findRequiredViewAsType(source, R.id.act_decla_form_ll_hiddenform, "field 'llHiddenform'", LinearLayout.class);
        target.separatorTV = Utils.findRequiredViewAsType(source, R.id.or_text_separator, "field 'separatorTV'", TextView.class);
        target.tvTitleContract = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_contract, "field 'tvTitleContract'", TextView.class);
        target.tvTitleAccident = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_accident, "field 'tvTitleAccident'", TextView.class);
        target.tvTitleBlesses = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_blesses, "field 'tvTitleBlesses'", TextView.class);
        target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_date, "field 'tvTitleDate'", TextView.class);
        target.tvTitleCirconstances = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_circonstances, "field 'tvTitleCirconstances'", TextView.class);
        target.tvTitlePhotos = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_photos, "field 'tvTitlePhotos'", TextView.class);
        target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_phone, "field 'tvTitlePhone'", TextView.class);
        target.tvTitleDispos = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_title_dispos, "field 'tvTitleDispos'", TextView.class);
        // mPhotosTextTV and actDeclaFormCirconstancesInfo are typed as SmartTextView, so the views
        // at these ids must be that class or a subclass, or the cast check throws.
        target.mPhotosTextTV = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_photos, "field 'mPhotosTextTV'", SmartTextView.class);
        target.tvInfos1 = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_infos1, "field 'tvInfos1'", TextView.class);
        target.tvInfos2 = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_infos2, "field 'tvInfos2'", TextView.class);
        target.tvInfos3 = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_infos3, "field 'tvInfos3'", TextView.class);
        target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.act_decla_form_tv_contractnumber, "field 'tvContractNumber'", TextView.class);
        // A view with a handler is fetched untyped first, so the same object can be cast into the
        // activity field, remembered in viewBloctel and given the listener. The description names
        // both the field and the method, for the error message.
        View view = Utils.findRequiredView(source, R.id.act_decla_form_tv_title_bloctel, "field 'mBloctelTV' and method 'onBlocTelClicked'");
        target.mBloctelTV = Utils.castView(view, R.id.act_decla_form_tv_title_bloctel, "field 'mBloctelTV'", TextView.class);
        viewBloctel = view;
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // calling the activity after unbind nulls this.target, until unbind also removes the
        // listener. DebouncingOnClickListener filters out clicks that arrive in quick succession,
        // so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBlocTelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_decla_form_actv_accident, "field 'actvAccident' and method 'onAccidentFieldClicked'");
        target.actvAccident = Utils.castView(view, R.id.act_decla_form_actv_accident, "field 'actvAccident'", AutoCompleteTextView.class);
        viewAccident = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAccidentFieldClicked();
            }
        });
        target.rgBlesses = Utils.findRequiredViewAsType(source, R.id.act_decla_form_rg_blesses, "field 'rgBlesses'", RadioGroup.class);
        // rbYes and rbNo each get their own click handler, besides belonging to rgBlesses; the
        // group itself gets no listener here.
        view = Utils.findRequiredView(source, R.id.act_decla_form_rb_yes, "field 'rbYes' and method 'onYesRadioButtonClicked'");
        target.rbYes = Utils.castView(view, R.id.act_decla_form_rb_yes, "field 'rbYes'", RadioButton.class);
        viewYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onYesRadioButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_decla_form_rb_no, "field 'rbNo' and method 'onNoRadioButtonClicked'");
        target.rbNo = Utils.castView(view, R.id.act_decla_form_rb_no, "field 'rbNo'", RadioButton.class);
        viewNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNoRadioButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_decla_form_actv_date, "field 'actvDate' and method 'onDateFieldClicked'");
        target.actvDate = Utils.castView(view, R.id.act_decla_form_actv_date, "field 'actvDate'", AutoCompleteTextView.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDateFieldClicked();
            }
        });
        // Views without a handler, such as etCirconstances or rvPhotos, are only assigned; no
        // second reference is kept, since there is no listener to remove.
        target.etCirconstances = Utils.findRequiredViewAsType(source, R.id.act_decla_form_et_circonstances, "field 'etCirconstances'", EditText.class);
        target.actDeclaFormCirconstancesInfo = Utils.findRequiredViewAsType(source, R.id.act_decla_form_circonstances_info, "field 'actDeclaFormCirconstancesInfo'", SmartTextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.act_decla_form_rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.act_decla_form_et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_decla_form_ib_phone, "field 'ibPhone' and method 'onPhoneButtonClicked'");
        target.ibPhone = Utils.castView(view, R.id.act_decla_form_ib_phone, "field 'ibPhone'", ImageButton.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam converts the clicked view to the handler's ImageButton parameter; the
                // method names and indexes passed to it are only used in the error message if the
                // cast fails.
                target.onPhoneButtonClicked(Utils.<ImageButton>castParam(clicked, "doClick", 0, "onPhoneButtonClicked", 0, ImageButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.act_decla_form_actv_disponibilite, "field 'actvDispo' and method 'onDispoFieldClicked'");
        target.actvDispo = Utils.castView(view, R.id.act_decla_form_actv_disponibilite, "field 'actvDispo'", AutoCompleteTextView.class);
        viewDispo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDispoFieldClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_decla_form_bt_next, "field 'btNext' and method 'onNextButtonClicked'");
        target.btNext = Utils.castView(view, R.id.act_decla_form_bt_next, "field 'btNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // btNext reaches onNextButtonClicked as a Button through the same castParam check.
                target.onNextButtonClicked(Utils.<Button>castParam(clicked, "doClick", 0, "onNextButtonClicked", 0, Button.class));
            }
        });
        // The remaining ids carry the layout_decla_form_econstat prefix but are searched under the
        // same source, so that layout must be part of the view tree passed in.
        target.llEconstat = Utils.findRequiredViewAsType(source, R.id.layout_decla_form_econstat_ll_econstat, "field 'llEconstat'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_decla_form_econstat_ll_toggle, "field 'llToggle' and method 'onEconstatToggleButtonClicked'");
        target.llToggle = Utils.castView(view, R.id.layout_decla_form_econstat_ll_toggle, "field 'llToggle'", LinearLayout.class);
        viewToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The LinearLayout passed to onEconstatToggleButtonClicked is the same object as
                // llToggle.
                target.onEconstatToggleButtonClicked(Utils.<LinearLayout>castParam(clicked, "doClick", 0, "onEconstatToggleButtonClicked", 0, LinearLayout.class));
            }
        });
        target.tvToggle = Utils.findRequiredViewAsType(source, R.id.layout_decla_form_econstat_tv_toggle, "field 'tvToggle'", TextView.class);
        target.triToggle = Utils.findRequiredViewAsType(source, R.id.layout_decla_form_econstat_tri_toggle, "field 'triToggle'", TriangleView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.layout_decla_form_econstat_tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_decla_form_econstat_bt_open, "field 'btOpen' and method 'onEconstatOpenButtonClicked'");
        target.btOpen = Utils.castView(view, R.id.layout_decla_form_econstat_bt_open, "field 'btOpen'", Button.class);
        viewOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEconstatOpenButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_decla_form_econstat_bt_resume, "field 'btResume' and method 'onEconstatResumeButtonClicked'");
        target.btResume = Utils.castView(view, R.id.layout_decla_form_econstat_bt_resume, "field 'btResume'", Button.class);
        viewResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEconstatResumeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading this.target into a local lets the field be cleared before the rest of the work,
        // so any later call hits the exception instead of clearing again.
        DeclaFormActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the activity's view fields are null, so handler code that runs after unbind
        // must not use them.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.llHiddenform = null;
        target.separatorTV = null;
        target.tvTitleContract = null;
        target.tvTitleAccident = null;
        target.tvTitleBlesses = null;
        target.tvTitleDate = null;
        target.tvTitleCirconstances = null;
        target.tvTitlePhotos = null;
        target.tvTitlePhone = null;
        target.tvTitleDispos = null;
        target.mPhotosTextTV = null;
        target.tvInfos1 = null;
        target.tvInfos2 = null;
        target.tvInfos3 = null;
        target.tvContractNumber = null;
        target.mBloctelTV = null;
        target.actvAccident = null;
        target.rgBlesses = null;
        target.rbYes = null;
        target.rbNo = null;
        target.actvDate = null;
        target.etCirconstances = null;
        target.actDeclaFormCirconstancesInfo = null;
        target.rvPhotos = null;
        target.etPhone = null;
        target.ibPhone = null;
        target.actvDispo = null;
        target.btNext = null;
        target.llEconstat = null;
        target.llToggle = null;
        target.tvToggle = null;
        target.triToggle = null;
        target.tvMore = null;
        target.btOpen = null;
        target.btResume = null;

        // Listeners are removed last, through the private copies, because the activity fields
        // above are already null; this drops each listener's hold on the activity.
        viewBloctel.setOnClickListener(null);
        viewBloctel = null;
        viewAccident.setOnClickListener(null);
        viewAccident = null;
        viewYes.setOnClickListener(null);
        viewYes = null;
        viewNo.setOnClickListener(null);
        viewNo = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewDispo.setOnClickListener(null);
        viewDispo = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewToggle.setOnClickListener(null);
        viewToggle = null;
        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewResume.setOnClickListener(null);
        viewResume = null;
    }
}
