/*
 * Builds the list of contact numbers shown by NumFenmeriaAdapter from the home model held by
 * SessionManager. When fromHome is false the list has an info header, a section of declaration
 * contacts, an others entry, a manager section and an assistance section; when it is true only the
 * assistance entry is shown, without its title. Each contact entry depends on a matching non-null
 * value, so a missing model yields a short list rather than an error. fromHome is set by the host
 * and kept across recreation through the saved state.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.adapter.NumFenmeriaAdapter;
import fr.fenmeria.welmevio.model.ItemAssistance;
import fr.fenmeria.welmevio.model.ItemDecla;
import fr.fenmeria.welmevio.model.ItemInfo;
import fr.fenmeria.welmevio.model.ItemInfoSimple;
import fr.fenmeria.welmevio.model.ItemListNumPac;
import fr.fenmeria.welmevio.model.ItemSectionTitle;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.SessionManager;

import app.contract.HomeContractUtils;
import app.util.ContractUtils;

import java.util.ArrayList;

import toolbar.ToolbarHost;

import static app.util.ContextExtensionsKt.trackEvent;

public class NumFenmeriaFragment extends Fragment {

    @BindView(R.id.fg_num_pac_recycler)
    protected RecyclerView recyclerView;

    /**
     * Receives the toolbar title when fromHome is true; it is not saved, so after recreation it is
     * null unless the host calls setTitleHost again before the view is created.
     */
    private ToolbarHost titleHost;
    /**
     * Selects both the list shape in buildList and whether the fragment requests an options menu;
     * false unless setFromHome was called or a saved value restores it.
     */
    private boolean fromHome;

    private Unbinder unbinder;

    private static final String STATE_FROM_HOME = "state_from_home";

    /**
     * Order of entries is fixed: header, declaration title, then the Auto, Habitation, GAV, PJ,
     * ATMATP, GL and RC universes, the others entry, the manager section and the assistance
     * section. Example: with home == null and fromHome false the list is only the info header and
     * the declaration title, since every other branch needs home.
     */
    private void buildList() {

        final AcceuilModel home = SessionManager.getInstance().getHomeModel();
        ArrayList<ItemListNumPac> finalList = new ArrayList<>();
        if (!fromHome) {
            // header item
            finalList.add(new ItemInfo());
            finalList.add(new ItemSectionTitle(getString(R.string.act_num_utils_cela_title)));
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversAuto() != null) {
                final ItemDecla item = new ItemDecla(getString(R.string.universe_auto));
                item.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversAuto());
                item.setIcon(R.drawable.ic_a4a2_small);
                finalList.add(item);
            }
            // Habitation is the only universe also gated on ContractUtils.hasUniverse(home,
            // "Habitation"), so a non-null contact alone is not enough for it to appear.
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversHabitation() != null &&
                    ContractUtils.hasUniverse(home, "Habitation")) {
                final ItemDecla itemHabitation = new ItemDecla(getString(R.string.universe_hab));
                itemHabitation.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversHabitation());
                itemHabitation.setIcon(R.drawable.ic_hab_small);
                finalList.add(itemHabitation);
            }
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversGAV() != null) {
                final ItemDecla itemAccdiVie = new ItemDecla(getString(R.string.universe_acc_vie));
                itemAccdiVie.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversGAV());
                itemAccdiVie.setIcon(R.drawable.ic_accident_vie_small);
                finalList.add(itemAccdiVie);
            }
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversPJ() != null) {
                final ItemDecla itemProtectionJuridique = new ItemDecla(getString(R.string.universe_prot_jurid));
                itemProtectionJuridique.setIcon(R.drawable.ic_protection_small);
                itemProtectionJuridique.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversPJ());
                finalList.add(itemProtectionJuridique);
            }
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversATMATP() != null) {
                final ItemDecla itemTSMobile = new ItemDecla(getString(R.string.universe_ts_mobile));
                itemTSMobile.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversATMATP());
                itemTSMobile.setIcon(R.drawable.ic_produit_atm);
                finalList.add(itemTSMobile);
            }
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversGL() != null) {
                final ItemDecla itemGarantiLoyer = new ItemDecla(getString(R.string.universe_garantie_loc));
                itemGarantiLoyer.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversGL());
                itemGarantiLoyer.setIcon(R.drawable.ic_garantie_small);
                finalList.add(itemGarantiLoyer);
            }
            if (home != null && home.getReferentiels() != null &&
                    home.getReferentiels().getContactsDeclaration() != null &&
                    home.getReferentiels().getContactsDeclaration().getUniversRC() != null) {
                final ItemDecla itemRespCivile = new ItemDecla(getString(R.string.universe_resp_civile));
                itemRespCivile.setIcon(R.drawable.ic_responsabilite_small);
                itemRespCivile.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversRC());
                finalList.add(itemRespCivile);
            }

            this.addOptionalItems(home, finalList);

            // addOthersItem appends to the list it is given and returns that same list, so this
            // reassignment keeps finalList pointing at one list.
            finalList = this.addOthersItem(home, finalList);
            this.addManagerSection(home, finalList);
        }

        // Runs in both modes, which makes the assistance entry the whole list when fromHome is
        // true; addAssistanceItem itself drops the section title in that mode.
        this.addAssistanceItem(home, finalList);

        // A new layout manager and adapter are set on every call, so each view creation shows a
        // list built from the session model as it is at that moment.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        final NumFenmeriaAdapter adapter = new NumFenmeriaAdapter(getActivity(), finalList);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setVisibility(View.VISIBLE);

    }

    private void addOptionalItems(final AcceuilModel home, final ArrayList<ItemListNumPac> list) {
        /*
         * In case you want to add any extra item
         * */
    }

    /**
     * Uses the same null chain as the universe entries and is added after all of them in the
     * declaration section.
     */
    private ArrayList<ItemListNumPac> addOthersItem(final AcceuilModel home, final ArrayList<ItemListNumPac> finalList) {
        if (home != null && home.getReferentiels() != null &&
                home.getReferentiels().getContactsDeclaration() != null &&
                home.getReferentiels().getContactsDeclaration().getAutresContrats() != null) {
            final ItemDecla item = new ItemDecla(getString(R.string.act_num_utils_item_others));
            item.setIcon(R.drawable.ic_pj_responsabilite);
            item.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getAutresContrats());
            finalList.add(item);
        }

        return finalList;
    }

    /**
     * The whole assistance block, title included, is added only when getContactsAssistance is
     * non-null.
     */
    private void addAssistanceItem(final AcceuilModel home, final ArrayList<ItemListNumPac> finalList) {
        if (home != null && home.getReferentiels() != null &&
                home.getReferentiels().getContactsAssistance() != null) {
            if (!this.fromHome) {
                finalList.add(new ItemSectionTitle(getString(R.string.act_num_utils_contact_title)));
            }
            finalList.add(new ItemAssistance(home.getReferentiels().getContactsAssistance()));
        }
    }

    /**
     * Collects the manager entries in a separate list first so the section title can be skipped
     * when none apply; the health entry comes before the medical-contract message.
     */
    private void addManagerSection(final AcceuilModel home, final ArrayList<ItemListNumPac> finalList) {

        final ArrayList<ItemListNumPac> gestionnaireList = new ArrayList<>();
        if (home != null && home.getReferentiels() != null &&
                home.getReferentiels().getContactsDeclaration() != null &&
                home.getReferentiels().getContactsDeclaration().getUniversST() != null) {
            final ItemDecla itemContactGestionnaireSante = new ItemDecla(getString(R.string.universe_sante));
            itemContactGestionnaireSante.setUniversHoraire(home.getReferentiels().getContactsDeclaration().getUniversST());
            itemContactGestionnaireSante.setIcon(R.drawable.ic_sante_small);
            gestionnaireList.add(itemContactGestionnaireSante);
        }

        // Looks the home model up from SessionManager again rather than using the home argument;
        // the message is added only if findMedicalContract returns a contract.
        final Contract mutueContractNumber = HomeContractUtils.findMedicalContract(SessionManager.getInstance().getHomeModel());
        if (mutueContractNumber != null) {
            final ItemInfoSimple mutueMessage = new ItemInfoSimple(getString(R.string.act_universes_infos_sante_msa));
            gestionnaireList.add(mutueMessage);
        }

        // add section title & items only when list is not empty
        if (!gestionnaireList.isEmpty()) {
            finalList.add(new ItemSectionTitle(getString(R.string.act_num_utils_contact_gestionnaire_title)));
            finalList.addAll(gestionnaireList);
        }
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created for the title to
     * change.
     */
    public void setTitleHost(final ToolbarHost titleHost) {
        this.titleHost = titleHost;
    }

    /**
     * Must be called before onCreate to affect the options menu and before onCreateView to affect
     * the list; on recreation a saved value replaces it.
     */
    public void setFromHome(final boolean fromHome) {
        this.fromHome = fromHome;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists fromHome so a recreated fragment keeps the same list and menu even if the host
        // does not call setFromHome again.
        outState.putBoolean(STATE_FROM_HOME, this.fromHome);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a bundle lacking the key leaves whatever
            // setFromHome stored.
            this.fromHome = savedInstanceState.getBoolean(STATE_FROM_HOME, this.fromHome);
        }

        // set option menu if needed
        final boolean useOptionMenu = this.fromHome;
        // The fragment asks for options-menu callbacks only in home mode.
        if (useOptionMenu) {
            this.setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_num_fenmeria, container, false);

        this.unbinder = ButterKnife.bind(this, view);
        // set title
        if (this.titleHost != null && fromHome) {
            this.titleHost.setTitle(getResources().getString(R.string.act_num_utils_contact_title));
        }

        // buildList needs recyclerView, so it must come after the bind call; the screen event is
        // sent on every view creation, not once per fragment.
        this.buildList();
        trackEvent(requireContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_useful_numbers),
                getString(R.string.zentatix_chapter3_key_fenmeria_numbers));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recyclerView reference; the unbinder throws if already unbound, so this
        // must run once per onCreateView.
        this.unbinder.unbind();
    }
}
