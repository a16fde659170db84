/*
 * Shows a non-cancelable dialog that lists a health professional's benefits in one of two
 * variants, chosen by a boolean passed to newInstance. The flag is stored in the fragment
 * arguments and read back in onCreate. onCreateDialog then uses it to pick the title and the
 * bullet lines, and hands the lines to populateBody for display in a vertical RecyclerView. The
 * close icon, wired through the binding class, dismisses the dialog.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.sante.services.ItemLocalizeProfessionalBulletAdapter;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class AvantageProSanteDialogFragment extends DialogFragment {

    @BindView(R.id.avantage_title_tv)
    protected RobotoTextView avantageTitleTv;
    @BindView(R.id.avantage_body_rv)
    protected RecyclerView avantageBodyRv;

    /**
     * Set only from the arguments in onCreate; false selects the optical variant.
     */
    private boolean isAudio;

    /**
     * The flag goes into the arguments bundle rather than straight into a field, so it survives
     * when the system recreates the fragment, because onCreate reads it back from there.
     */
    public static AvantageProSanteDialogFragment newInstance(boolean isAudio) {
        AvantageProSanteDialogFragment fragment = new AvantageProSanteDialogFragment();
        Bundle b = new Bundle();
        b.putBoolean("ARG_IS_AUDIO", isAudio);
        fragment.setArguments(b);
        return fragment;
    }

    @OnClick(R.id.avantage_close_iv)
    public void handleCloseDialog() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the fragment was built without newInstance, isAudio
        // stays false and the optical content is shown.
        if (getArguments() != null) {
            isAudio = getArguments().getBoolean("ARG_IS_AUDIO", false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_avantage_pro_sante, null);
        // Binding must come before the title and RecyclerView fields are used below; until then
        // those fields are null.
        ButterKnife.bind(this, rootView);

        List<String> listBody;

        // The audio branch adds ten lines and the optical branch eight, in the order of their
        // resource suffixes; that order is the order shown on screen.
        if (isAudio) {
            avantageTitleTv.setText(getActivity().getResources().getString(R.string.act_localize_pro_avantage_audio_title));

            listBody = new ArrayList<>();
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_1));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_2));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_3));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_4));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_5));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_6));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_7));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_8));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_9));
            listBody.add(getString(R.string.act_localize_pro_avantage_audio_10));
        } else {
            avantageTitleTv.setText(getActivity().getResources().getString(R.string.act_localize_pro_avantage_opti_title));

            listBody = new ArrayList<>();
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_1));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_2));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_3));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_4));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_5));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_6));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_7));
            listBody.add(getString(R.string.act_localize_pro_avantage_optique_8));
        }

        populateBody(listBody);

        // Both flags are set because DialogFragment applies its own cancelable flag to the dialog
        // it hosts, which would otherwise override the builder's value; with both false, a back
        // press or a tap outside does not close the dialog.
        dialogBuilder.setCancelable(false);
        setCancelable(false);
        dialogBuilder.setView(rootView);
        return dialogBuilder.create();
    }

    /**
     * Attaches a new adapter over the list together with a vertical LinearLayoutManager; when the
     * fragment has no activity nothing is attached and the list stays empty.
     */
    private void populateBody(List<String> list) {
        if (getActivity() != null) {
            ItemLocalizeProfessionalBulletAdapter adapter = new ItemLocalizeProfessionalBulletAdapter(list);
            avantageBodyRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            avantageBodyRv.setAdapter(adapter);
        }
    }
}
