/*
 * Lets the user choose which contract a claim declaration concerns, within one universe taken from
 * the launch intent. The static start method counts that universe's contracts from the session
 * home model. For exactly one contract, outside EVENT_AUTO_BDG, it opens the breakdown screen or
 * the declaration form directly; otherwise it launches this activity. onCreate reads the universe
 * and event type extras, then builds and sorts the contract list for the adapter and sets view
 * visibility from the event type. It also redirects to a message screen during a declaration
 * unavailability window and sends one analytics screen event. Contract data comes from the shared
 * SessionManager home model.
 */
package fr.fenmeria.welmevio.activity.decla;

import app.util.ContractUtils;
import app.util.ContextExtensionsKt;
import app.contract.VehicleContractType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auto2roues.EvenementAutoActivity;
import fr.fenmeria.welmevio.activity.auto2roues.MapGlaciersActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.info.InfoMsgActivity;
import fr.fenmeria.welmevio.adapter.DeclaContractAdapter;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Declaration;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's contracts for one universe so the user can pick the contract a claim
 * declaration is about. Launch it through start, which skips this screen when a
 * single contract fits.
 */
public class DeclaContractsActivity extends SessionActivity {

    /**
     * ButterKnife assigns these six views inside ButterKnife.bind in onCreate, so none of them may
     * be touched before that call.
     */
    @BindView(R.id.layout_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.act_decla_contracts_header)
    protected TextView toolbarHeader;

    @BindView(R.id.act_decla_contracts_rv)
    protected RecyclerView recyclerView;

    @BindView(R.id.chooseContract)
    protected TextView mChooseContractTV;

    @BindView(R.id.map_link)
    protected TextView mMapLinkTV;

    /**
     * One list instance is filled, sorted in place and then handed to the adapter, so the adapter
     * shows the sorted order; buildContractCodes reads the same list when the map link is clicked.
     */
    private ArrayList<Contract> contracts;
    private DeclaContractAdapter adapter;
    /**
     * universe and eventType are set from the launch extras in readIntentExtras and stay null when
     * the intent carries no extras; start always supplies both.
     */
    private String universe;
    private ClaimEventType eventType;
    private String screenName;

    /**
     * Sends the user to InfoMsgActivity and closes this screen when the current time falls inside
     * the declaration unavailability window held in the home model's referentiels; a null anywhere
     * along that chain means no redirect.
     */
    private void redirectIfUnavailable() {

        Declaration unavailability = null;
        boolean indisponible = false;

        if (SessionManager.getInstance().getHomeModel() != null
                && SessionManager.getInstance().getHomeModel().getReferentiels() != null
                && SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites() != null
                && SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites().getDeclaration() != null) {
            unavailability = SessionManager.getInstance().getHomeModel().getReferentiels().getIndisponibilites().getDeclaration();
            // HoursUtils.isInPeriod decides from the window's start and end values; unavailability
            // is always assigned whenever indisponible can become true, so the block below reads
            // the message from a non-null object.
            indisponible = HoursUtils.isInPeriod(unavailability.getDaHhDebAfc(), unavailability.getDaHhFinAfc());
        }
        if (indisponible) {
            Intent intent = new Intent(this, InfoMsgActivity.class);
            intent.putExtra("msg", unavailability.getLiMsg());
            this.startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the message
            // screen does not return to the contract list.
            this.finish();
        }
    }

    /**
     * Sorts in place by ascending VehicleContractType position of each product code: for each slot
     * i, j scans from the end down to i+1 and swaps whenever slot i holds the larger position, so
     * slot i ends with the smallest remaining one. Example with positions [3, 1, 2]: at i=0, j=2
     * gives [2, 1, 3] and j=1 gives [1, 2, 3]; at i=1 nothing changes. Equal positions are never
     * swapped.
     */
    private void sortContractsByPosition(ArrayList<Contract> contracts) {
        Contract tmp;
        for (int i = 0; i < contracts.size(); i++) {
            for (int j = contracts.size() - 1; j > i; j--) {
                // The position is read straight from getContract's result, so every product code
                // in the list needs an entry there.
                if (VehicleContractType.getContract(contracts.get(i).getCdPdt()).getPosition() >
                        VehicleContractType.getContract(contracts.get(j).getCdPdt()).getPosition()) {
                    tmp = contracts.get(i);
                    contracts.set(i, contracts.get(j));
                    contracts.set(j, tmp);
                }
            }
        }
    }

    /**
     * Without extras universe and eventType remain null; onCreate calls this before anything reads
     * them.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            universe = extras.getString("argUniverse");
            eventType = (ClaimEventType) extras.getSerializable("argTypeEvenement");
        }
    }

    /**
     * Keeps the home model's contracts whose universe name equals the given one exactly, in their
     * original order, and returns an empty list when no home model is loaded or nothing matches.
     * onCreate uses it for every universe except Habitation.
     */
    public static List<Contract> findContractsByUniverse(String universe) {
        List<Contract> filteredContracts = new ArrayList<>();
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        if (homeModel != null) {
            List<Contract> contracts = homeModel.getListContracts();
            for (int i = 0; i < contracts.size(); i++) {
                if (contracts.get(i).getLnNomUnv().equals(universe)) {
                    filteredContracts.add(contracts.get(i));
                }
            }
        }
        return filteredContracts;
    }

    /**
     * Joins the displayed contracts' product codes with underscores in list order, e.g. codes A, B
     * and C give A_B_C; an empty list gives an empty string.
     */
    private String buildContractCodes() {
        String codes = "";
        for (int i = 0; i < contracts.size(); i++) {
            if (i == 0) {
                codes = contracts.get(i).getCdPdt();
            } else {
                codes += "_" + contracts.get(i).getCdPdt();
            }
        }
        return codes;
    }

    /**
     * The map link is visible only when the event type's GA name is BdG and the universe is not
     * Habitation. onCreate hides the choose-contract label and the header under that same
     * condition, so either the link or those two views are shown.
     */
    private int getMapLinkVisibility() {
        if (eventType.getGaName(this).equals("BdG") && !universe.equals("Habitation")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Starts DeclaFormActivity with the contract's universe, product code and contract number plus
     * the event type; a null contract starts nothing.
     */
    private static void openDeclaForm(Contract contract, Context context, ClaimEventType eventType) {
        if (contract != null) {
            Intent intent = new Intent(context, DeclaFormActivity.class);
            intent.putExtra("argUniverse", contract.getLnNomUnv());
            intent.putExtra("argContractId", contract.getCdPdt());
            intent.putExtra("argContractNumber", contract.getIdElCnt());
            intent.putExtra("argTypeEvenement", eventType);
            String infos1 = contract.getInfos1();
            // Each infos extra is added only when present, so the form finds the key absent rather
            // than holding null.
            if (infos1 != null) {
                intent.putExtra("argContractInfos1", infos1);
            }
            String infos2 = contract.getInfos2();
            if (infos2 != null) {
                intent.putExtra("argContractInfos2", infos2);
            }
            String infos3 = contract.getInfos3();
            if (infos3 != null) {
                intent.putExtra("argContractInfos3", infos3);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Starts EvenementAutoActivity with the session person's names and phone and the contract
     * vehicle's identifier; nothing starts when the home model, person, contract or its vehicle
     * risk is missing.
     */
    private static void openAutoEvent(Context context, Contract contract, ClaimEventType eventType) {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        if (homeModel != null) {
            Personne personne = homeModel.getPersonne();
            if (contract != null && contract.getRisqueVehicule() != null && personne != null) {
                Intent intent = new Intent(context, EvenementAutoActivity.class);
                intent.putExtra("ARG_PANNE_LAST_NAME", personne.getNomPersonne());
                intent.putExtra("ARG_PANNE_FIRST_NAME", personne.getPrenomPersonne());
                intent.putExtra("ARG_PANNE_PHONE", personne.getNumeroTel());
                intent.putExtra("ARG_PANNE_PLATE", contract.getRisqueVehicule().getIdImaVeh());
                intent.putExtra("argTypeEvenement", eventType);
                context.startActivity(intent);
            }
        }
    }

    //region ====================== MENU TOOLBAR SETUP ========================================

    private void goHome() {
        // CLEAR_TOP removes the activities stacked above an existing HomeActivity and SINGLE_TOP
        // hands the intent to that instance instead of creating a new one; finish then closes this
        // screen too.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
        this.finish();
    }

    //endregion

    public static void start(Context context, String universe, ClaimEventType eventType) {
        // Counts with ContractUtils.getUniverseContracts, while onCreate lists non-Habitation
        // universes through findContractsByUniverse instead. Exactly one contract skips this
        // screen unless the event is EVENT_AUTO_BDG; zero or several contracts also open the list.
        // Example: one contract with EVENT_AUTO_PANNE goes straight to the breakdown screen, and
        // one with any other non-BdG event goes to the form.
        List<Contract> linkedContracts = new ArrayList<>(ContractUtils.getUniverseContracts(SessionManager.getInstance().getHomeModel(), universe));
        if (linkedContracts.size() == 1 && eventType != ClaimEventType.EVENT_AUTO_BDG) {
            if (eventType == ClaimEventType.EVENT_AUTO_PANNE) {
                openAutoEvent(context, linkedContracts.get(0), eventType);
            } else {
                openDeclaForm(linkedContracts.get(0), context, eventType);
            }
        } else {
            // These are the two extras readIntentExtras reads back.
            Intent intent = new Intent(context, DeclaContractsActivity.class);
            intent.putExtra("argTypeEvenement", eventType);
            intent.putExtra("argUniverse", universe);
            context.startActivity(intent);
        }
    }

    //================================================================================
    // LIFECYCLE
    //================================================================================

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras come first because the theme call just below and every later visibility rule
        // depend on universe and eventType.
        readIntentExtras();
        // Runs before setContentView, so whatever it sets is in place when the layout is inflated.
        applyEvenementTheme(universe);
        setContentView(R.layout.activity_decla_contracts);
        // Fills the @BindView fields through DeclaContractsActivity_ViewBinding; every view call
        // below relies on them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getLightColor());
        toolbarHeader.setTextColor(getLightColor());
        toolbarTitle.setText(getString(R.string.contrat_title));
        toolbarTitle.setGravity(Gravity.CENTER);
        contracts = new ArrayList<>();
        // The label here and the header below are hidden under the same condition that makes the
        // map link visible.
        mChooseContractTV.setVisibility(eventType.getGaName(this).equals("BdG") && !"Habitation".equals(universe) ? View.GONE : View.VISIBLE);
        mMapLinkTV.setVisibility(getMapLinkVisibility());
        mMapLinkTV.setBackgroundColor(getLightColor());
        toolbarHeader.setVisibility(eventType.getGaName(this).equals("BdG") && !"Habitation".equals(universe) ? View.GONE : View.VISIBLE);
        // Habitation contracts come from ContractUtils, the same source start counted; other
        // universes use the exact-name filter of findContractsByUniverse.
        if ("Habitation".equals(universe)) {
            contracts.addAll(ContractUtils.getUniverseContracts(SessionManager.getInstance().getHomeModel(), universe));
        } else {
            contracts.addAll(findContractsByUniverse(universe));
        }
        // Sorting happens before the adapter receives the list, so the first layout already shows
        // ascending position order.
        sortContractsByPosition(contracts);
        if (contracts != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new DeclaContractAdapter(this, contracts, eventType, false);
            recyclerView.setAdapter(adapter);
        }
        // When this redirects, onCreate still continues, so the click listener and the analytics
        // event below are still set up and sent.
        redirectIfUnavailable();
        mMapLinkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the underscore-joined product codes under a key read from string
                // resources.
                Intent intent = new Intent(getBaseContext(), MapGlaciersActivity.class);
                intent.putExtra(getString(R.string.zentatix_list_codes), buildContractCodes());
                startActivity(intent);
            }
        });
        // Sends one analytics screen event whose label and chapter strings depend on the event
        // type; an event type with no case here sends nothing. EVENT_AUTO_BDG uses the onboarding
        // label with the global chapter, and EVENT_AUTO_ACCIDENT uses the contract-selection label
        // with the global chapter. Every other case uses the contract-selection label with the
        // sinister chapter.
        switch (eventType) {
            case EVENT_AUTO_BDG:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_onboarding),
                        getString(R.string.zentatix_chapter1_key_global),
                        getString(R.string.zentatix_chapter2_sinister_declaration_broken_glass_selfcare),
                        getString(R.string.zentatix_chapter3_key_native_roadmap)
                );
                break;
            case EVENT_HABITATION_DDE:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_water_trouble_declaration)
                );
                break;
            case EVENT_HABITATION_ELECTRIQUES:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_electric_damage_declaration)
                );
                break;
            case EVENT_HABITATION_BDG:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_broken_glass_declaration)
                );
                break;
            case EVENT_HABITATION_TEMPETE:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_tempest_flood_declaration)
                );
                break;
            case EVENT_HABITATION_VOL:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_theft_declaration)
                );
                break;
            case EVENT_HABITATION_INCENDIE:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_fire_declaration)
                );
                break;
            case EVENT_HABITATION_AUTRES:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_others_declaration)
                );
                break;
            case EVENT_AUTO_ACCIDENT:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_global),
                        getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare),
                        getString(R.string.zentatix_chapter3_key_native_roadmap)
                );
                break;
            case EVENT_AUTO_PANNE:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_breakdown_declaration)
                );
                break;
            case EVENT_AUTO_VOL:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_theft_declaration)
                );
                break;
            case EVENT_AUTO_INCENDIE:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_fire_declaration)
                );
                break;
            case EVENT_AUTO_AUTRES:
                ContextExtensionsKt.trackEvent(
                        getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_contract_selection),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_others_declaration)
                );
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the home item from menu_toolbar_home, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts like the back key, while the home item clears back to
        // HomeActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_home:
                goHome();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds the screen name from the universe, appending VP for RC, then the resource suffix;
        // e.g. RC gives RCVP followed by that suffix.
        screenName = universe;
        if (screenName.equals("RC")) {
            screenName += "VP";
        }
        screenName += getString(R.string.ga_screen_decla_contract);
    }
}
