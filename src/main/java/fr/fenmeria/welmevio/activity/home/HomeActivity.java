package fr.fenmeria.welmevio.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.HomeContractUtils;
import app.util.ActivityUtilsKt;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.checklist.CheckListActivity;
import fr.fenmeria.welmevio.activity.comm.NumUtilsActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexesActivity;
import fr.fenmeria.welmevio.adapter.HomeAdapter;
import fr.fenmeria.welmevio.model.ItemAttestationHome;
import fr.fenmeria.welmevio.model.ItemContract;
import fr.fenmeria.welmevio.model.ItemHomeSection;
import fr.fenmeria.welmevio.model.ItemListHome;
import fr.fenmeria.welmevio.model.ItemOption;
import fr.fenmeria.welmevio.model.ItemUnivers;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Assercar;
import fr.fenmeria.welmevio.model.ws.Indisponibilites;
import fr.fenmeria.welmevio.model.ws.Referentiel;
import fr.fenmeria.welmevio.model.ws.Universe;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.UniversType;
import fr.fenmeria.welmevio.utils.Universe2;

import java.util.ArrayList;

/**
 * Home of the logged-in user: one tile per universe of the session home model, with the count of
 * its claims and saved declarations, then the attestations row; the "no contract" text when the
 * model has no contract; then, below a section line, the option rows. Other screens come back here
 * with CLEAR_TOP|SINGLE_TOP, so the rows are rebuilt on every resume.
 */
public class HomeActivity extends SessionActivity {

    private final ArrayList<ItemListHome> items = new ArrayList<>();
    private HomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.act_home_butt_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.act_home_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(adapter.createScrollListener());

        // After login: the session check, which counts the login for the satisfaction survey, and
        // the permission that the session warning's notification needs.
        requestSessionCheck();
        ActivityUtilsKt.requestNotificationPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        items.clear();
        items.addAll(buildItems(SessionManager.getInstance().getHomeModel()));
        adapter.notifyDataSetChanged();
    }

    private void openMenu() {
        startActivity(new Intent(this, MenuHomeActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Universe tiles first, in the model's order, leaving out a universe that has no screen; each
     * tile carries its universe's id, not its position. Then the attestations row, or the "no
     * contract" text when there is no contract; then the options: useful numbers, check lists,
     * reflexes and the model's discover link.
     */
    private ArrayList<ItemListHome> buildItems(AcceuilModel homeModel) {
        ArrayList<ItemListHome> rows = new ArrayList<>();
        if (homeModel == null) {
            return rows;
        }
        if (homeModel.getListUnivers() != null) {
            for (Universe universe : homeModel.getListUnivers()) {
                ItemUnivers tile = buildTile(homeModel, universe.getLnNomUnv());
                if (tile != null) {
                    rows.add(tile);
                }
            }
        }
        if (homeModel.getListContracts() == null || homeModel.getListContracts().isEmpty()) {
            rows.add(new ItemContract(getString(R.string.home_no_contracts)));
        } else {
            rows.add(new ItemAttestationHome(getString(R.string.home_attestations_title), R.drawable.ic_home_attestations,
                    !isAttestationUnavailable(homeModel)));
        }
        rows.add(new ItemHomeSection());
        rows.add(new ItemOption(getString(R.string.home_option_num_utils), R.drawable.ic_home_option_num_utils, NumUtilsActivity.class, null));
        rows.add(new ItemOption(getString(R.string.home_option_checklists), R.drawable.ic_home_option_checklists, CheckListActivity.class, null));
        rows.add(new ItemOption(getString(R.string.home_option_reflexes), R.drawable.ic_home_option_reflexes, ReflexesActivity.class, null));
        Referentiel referentiel = homeModel.getReferentiels();
        if (referentiel != null && referentiel.getUrlDecouvUnivers() != null
                && !TextUtils.isEmpty(referentiel.getUrlDecouvUnivers().getLiUrlUnv())) {
            rows.add(new ItemOption(getString(R.string.home_option_discover), R.drawable.ic_home_option_discover, null,
                    referentiel.getUrlDecouvUnivers().getLiUrlUnv()));
        }
        return rows;
    }

    /**
     * Null for a universe that has no screen.
     */
    private ItemUnivers buildTile(AcceuilModel homeModel, String universName) {
        int universId = Universe2.getNavigationIdByName(universName);
        if (universId == -1) {
            return null;
        }
        UniversType universType = UniversType.getUniversTypeByName(universName);
        ItemUnivers tile = new ItemUnivers(universId, getString(universType.getTitleResId()),
                ContextCompat.getColor(this, universType.getLightColor()),
                ContextCompat.getColor(this, universType.getDarkColor()), getTileIcon(universName), null);
        // Badge: the universe's claims from the home model plus its declarations saved on the device
        tile.setNbDallalio(HomeContractUtils.getUniverseDallalioCount(homeModel, universName));
        tile.setHistoDeclaList(AppPreferences.getInstance().getDeclasForUnivers(universName));
        return tile;
    }

    private static int getTileIcon(String universName) {
        switch (universName) {
            case "Auto":
                return R.drawable.ic_home_univers_auto;
            case "Habitation":
                return R.drawable.ic_home_univers_habitation;
            case "GAV":
                return R.drawable.ic_home_univers_accidents;
            case "PJ":
                return R.drawable.ic_home_univers_juridique;
            case "ST":
                return R.drawable.ic_home_univers_sante;
            case "ATMATP":
                return R.drawable.ic_home_univers_mobiles;
            case "GL":
                return R.drawable.ic_home_univers_locative;
            case "RC":
                return R.drawable.ic_home_univers_civile;
            default: // "GS"
                return R.drawable.ic_home_univers_scolaire;
        }
    }

    /**
     * True while now is inside the attestation service's unavailability period of the home model
     * (its message is then the attestations row's subtitle).
     */
    private static boolean isAttestationUnavailable(AcceuilModel homeModel) {
        Referentiel referentiel = homeModel.getReferentiels();
        Indisponibilites indisponibilites = referentiel == null ? null : referentiel.getIndisponibilites();
        Assercar assercar = indisponibilites == null ? null : indisponibilites.getAssercar();
        return assercar != null && HoursUtils.isInPeriod(assercar.getDaHhDebAfc(), assercar.getDaHhFinAfc());
    }
}
