package universes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CallHelperKt;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.dialog.OpenHoursDialogFragment;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

/**
 * Base of the legal protection ("PJ") universe screen (UniverseJuridiqueFragment). onCreateView
 * inflates the universe call layout, binds the subclass views with ButterKnife and then fills the
 * contact button through setPjContact, so a subclass may already use its bound views there.
 * dialCallNumber and openTimetable serve the call and timetable clicks of the subclass.
 */
public class DisplayType extends Fragment {

    /** The inflated layout; getView() is still null while onCreateView runs. */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_universe_call_main, container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        setPjContact(getString(R.string.popup_title_join_gestionaire),
                R.drawable.ic_joindre,
                R.color.univers_juridique_light,
                R.color.univers_juridique_dark,
                R.color.univers_juridique_title);
        return view;
    }

    /**
     * Fills the contact button: its label, its icon and a pressed background from the two gradient
     * colours, with the pressed colour as label colour. All ids are resource ids.
     */
    public void setPjContact(String pjContact, int btnBackgroundId, int gradientStartColorId, int gradientEndColorId, int textBtnPressedId) {
        View view = rootView;
        int startColor = getResources().getColor(gradientStartColorId);
        int endColor = getResources().getColor(gradientEndColorId);
        int pressedColor = getResources().getColor(textBtnPressedId);
        ImageView buttonIv = view.findViewById(R.id.layout_gradient_button_iv);
        buttonIv.setBackground(DrawableUtils.createPressedDrawable(startColor, pressedColor, endColor));
        buttonIv.setImageResource(btnBackgroundId);
        TextView buttonTv = view.findViewById(R.id.layout_gradient_button_tv);
        buttonTv.setText(pjContact);
        buttonTv.setTextColor(pressedColor);
    }

    /** Calls the legal protection line of the session (demo accounts and closed hours included). */
    public void dialCallNumber() {
        if (getActivity() != null) {
            CallHelperKt.callPj(getActivity(), getUniversPJ().getNoTel());
        }
    }

    /** Shows the opening hours of the legal protection line. */
    public void openTimetable() {
        String hours = new GsonBuilder().serializeNulls().create().toJson(getUniversPJ());
        OpenHoursDialogFragment.newInstance(hours, getString(R.string.universe_prot_jurid))
                .show(getParentFragmentManager(), "openHours");
    }

    private UniversHoraire getUniversPJ() {
        return SessionManager.getInstance().getHomeModel().getReferentiels().getContactsDeclaration().getUniversPJ();
    }
}
