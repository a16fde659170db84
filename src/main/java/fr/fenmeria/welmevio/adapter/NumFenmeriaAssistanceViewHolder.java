/*
 * Shows the assistance phone numbers in one list row and runs the call flow when one of four call
 * buttons is pressed. The constructor binds the views, fills the three number labels from the
 * activity, and shows the health line only for an active health contract. Each button goes through
 * a small handler to a call method. That method logs an analytics event, stops with a notice for a
 * demo account, then builds a message from the contacts and opens a call dialog. setContacts must
 * be called before any button is pressed, because every call method reads contacts directly.
 */
package fr.fenmeria.welmevio.adapter;

import app.contract.HomeContractUtils;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ContactsAssistance;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.SessionManager;

public class NumFenmeriaAssistanceViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.item_num_pac_title_1)
    protected TextView mNumPacTitle1;

    @BindView(R.id.item_num_pac_title_2)
    protected TextView mNumPacTitle2;

    @BindView(R.id.item_num_pac_title_3)
    protected TextView mNumPacTitle3;

    @BindView(R.id.item_num_pac_call)
    protected ImageButton mButtCall;

    @BindView(R.id.item_num_pac_call_2)
    protected ImageButton mButtCallAbroad;

    @BindView(R.id.item_num_pac_call_3)
    protected ImageButton mButtCallDomTom;

    @BindView(R.id.item_num_pac_call_4)
    protected ImageButton mButtCallAstSante;

    @BindView(R.id.item_ast_sante_layout)
    protected LinearLayout mLayoutAstSante;

    @BindView(R.id.item_num_pac_iv_4)
    protected ImageView mNumPacIv4;

    /**
     * Set by setContacts after construction; it supplies the numbers and optional labels used in
     * every call dialog.
     */
    private ContactsAssistance contacts ;

    /**
     * Serves as the context for strings, tracking, dialogs and the icon colour.
     */
    private final Activity activity;

    public NumFenmeriaAssistanceViewHolder(final View itemView, Activity activity) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        this.activity = activity ;

        // The labels come from the activity, not from contacts, so they are filled before
        // setContacts runs.
        mNumPacTitle1.setText(ContextExtensionsKt.getContactNumber(activity));
        mNumPacTitle2.setText(ContextExtensionsKt.getAbroadContactNumber(activity));
        mNumPacTitle3.setText(ContextExtensionsKt.getDomTomContactNumber(activity));

        // Visibility is decided only here, from the session model at construction time; a later
        // change to the model does not update an existing holder.
        updateLayoutVisibility();

        // Each button has its own listener, so taps on it are handled here and not by the
        // row-level onClick.
        mButtCall.setOnClickListener(this::onCallFranceClicked);
        mButtCallAbroad.setOnClickListener(this::onCallReunionClicked);
        mButtCallDomTom.setOnClickListener(this::onCallDomTomClicked);
        mButtCallAstSante.setOnClickListener(this::onCallAstSanteClicked);
    }

    private void onCallFranceClicked(View v) {
        callFrance();
    }
    private void onCallReunionClicked(View v) {
        callReunion();
    }
    private void onCallDomTomClicked(View v) {
        callDomTom();
    }
    private void onCallAstSanteClicked(View v) {
        callAstSante();
    }

    /**
     * Row taps are accepted and ignored; the button listeners do the work.
     */
    @Override
    public void onClick(View v) {

    }

    private void callAstSante() {

        // The session must hold a home model at this point; only the person read from it may be
        // null.
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        //Tag commander
        ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                activity.getResources().getString(R.string.zentatix_label_key_call_assistance_health),
                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));

        // A person whose demo flag equals "O" gets a notice instead of the call dialog; the
        // tracking event above is logged in both cases.
        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(activity,
                    activity.getString(R.string.cpt_demo_title),
                    activity.getString(R.string.cpt_demo_call),
                    activity.getString(R.string.ok));
            return;
        }

        // The health number alone fills the message, and the number line gets an empty second
        // argument.
        String message = activity.getString(R.string.popup_call_assistance_abroad_msg, contacts.getNoTelAstSteEAF());
        AlertDialogs.showCallDialog(activity,
                activity.getString(R.string.act_num_utils_call_popup_title),
                message,
                activity.getString(R.string.popup_call_assistance_notel_msg, contacts.getNoTelAstSteEAF(), ""),
                contacts.getNoTelAstSteEAF(),
                null,false);
    }

    private void callFrance() {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        //Tag commander
        ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                activity.getResources().getString(R.string.zentatix_label_key_call_assistance_france),
                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));


        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(activity,
                    activity.getString(R.string.cpt_demo_title),
                    activity.getString(R.string.cpt_demo_call),
                    activity.getString(R.string.ok));
            return;
        }

        // Builds the number part of the message: number N with label L gives "(N, L)\n", and a
        // null or empty label gives "(N)\n".
        String strMsgNumberOptions = "(" + contacts.getNoTel();
        if(contacts.getLiTyNoTel() != null && !contacts.getLiTyNoTel().isEmpty()){
            strMsgNumberOptions = strMsgNumberOptions + ", " + contacts.getLiTyNoTel();
        }
        strMsgNumberOptions = strMsgNumberOptions +")\n";

        String message = activity.getString(R.string.popup_call_assistance_abroad_msg, strMsgNumberOptions);
        // The number line passes the raw label without parentheses, or an empty string when the
        // label is null; an empty label is passed as it is.
        AlertDialogs.showCallDialog(activity,
                activity.getString(R.string.act_num_utils_call_popup_title),
                message,
                activity.getString(R.string.popup_call_assistance_notel_msg, contacts.getNoTel(), contacts.getLiTyNoTel() != null ? contacts.getLiTyNoTel() : ""),
                contacts.getNoTel(),
                null,false);
    }

    /**
     * Reads the Dmtm fields of contacts and follows the same steps as callFrance, apart from how
     * the label is shaped for the number line.
     */
    private void callDomTom() {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        //Tag commander
        ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                activity.getResources().getString(R.string.zentatix_label_key_call_assistance_martinique),
                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));


        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(activity,
                    activity.getString(R.string.cpt_demo_title),
                    activity.getString(R.string.cpt_demo_call),
                    activity.getString(R.string.ok));
            return;
        }

        String strMsgNumberOptions = "(" + contacts.getNoTelDmtm();
        if(contacts.getLiTyNoTelDmtm() != null && !contacts.getLiTyNoTelDmtm().isEmpty()){
            strMsgNumberOptions = strMsgNumberOptions + ", " + contacts.getLiTyNoTelDmtm();
        }
        strMsgNumberOptions = strMsgNumberOptions +")\n";

        // Unlike callFrance, the number line gets the label in parentheses, for example "(L)", and
        // an empty string when the label is null or empty.
        String strEtrDmtmNbr = "";
        if(contacts.getLiTyNoTelDmtm() != null && !contacts.getLiTyNoTelDmtm().isEmpty()) {
            strEtrDmtmNbr = "(" + contacts.getLiTyNoTelDmtm() + ")";
        }

        String message = activity.getString(R.string.popup_call_assistance_abroad_msg, strMsgNumberOptions);
        AlertDialogs.showCallDialog(activity,
                activity.getString(R.string.act_num_utils_call_popup_title),
                message,
                activity.getString(R.string.popup_call_assistance_notel_msg, contacts.getNoTelDmtm(), strEtrDmtmNbr),
                contacts.getNoTelDmtm(),
                null,false);
    }

    /**
     * Bound to the second button; it reads the Etr fields of contacts and builds its text the same
     * way callDomTom does.
     */
    private void callReunion() {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        //Tag commander
        ContextExtensionsKt.trackEvent(activity, activity.getResources().getString(R.string.zentatix_event_key_clic),
                activity.getResources().getString(R.string.zentatix_label_key_call_assistance_reunion),
                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));


        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(activity,
                    activity.getString(R.string.cpt_demo_title),
                    activity.getString(R.string.cpt_demo_call),
                    activity.getString(R.string.ok));
            return;
        }

        String strMsgNumberOptions = "(" + contacts.getNoTelEtr();
        if(contacts.getLiTyNoTelEtr() != null && !contacts.getLiTyNoTelEtr().isEmpty()){
            strMsgNumberOptions = strMsgNumberOptions + ", " + contacts.getLiTyNoTelEtr();
        }
        strMsgNumberOptions = strMsgNumberOptions +")\n";
        // Label in parentheses for the number line, or an empty string when the label is null or
        // empty.
        String strEtrNbr = "";
        if(contacts.getLiTyNoTelEtr() != null && !contacts.getLiTyNoTelEtr().isEmpty()){
            strEtrNbr = "(" + contacts.getLiTyNoTelEtr() + ")";
        }


        String message = activity.getString(R.string.popup_call_assistance_abroad_msg, strMsgNumberOptions);
        AlertDialogs.showCallDialog(activity,
                activity.getString(R.string.act_num_utils_call_popup_title),
                message,
                activity.getString(R.string.popup_call_assistance_notel_msg, contacts.getNoTelEtr(), strEtrNbr),
                contacts.getNoTelEtr(),
                null,false);
    }

    private void updateLayoutVisibility() {
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        // The health row shows only when the model exists, holds a contract and has an active
        // health contract; GONE removes the row from the layout so no gap is left.
        if (model != null && ContractUtils.hasContract(model) && HomeContractUtils.hasActiveSanteContract(model)) {
            mLayoutAstSante.setVisibility(View.VISIBLE);
        } else {
            mLayoutAstSante.setVisibility(View.GONE);
        }

        // The fourth icon is tinted with blue_midnight whatever the visibility result.
        ImageViewCompat.setImageTintList(mNumPacIv4,ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.blue_midnight)));

    }

    /**
     * Stores the given object as the source of the numbers for the next button press.
     */
    public void setContacts(ContactsAssistance contacts){
        this.contacts = contacts;
    }

}
