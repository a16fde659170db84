package universes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CallHelperKt;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dialogs.PjHoursDialog;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.SessionManager;

/**
 * Base of the legal protection ("PJ") universe screen: it inflates the universe call layout, binds
 * the subclass's views, hands the contact button to setPjContact, and offers the PJ call and the
 * PJ opening hours to the subclass.
 */
public abstract class DisplayType extends Fragment {

    private Unbinder unbinder;

    /**
     * Fills the contact button and the sections around it; runs once the views are bound.
     */
    public abstract void setPjContact(String pjContact, int btnBackgroundId, int gradientStartColorId, int gradientEndColorId, int textBtnPressedId);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_universe_call_main, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.layout_gradient_button_ll).setOnClickListener(v -> dialCallNumber());
        setPjContact(getString(R.string.universe_pj_contact_button),
                R.drawable.ic_jp_appeler,
                R.color.univers_juridique_dark,
                R.color.univers_juridique_light,
                R.color.univers_juridique_title);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Calls the PJ number of the session's referentials; demo accounts and closed hours are handled
     * by callPj.
     */
    protected void dialCallNumber() {
        UniversHoraire universPJ = SessionManager.getInstance().getHomeModel().getReferentiels().getContactsDeclaration().getUniversPJ();
        if (getActivity() != null) {
            CallHelperKt.callPj(getActivity(), universPJ.getNoTel());
        }
    }

    /**
     * Shows the PJ opening hours.
     */
    protected void openTimetable() {
        new PjHoursDialog().show(getParentFragmentManager(), "openHoursPj");
    }
}
