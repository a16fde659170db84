package fr.fenmeria.welmevio.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.HomeContractUtils;
import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.menu.MenuHomeActivity;
import fr.fenmeria.welmevio.adapter.HomeAdapter;
import fr.fenmeria.welmevio.model.ItemAttestationHome;
import fr.fenmeria.welmevio.model.ItemContract;
import fr.fenmeria.welmevio.model.ItemListHome;
import fr.fenmeria.welmevio.model.ItemUnivers;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Universe;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.UniversType;
import fr.fenmeria.welmevio.utils.Universe2;

import java.util.ArrayList;

/**
 * Home of the logged-in user: one tile per universe of the session home model, with the count of
 * its claims and saved declarations, then the attestations row; the "no contract" text when the
 * model has no contract. Other screens come back here with CLEAR_TOP|SINGLE_TOP, so the rows are
 * rebuilt on every resume.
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
     * Universe tiles first, in the model's order, so that a tile's position matches its place in
     * the model; then the attestations row, or the "no contract" text when there is no contract.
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
                    hasAttestation(homeModel)));
        }
        return rows;
    }

    /**
     * Null for a universe the home screen has no tile for.
     */
    private ItemUnivers buildTile(AcceuilModel homeModel, String universName) {
        int icon = getTileIcon(universName);
        if (icon == 0) {
            return null;
        }
        int universId = Universe2.getNavigationIdByName(universName);
        UniversType universType = UniversType.getUniversTypeByName(universName);
        ItemUnivers tile = new ItemUnivers(universId, getString(Universe2.getTitleResIdByIdNav(universId)),
                ContextCompat.getColor(this, universType.getLightColor()),
                ContextCompat.getColor(this, universType.getDarkColor()), icon, null);
        // Badge: the universe's claims from the home model plus its declarations saved on the device
        tile.setNbDallalio(HomeContractUtils.getUniverseDallalioCount(homeModel, universName));
        tile.setHistoDeclaList(AppPreferences.getInstance().getDeclasForUnivers(universName));
        return tile;
    }

    private static int getTileIcon(String universName) {
        if (universName == null) {
            return 0;
        }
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
            case "GS":
                return R.drawable.ic_home_univers_scolaire;
            default:
                return 0;
        }
    }

    /**
     * True when a contract's product gives an attestation.
     */
    private static boolean hasAttestation(AcceuilModel homeModel) {
        for (Contract contract : homeModel.getListContracts()) {
            if (app.contract.Universe2.getProduit(contract.getCdPdt()).isAttestation()) {
                return true;
            }
        }
        return false;
    }
}
