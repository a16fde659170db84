/*
 * Shows the emergency numbers screen and turns taps on its four numbers into dialer or SMS
 * intents. ButterKnife.bind in onCreateView wires each @OnClick method to its view; three handlers
 * go through callNumber, which opens the dialer or, on a device without telephony, shows a dialog
 * with the number, and one goes through sendSms. Every tap and every view creation also sends an
 * analytics event.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dialogs.AlertDialogs;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.logging.Level;
import java.util.logging.Logger;

import static app.util.ContextExtensionsKt.trackEvent;

public class NumUrgenceFragment extends Fragment {

    /**
     * Ouvre le composeur avec le numero clique par l'utilisateur
     *
     * @param phoneNum numero a appeler
     */
    private void callNumber(final String phoneNum) {
        // hasTelephony decides the path: with telephony the dialer is opened, without it only a
        // dialog is shown and no intent is sent.
        final boolean hasTel = AlertDialogs.hasTelephony(this.getActivity());

        if (hasTel) {
            try {
                // ACTION_DIAL only fills in the number in the dialer; the user still has to press
                // call, so no call permission is needed.
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNum));
                this.startActivity(intent);
            } catch (final ActivityNotFoundException exception) {
                // If no app handles the intent the failure is only logged and the user sees
                // nothing.
                Logger.getAnonymousLogger().log(Level.WARNING, "openCallAct", exception);
            }

        } else {
            // The number is passed as the first format argument of the no-telephony message and an
            // empty string as the second.
            AlertDialogs.showTitledDialog(this.getActivity(), this.getString(R.string.act_num_utils_emergency),
                    this.getString(R.string.popup_call_assistance_notel_msg, phoneNum, ""), this.getString(R.string.ok));
        }
    }

    /**
     * Unlike callNumber, this does not check for telephony first: it always tries to open an SMS
     * app with the number, and a missing handler is only logged.
     */
    private void sendSms(final String phoneNum) {

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("sms:" + phoneNum));
            this.startActivity(intent);
        } catch (final ActivityNotFoundException exception) {
            Logger.getAnonymousLogger().log(Level.WARNING, "openMsgAct", exception);
        }
    }

    @OnClick(value = R.id.numero_unique)
    public void onCallNumUniqueClicked(final View v) {
        // The analytics event is sent after callNumber returns, whichever path it took, so a tap
        // is recorded even when no dialer opened.
        this.callNumber("112");
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_phone_emergency),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_emmergency_numbers)
        );
    }

    @OnClick(value =/* 15*/ R.id.num_emergency)
    public void onCallSamuClicked(final View v) {
        this.callNumber("15");
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_phone_samu),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_emmergency_numbers)
        );
    }

    @OnClick(value =/*17*/ R.id.num_police)
    public void onCallPoliceClicked(final View v) {
        this.callNumber("17");
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_phone_police),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_emmergency_numbers)
        );
    }

    @OnClick(value =/*114*/ R.id.num_malentendant)
    public void onCallMalentendantClicked(final View v) {
        // This entry opens an SMS conversation with the number instead of the dialer.
        this.sendSms("114");
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_message_hearing_impaired),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_emmergency_numbers)
        );
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_num_urgence, container, false);
        // The returned binding is not stored; the call is still needed because it attaches the
        // @OnClick handlers to the inflated views.
        ButterKnife.bind(this, view);
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_emmergency_numbers));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
