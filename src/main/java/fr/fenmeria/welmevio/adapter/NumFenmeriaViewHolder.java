/*
 * Holds one row of a phone-number list for an insurance universe, with a call button and an
 * opening-hours button. The adapter side must call setUniverse and setUniversHoraire before the
 * user taps. The call handler switches on universe, which throws on null. The call dialogs read
 * universHoraire fields directly. A call tap goes one of two ways. Demo accounts get an info
 * dialog. Other accounts go through handleCallClick, which picks a dialog by universe and may end
 * in showClosedDeclaDialog, a static dialog that can open a declaration or universe screen. Both
 * buttons then log an analytics event chosen by the universe label.
 */
package fr.fenmeria.welmevio.adapter;

import app.util.ContextExtensionsKt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.dialog.OpenHoursDialogFragment;
import fr.fenmeria.welmevio.model.ws.Declaration;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.Universe2;

public class NumFenmeriaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.item_num_pac_title)
    TextView mTxtContent;

    @BindView(R.id.item_num_pac_icon)
    ImageView mIcon;

    @BindView(R.id.item_num_pac_call)
    ImageButton mButtCall;

    @BindView(R.id.item_num_pac_hours)
    ImageButton mButtHours;

    private FragmentActivity activity;
    /**
     * Opening-hours data for this row. When it is null, the hours button does nothing and logs
     * nothing. The call path still dereferences it.
     */
    private UniversHoraire universHoraire;
    /**
     * The universe's display label. It is matched twice: as the French string literals in the
     * analytics switches and against string resources in handleCallClick and
     * showClosedDeclaDialog. A label that matches neither gets no event and follows the default
     * branches.
     */
    private String universe;
    public NumFenmeriaViewHolder(View v, final FragmentActivity activity) {
        super(v);
        v.setOnClickListener(this);
        // Binding has to happen before the lines below, because mButtHours and mButtCall are null
        // until ButterKnife fills them.
        ButterKnife.bind(this , v);
        this.activity = activity;
        // These descriptions are what TalkBack reads for the two icon-only buttons.
        mButtHours.setContentDescription(activity.getString(R.string.talkback_get_available_hours));
        mButtCall.setContentDescription(this.activity.getString(R.string.talkback_make_call));
        mButtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Resources resources = getActivity().getResources();
                // The session's home model is assumed present. Only the Personne itself may be
                // null, and a null one falls through to handleCallClick.
                Personne p = SessionManager.getInstance().getHomeModel().getPersonne();
                // Only the exact value "O" marks a demo account. For example, "O" shows the demo
                // notice and no call dialog, while "N" or null follows the normal call flow. The
                // constant comes first in the equals call, so the null check on getCptDemo is not
                // what prevents a NullPointerException here.
                if (p != null && p.getCptDemo() != null && "O".equals(p.getCptDemo())) {
                    showDemoCallDialog(p, resources);
                } else {
                    handleCallClick(p, resources);
                }
                // The analytics event is logged after whichever dialog was shown, demo accounts
                // included. Each case differs only in its label key, and all of them share the
                // same chapter keys. Matching is exact, accents included, so "Sante" without the
                // accent logs nothing.
                switch (universe){
                    case "Protection juridique":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_juridic_protection),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Accidents de la vie":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_life_trouble),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Auto / 2 roues":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_car),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Habitation":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_house),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Responsabilité civile":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_public_liability),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Garantie locative":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_location_rental),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Santé":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_health),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Autres contrats":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_other_contacts),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                    case "Tous mobiles":
                        ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                activity.getResources().getString(R.string.zentatix_label_key_phone_all_phone),
                                activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                        break;
                }
            }
        });
        mButtHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no hours data, the tap is ignored entirely: no dialog opens and no event is
                // logged.
                if (universHoraire != null) {
                    // serializeNulls keeps null fields in the JSON as explicit nulls. The whole
                    // UniversHoraire reaches the dialog fragment as a single string argument.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    String horaires = gson.toJson(universHoraire);
                    // The fragment is shown under the tag "openHours" on the activity's support
                    // fragment manager.
                    OpenHoursDialogFragment.newInstance(horaires, universe).show(getActivity().getSupportFragmentManager(), "openHours");
                    // Unlike on the call button, this event is logged only when the dialog was
                    // actually shown.
                    switch (universe) {
                        case "Protection juridique":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_juridic_protection),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Accidents de la vie":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_life_trouble),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Auto / 2 roues":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_car),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Habitation":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_house),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Responsabilité civile":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_public_liability),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Garantie locative":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_location_rental),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Santé":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_health),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Autres contrats":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_other_contacts),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                        case "Tous mobiles":
                            ContextExtensionsKt.trackEvent(getActivity(), activity.getResources().getString(R.string.zentatix_event_key_clic),
                                    activity.getResources().getString(R.string.zentatix_label_key_hours_all_phone),
                                    activity.getResources().getString(R.string.zentatix_chapter1_key_home),
                                    activity.getResources().getString(R.string.zentatix_chapter2_key_useful_numbers),
                                    activity.getResources().getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
                            break;
                    }

                }
            }
        });
    }

    /**
     * Taps on the row body land here and trigger nothing. The behaviour lives in the two button
     * listeners set in the constructor.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * This must be set on every bind, because RecyclerView reuses holders. Otherwise a reused row
     * would keep the previous universe's hours.
     */
    public void setUniversHoraire(UniversHoraire universHoraire) {
        this.universHoraire = universHoraire;
    }

    /**
     * Like the hours, this must be refreshed on every bind so that the dialogs and events follow
     * the row now shown.
     */
    public void setUniverse(String universe) {
        this.universe = universe;
    }

    /**
     * The Personne argument is not read. The dialog shows fixed demo-account texts with a single
     * OK button.
     */
    private void showDemoCallDialog(Personne p, Resources resources) {
        AlertDialogs.showTitledDialog(activity, resources.getString(R.string.cpt_demo_title), resources.getString(R.string.cpt_demo_call), resources.getString(R.string.ok));
    }

    /**
     * The choice has three ways. For example, if universe equals the "others" item text, a dialog
     * shows the number with no hours check. If it equals the rental-guarantee, legal-protection or
     * health text, showAssistanceDialog checks today's opening. Any other universe goes to
     * callWithOpeningCheck, which also accepts the declaration period.
     */
    private void handleCallClick(Personne p , Resources resources) {
        String dialogTitle = resources.getString(R.string.popup_title_join_pacificia);
        // universe must not be null here, since equals is called on it.
        if(universe.equals(resources.getString(R.string.act_num_utils_item_others))) {
            showNoPhoneNumberDialog(resources , dialogTitle);
        }else if(universe.equals(resources.getString(R.string.universe_garantie_loc)) || universe.equals(resources.getString(R.string.universe_prot_jurid)) || universe.equals(resources.getString(R.string.universe_sante))){
            showAssistanceDialog(p, resources, dialogTitle);
        } else {
            callWithOpeningCheck(dialogTitle);
        }
    }
    private void showNoPhoneNumberDialog(Resources resources, String dialogTitle){
        // The message embeds the number-type label even when it is null or empty. hoursInfo,
        // however, wraps that label in parentheses only when it is non-empty. For example, a label
        // "X" gives "(X)", and null or "" gives "".
        String msg = resources.getString(R.string.popup_call_univers_msg, universHoraire.getLiTyNoTel());
        String hoursInfo = "";
        if((universHoraire.getLiTyNoTel() != null && !universHoraire.getLiTyNoTel().isEmpty())) {
            hoursInfo += "("+universHoraire.getLiTyNoTel()+")";
        }
        // The call dialog gets the title, the message, a detail line built from the number and
        // hoursInfo, the raw number to dial and the universe.
        AlertDialogs.showCallDialog(activity, dialogTitle, msg, resources.getString(R.string.popup_call_assistance_notel_msg,universHoraire.getNoTel() , hoursInfo), universHoraire.getNoTel(), universe, false);
    }

        /**
         * Legal protection overrides both the title and the message. The other two assistance
         * universes keep the generic ones. There is no declaration-period fallback here: when the
         * service is closed, only an OK dialog appears.
         */
        private void showAssistanceDialog(Personne p, Resources resources , String dialogTitle){
            boolean open;
            String conditionnalMsg = resources.getString(R.string.popup_call_univers_msg, universHoraire.getLiTyNoTel());
            if (universe.equals(resources.getString(R.string.universe_prot_jurid))) {
                dialogTitle = resources.getString(R.string.popup_title_join_pj);
                conditionnalMsg = resources.getString(R.string.popup_call_univers_pj_msg, universHoraire.getLiTyNoTel());

            }
            // The open flag is computed after the texts. It chooses between the call dialog and a
            // closed notice that offers no call.
            open = HoursUtils.isOpenToday(universHoraire);


            if (open) {
                String hoursInfo = "";
                if ((universHoraire.getLiTyNoTel() != null && !universHoraire.getLiTyNoTel().isEmpty())) {
                    hoursInfo += "(" + universHoraire.getLiTyNoTel() + ")";
                }
                AlertDialogs.showCallDialog(activity, dialogTitle, conditionnalMsg,resources.getString(R.string.popup_call_assistance_notel_msg, universHoraire.getNoTel(), hoursInfo), universHoraire.getNoTel(), universe, false);

            } else {

                // This closed notice has only an OK button and does not use showClosedDeclaDialog.
                AlertDialogs.showTitledDialog(activity, dialogTitle, resources.getString(R.string.popup_call_univers_msg_close), resources.getString(R.string.ok));
            }

    }

    // Outside opening hours, the call is still offered during the declaration period.
    private void callWithOpeningCheck (String dialogTitle){
        boolean open;
        // isDeclaTime stays false when any link of the chain from referentiels to indisponibilites
        // to declaration is null. Opening hours alone then decide.
        boolean isDeclaTime = false;
        open = HoursUtils.isOpenToday(universHoraire);
        if(SessionManager.getInstance().getHomeModel().getReferentiels() != null && SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites() != null
                && SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites().getDeclaration() != null ) {
            Declaration declaration = SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites().getDeclaration();
            // The declaration's start and end values give the period that HoursUtils tests
            // against.
            isDeclaTime= HoursUtils.isInPeriod(declaration.getDaHhDebAfc(), declaration.getDaHhFinAfc());
        }

        // This condition reduces to open || isDeclaTime. For example, open false with isDeclaTime
        // true still offers the call. Only when both are false does the closed-declaration dialog
        // appear.
        if((!open && isDeclaTime) || open){
            String hoursInfo = "";
            if((universHoraire.getLiTyNoTel() != null && !universHoraire.getLiTyNoTel().isEmpty())) {
                hoursInfo += "("+universHoraire.getLiTyNoTel()+")";
            }
            AlertDialogs.showCallDialog(activity, dialogTitle, activity.getString(R.string.popup_call_univers_msg, universHoraire.getLiTyNoTel()), activity.getString(R.string.popup_call_assistance_notel_msg,universHoraire.getNoTel() , hoursInfo), universHoraire.getNoTel(), universe, false);
        } else {
            showClosedDeclaDialog(activity, universe);
        }
    }

    /**
     * This is public and static, so it needs only an Activity and a universe label and holds no
     * holder state. The positive button routes by universe. Accidents of life and civil liability
     * open DeclaContractsActivity with their codes. Auto and home open the bottom-navigation
     * universe screen with the flag true. All-mobiles opens UniversesActivity. Any other universe
     * just closes the dialog.
     */
    public static void showClosedDeclaDialog(final Activity activity, final String universe){
        String title = activity.getString(R.string.popup_title_join_gestionaire);
        String text = activity.getString(R.string.popup_call_univers_msg_close_decla);
        String declaButtIntitule = activity.getString(R.string.declarer);
        String ok = activity.getString(R.string.ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(text);
        // The dialog is not cancelable, so Back or a tap outside it cannot dismiss it. The user
        // has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(
                declaButtIntitule,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is closed first, so it is gone before the next screen starts.
                        dialog.cancel();
                        if(universe.equals(activity.getResources().getString(R.string.universe_acc_vie))) {
                            DeclaContractsActivity.start(activity, "GAV" , ClaimEventType.EVENT_GAV);
                        } else if(universe.equals(activity.getResources().getString(R.string.universe_resp_civile))) {
                            DeclaContractsActivity.start(activity, "RC" , ClaimEventType.EVENT_RC);
                        } else if(universe.equals(activity.getResources().getString(R.string.universe_auto))) {
                            BottomNavigationUniverseActivity.Companion.start(activity , Universe2.UNIVERS_AUTO.getUniversId(), true);
                        }else if(universe.equals(activity.getResources().getString(R.string.universe_hab))) {
                            BottomNavigationUniverseActivity.Companion.start(activity , Universe2.UNIVERS_HABITATION.getUniversId(), true);
                        }else if(universe.equals(activity.getResources().getString(R.string.universe_ts_mobile))) {
                            // The all-mobiles universe passes its id and the "ATMATP" argument as
                            // intent extras under the keys "universId" and "argUniverse".
                            Intent intent = new Intent(activity, UniversesActivity.class);
                            intent.putExtra("universId", Universe2.UNIVERS_ATM.getUniversId());
                            intent.putExtra("argUniverse", "ATMATP");
                            activity.startActivity(intent);
                        }
                    }
                });
        builder.setNegativeButton(
                ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
    /**
     * This returns the activity given to the constructor. The listeners use it and the captured
     * activity parameter interchangeably, and both are the same object.
     */
    private FragmentActivity getActivity(){
        return this.activity;
    }
}
