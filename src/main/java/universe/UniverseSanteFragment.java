package universe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.contract.HomeContractUtils;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragment;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteDefaultFragment;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.SessionManager;
import toolbar.ToolbarHost;
import universes.LoadingListener;
import welmevio.callback.SelectionCallback;

/**
 * Health universe (universe 4 of UniversesActivity). A customer holding a health contract gets the
 * client screen (last refunds, estimator, card); anyone else gets the default screen. The inner
 * screen is added to the same fragment manager, tagged with its class name, which is how
 * UniversesActivity finds it.
 */
public class UniverseSanteFragment extends Fragment {

    /** Number of latest refunds shown on the client screen. */
    private static final int REMBOURSEMENTS_AMOUNT = 3;

    private LoadingListener loadingListener;
    private SelectionCallback selectionCallback;
    private ToolbarHost toolbarHost;

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public void setToolbarHost(ToolbarHost toolbarHost) {
        this.toolbarHost = toolbarHost;
    }

    /** The host's header takes the health colours and title, the title that its back press compares. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof UniversesActivity) {
            ((UniversesActivity) context).setLoadingStyle(R.color.univers_sante_light, R.color.univers_sante_dark,
                    R.drawable.ic_sante, R.color.univers_sante_main_background_dark, R.string.act_universes_sante_title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_universe_sante, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Fragment content;
        if (homeModel != null && HomeContractUtils.hasSanteContract(homeModel)) {
            UniversSanteClientFragment client = UniversSanteClientFragment.newInstance(
                    !HomeContractUtils.hasActiveSanteContract(homeModel), REMBOURSEMENTS_AMOUNT, toolbarHost);
            client.setLoadingListener(loadingListener);
            client.setNavigator(selectionCallback);
            content = client;
        } else {
            content = UniversSanteDefaultFragment.newInstance();
            if (loadingListener != null) {
                loadingListener.onLoadingFinished();
            }
        }
        // The page is the first back-stack entry (id 0), the one the health home tab pops back to.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.universe_sante_container, content, content.getClass().getName())
                .addToBackStack(null)
                .commit();
    }
}
