/*
 * Hosts one insurance "universe" screen, picked by the "universId" int extra: readUniversIntent
 * sets a theme and builds the fragment that onCreate places in the placeholder. For id 4 with a
 * health contract, it adds a bottom navigation bar whose tabs open an expandable option list, plus
 * a second expandable panel of call entries. The chosen options either call into
 * UniversSanteClientFragment, show a detail fragment in frameLocalize, or start another activity.
 * The two panels, the frame locker, the placeholder alpha and the detail-fragment fields are
 * shared state that closeAllPanels, hideDetails and onBackPressed keep in step. Permission,
 * location-settings and activity results are passed on to the locator fragment while it is
 * visible.
 */
package fr.fenmeria.welmevio.activity.universes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.KoinModules;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;
import app.contract.HomeContractUtils;
import app.coach.CoachFragment;
import app.coach.CoachType;
import article.NewsArticle;
import app.news.ui.NewsFentetiaFragment;
import app.talvezo.model.Professional;
import app.talvezo.model.ProfessionalRole;
import app.professional.model.GeoLocation;
import app.review.ReviewDialog;
import app.review.ReviewDialogKt;
import app.search.SearchFragment;
import app.seance.ParcoursUIData;
import app.seance.Seance;
import seance.SeanceFragment;
import app.ui.news.NewsFragment;
import toolbar.ToolbarHost;
import feature.Feature;
import feature.FeatureToggles;
import dialogs.AlertDialogs;
import map.TalveZoMapFragment;
import parcours3.DradeVanFragment;
import procedure2.ProcedureType;
import welmevio.callback.SelectionCallback;
import sso.webview.SsoEsesameFragment;
import universes.LoadingListener;
import universes.UniverseCallFragment;
import universe.UniverseSanteFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginAbstractActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragment;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteDefaultFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.compare.EstimateCompareActivity;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.result.EstimateRefundResultFragment;
import fr.fenmeria.welmevio.activity.universes.sante.procedure.ProcedureStepActivity;
import fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring.MonitoringActivity;
import fr.fenmeria.welmevio.adapter.BottomNavigationOptionAdapter;
import fr.fenmeria.welmevio.dialog.HearingDialogFragment;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.LiensServicesSante;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ContractTabs;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The health fragment gets this activity as its loading listener, its selection callback and its
 * toolbar host. The many small public methods below are entry points that forward to the private
 * helpers.
 */
public class UniversesActivity extends SessionActivity
        implements LoadingListener, SelectionCallback, ToolbarHost {

    /**
     * Static, so the last tab that opened the option panel carries over to later instances in the
     * same process. 0 means no such tab yet, and toggleNavigationItem then only collapses an open
     * panel.
     */
    private static int lastNavId = 0;
    /**
     * Set in setupSanteTheme before either option adapter is built, and handed to both adapters.
     */
    boolean riskContractMissing;
    private NewsFragment newsFragment;

    /**
     * Read only by onCreateOptionsMenu. It changes here only through the title setters, resetTitle
     * and show/hideOptionsMenu.
     */
    private boolean optionsMenuVisible;

    @BindView(R.id.act_universes_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.act_universes_collapsingToolbarLayout)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.act_universes_appBarLayout)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.act_universes_tv_title)
    protected TextView tvTitle;

    @BindView(R.id.act_universes_v_titleBackground)
    protected View vTitleBackground;

    @BindView(R.id.act_universes_imageView)
    protected ImageView imageView;

    @BindView(R.id.act_universes_coordinatorLayout)
    protected CoordinatorLayout coordinatorLayout;

    @BindView(R.id.act_universes_fl_placeholder)
    protected FrameLayout flPlaceholder;

    @BindView(R.id.navigationView)
    protected BottomNavigationView navigationView;

    @BindView(R.id.navigationBar)
    protected View navigationLayout;

    @BindView(R.id.expandable_layout)
    protected ExpandableLayout expandableLayoutEL;

    @BindView(R.id.expandable_layout_dalbevia)
    protected ExpandableLayout expandableLayoutDalbevia;

    @BindView(R.id.frameLocalize)
    protected FrameLayout frameLocalize;

    @BindView(R.id.scrollViewContainer)
    protected NestedScrollView scrollViewContainer;

    @BindView(R.id.frame_locker)
    protected FrameLayout frameLocker;

    @BindView(R.id.nav_recycler)
    protected RecyclerView navigatorrecyclerRV;

    @BindView(R.id.hearingFAB)
    protected FloatingActionButton hearingFAB;

    @BindView(R.id.menu_dalbevia_rv)
    protected RecyclerView menuDalbeviaRv;

    private BottomNavigationOptionAdapter navigationAdapter;
    /**
     * The option adapter is given this same list object. fillMenuTitles refills it in place and
     * onNavigationItemSelected then calls notifyDataSetChanged. It stays null unless
     * setupSanteTheme found a health contract.
     */
    private ArrayList<String> menuTitles;
    private TalveZoMapFragment locatorFragment;
    private SearchFragment searchFragment;
    private UniversSanteClientFragment santeClientFragment;
    private SsoEsesameFragment ssoFragment;

    private CoachFragment coachFragment;
    private DradeVanFragment parcoursFragment;
    private SeanceFragment seanceFragment;
    private NewsFentetiaFragment fentetiaFragment;

    /**
     * The frameLocalize layout params saved just before a fullscreen view gets a copy with a zero
     * top margin. detachFragment, closeAllPanels and showMainLayout set them back.
     */
    private CoordinatorLayout.LayoutParams savedLayoutParams;

    /**
     * Null when the id is unknown or a reflective load fails, and onCreate then adds no fragment.
     */
    private Fragment currentFragment;
    /**
     * -1 when the extra is missing, which falls to the default branch and leaves currentFragment
     * null.
     */
    private int universId;

    /**
     * Undoes showFullscreenFragment. Seance and news views had the app bar hidden and the top
     * margin zeroed, so both are restored before the top back-stack entry is popped.
     */
    private void detachFragment(Fragment f) {
        if (f instanceof SeanceFragment || f instanceof NewsFragment) {
            appBarLayout.setVisibility(View.VISIBLE);
            if (savedLayoutParams != null) {
                frameLocalize.setLayoutParams(savedLayoutParams);
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            // popBackStackImmediate runs the pop at once, so the fragment is already gone when
            // onBackPressed clears its field and checks the next fragment's visibility.
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Rebuilds the option list as the matching tab title followed by ContractTabs.getSubTitles for
     * it. A null name or a name that matches no ContractEnum title leaves the list as it was.
     */
    private void fillMenuTitles(String contractName) {
        if (contractName != null) {
            menuTitles.clear();
            for (ContractTabs.ContractEnum contractEnum : ContractTabs.ContractEnum.values()) {
                if (contractEnum.getItemTitle().equals(contractName)) {
                    menuTitles.add(contractEnum.getItemTitle());
                    menuTitles.addAll(ContractTabs.getSubTitles(contractName));
                    // Returns after the first matching enum value, so a duplicate title can never
                    // add its options twice.
                    return;
                }
            }
        }
    }

    /**
     * Puts the header back to its home look: text aligned to the end at 20sp and the title from
     * getTitleForFragment. That title is null for every universe but health.
     */
    private void resetTitle() {
        optionsMenuVisible = false;
        tvTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        tvTitle.setText(getTitleForFragment());
        appBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cleared first so an old reference never survives. The cast reads only the client tag, so
     * when just UniversSanteDefaultFragment is present the lookup returns null and the field stays
     * null.
     */
    private void findSanteClientFragment() {
        santeClientFragment = null;
        if (currentFragment.getFragmentManager() != null
                && (currentFragment.getFragmentManager().findFragmentByTag(UniversSanteClientFragment.class.getName()) != null
                || currentFragment.getFragmentManager().findFragmentByTag(UniversSanteDefaultFragment.class.getName()) != null
        )) {
            santeClientFragment = (UniversSanteClientFragment) currentFragment.getFragmentManager().findFragmentByTag(UniversSanteClientFragment.class.getName());
        }
    }

    /**
     * Seance and news fragments cover the whole screen: bottom padding is dropped, the top margin
     * is zeroed and the app bar is hidden. Every other fragment keeps padding above the bottom
     * bar.
     */
    private void showFullscreenFragment(Fragment f) {
        if (f instanceof SeanceFragment || f instanceof NewsFragment) {
            frameLocalize.setPadding(frameLocalize.getPaddingLeft(), frameLocalize.getPaddingTop(), frameLocalize.getPaddingRight(), 0);
            if (frameLocalize.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                savedLayoutParams = (CoordinatorLayout.LayoutParams) frameLocalize.getLayoutParams();
                // Changes a copy so the saved object still holds the original margin for the later
                // restore.
                CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(savedLayoutParams);
                p.topMargin = 0;
                frameLocalize.setLayoutParams(p);
            }
            appBarLayout.setVisibility(View.GONE);
        } else {
            resetFrameLocalizePadding();
        }
        frameLocalize.setVisibility(View.VISIBLE);
        scrollViewContainer.setVisibility(View.GONE);
        // Added rather than replaced, and put on the back stack, so detachFragment's pop removes
        // exactly this fragment and reveals whatever lay under it.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLocalize, f).addToBackStack(null).commit();
    }

    /**
     * Keeps frameLocalize content clear of the bottom bar. Before the bar is laid out its height
     * is 0, and so is the padding.
     */
    private void resetFrameLocalizePadding() {
        frameLocalize.setPadding(0,0,0,navigationView.getHeight());
    }

    /**
     * Dims a bottom tab when none of its options passes ContractTabs.isEnabledTab. The tab is
     * matched through the four navigation title strings, so any other title, such as the home tab,
     * is never dimmed.
     */
    private void hideEmptyNavItem(List<String> list, String menuItem) {
        List<String> listTemp = new ArrayList<>();
        for (String item : list) {
            if (ContractTabs.isEnabledTab(item)) {
                listTemp.add(item);
            }
        }
        if (listTemp.isEmpty()) {
            View navigationItemView = null;
            if (getResources().getString(R.string.navigation_sante_contract).equals(menuItem)) {
                navigationItemView = navigationView.findViewById(R.id.contract_sante);
            } else if (getResources().getString(R.string.navigation_sante_steps).equals(menuItem)) {
                navigationItemView = navigationView.findViewById(R.id.steps_sante);
            } else if (getResources().getString(R.string.navigation_sante_services).equals(menuItem)) {
                navigationItemView = navigationView.findViewById(R.id.services_sante);
            } else if (getResources().getString(R.string.navigation_sante_contacts).equals(menuItem)) {
                navigationItemView = navigationView.findViewById(R.id.contacts_sante);
            }
            if (navigationItemView != null) {
                // A tab is dimmed to 30% alpha and made non-clickable, but it stays in the menu.
                navigationItemView.setAlpha(0.3f);
                navigationItemView.setClickable(false);
            }
        }
    }

    /**
     * Routes procedure options by their exact French title. A title with no case does nothing.
     */
    private void handleMenuAction(String optionTitle, String item) {
        switch (optionTitle) {
            case "Suivi des démarches":
                MonitoringActivity.LAUNCHER.start(this);
                break;
            case "Envoyer un devis":
            // "HUMANIS_FROM_ESTIMATEUR" is the key passed by onItemSelected, so that path shares
            // the quote flow and its tracking event.
            case "HUMANIS_FROM_ESTIMATEUR":
                {
                    ContextExtensionsKt.trackEvent(this,
                            getString(R.string.zentatix_event_key_clic),
                            getString(R.string.zentatix_label_key_send_devis),
                            getString(R.string.zentatix_chapter1_key_procedures),
                            getString(R.string.zentatix_chapter2_key_health),
                            getString(R.string.zentatix_chapter3_key_send_devis)
                    );
                    ProcedureStepActivity.LAUNCHER.start(this, ProcedureType.QUOTE);
                    break;
                }
            case "Demander un remboursement":
                {
                    ContextExtensionsKt.trackEvent(this,
                            getString(R.string.zentatix_event_key_clic),
                            getString(R.string.zentatix_label_key_send_facture),
                            getString(R.string.zentatix_chapter1_key_procedures),
                            getString(R.string.zentatix_chapter2_key_health),
                            getString(R.string.zentatix_chapter3_key_send_facture)
                    );
                    ProcedureStepActivity.LAUNCHER.start(this, ProcedureType.REFUND);
                    break;
                }
        }
    }

    /**
     * The hearing button is shown for ids 3 and 6, and for id 4 only when there is no health
     * contract; in that last case it also gets the dark health tint. Any other id keeps the
     * layout's own visibility.
     */
    private void showHearingFab() {
        if (universId == 3 || universId == 6 || (universId == 4 && !HomeContractUtils.hasSanteContract(SessionManager.getInstance().getHomeModel()))) {
            hearingFAB.setVisibility(View.VISIBLE);
            if (universId == 4 && !HomeContractUtils.hasSanteContract(SessionManager.getInstance().getHomeModel())) {
                hearingFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.univers_sante_main_background_dark)));
            }
        }
    }

    /**
     * Only id 3 sends a tracking event for the hearing button.
     */
    private void trackHearingClick() {
        if (universId == 3) {
            ContextExtensionsKt.trackEvent(this, getString(R.string.zentatix_event_key_clic),
                    getString(R.string.zentatix_label_key_hearing_pj),
                    getString(R.string.zentatix_chapter1_key_contracts),
                    getString(R.string.zentatix_chapter2_key_pj),
                    "");
        }
    }

    /**
     * Returns to the health home. It does nothing while the option panel is still expanded or when
     * the current fragment has no fragment manager.
     */
    private void showHomeSante() {
        setTheme(R.style.EvenementSante);
        FragmentManager fragmentManager = currentFragment.getFragmentManager();

        if (fragmentManager != null && !expandableLayoutEL.isExpanded()) {
            // Pops the back stack down to the entry with id 0, and keeps that entry since no
            // inclusive flag is passed.
            fragmentManager.popBackStack(0, 0);
            // setupSanteTheme runs again here, so the option list and its adapter are rebuilt on
            // each return home.
            setupSanteTheme(R.color.univers_sante_title, R.color.univers_sante_main_background_light);
            hideDetails();
            resetTitle();
            // The returned index is not used here.
            findSelectedIndex();
            scrollToTop();
            String source = AppPreferences.getInstance().getReviewTriggerSource();
            // The review prompt gets the trigger source stored in preferences, and maybeShowReview
            // decides whether it appears.
            ReviewDialogKt.maybeShowReview(new ReviewDialog(source), getSupportFragmentManager());
        }
    }

    /**
     * Turns off the bottom bar's shifting animation by writing the private "mShiftingMode" field
     * through reflection. If the field is not found, the error is logged and the items keep their
     * default shifting.
     */
    @SuppressLint("RestrictedApi")
    private void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // Setting checked again after setShifting refreshes each item's look with its
                // current selection.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Collapses the header for the health universe: the image is hidden and the app bar is fixed
     * at status bar plus action bar height. For example, a 72 px status bar and a 168 px action
     * bar give a 240 px bar with no room to expand.
     */
    private void setupCollapsedToolbar() {
        imageView.setVisibility(View.GONE);
        appBarLayout.setExpanded(false);
        ((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).height = getStatusBarHeight() + getActionBarHeight();
        toolbar.setBackgroundColor(getResources().getColor(R.color.univers_sante_details_background_item));
    }

    /**
     * When the home model chain has no accessibility links, an empty AccessibilityLinks is used
     * instead, so the getters still run. Ids other than 3, 6 and 4 get "".
     */
    private String getAccessibilityUrl() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        AccessibilityLinks accessibilityLinks = new AccessibilityLinks();
        if (homeModel != null && homeModel.getReferentiels() != null && homeModel.getReferentiels().getLiensAccessibilite() != null) {
            accessibilityLinks = homeModel.getReferentiels().getLiensAccessibilite();
        }
        if (universId == 3) {
            return accessibilityLinks.getUrlUgsPJ();
        } else if (universId == 6) {
            return accessibilityLinks.getUrlUgsGL();
        } else if (universId == 4) {
            return accessibilityLinks.getUrlSopresa();
        }
        return "";
    }

    /**
     * Reads the theme's actionBarSize and converts it to pixels for this display; 0 when the
     * attribute does not resolve.
     */
    private int getActionBarHeight() {
        int actionBarHeight;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        } else {
            actionBarHeight = 0;
        }
        return actionBarHeight;
    }

    /**
     * Called after ButterKnife.bind in onCreate, because case 4 uses bound views through
     * setupSanteTheme and frameLocker.
     */
    private void readUniversIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            universId = bundle.getInt("universId", -1);
            switch (universId) {
                case 3:
                    setTheme(R.style.EvenementPj);
                    currentFragment = new UniverseJuridiqueFragment();
                    break;
                case 4:
                    setTheme(R.style.EvenementSante);
                    // Only the health fragment is wired back to this activity as loading listener,
                    // selection callback and toolbar host.
                    UniverseSanteFragment health = new UniverseSanteFragment();
                    health.setLoadingListener(this);
                    health.setSelectionCallback(this);
                    health.setToolbarHost(this);
                    currentFragment = health;
                    setupSanteTheme(R.color.univers_sante_title, R.color.univers_sante_main_background_light);
                    setupSession();
                    // The locker starts off so the health screen can be touched until startLoading
                    // turns it on.
                    frameLocker.setFocusable(false);
                    frameLocker.setClickable(false);
                    break;
                case 5:
                    setTheme(R.style.EvenementMobiles);
                    currentFragment = new UniverseCallFragment();
                    break;
                case 6:
                    // Ids 6, 7 and 10 load their fragment class by name. If that fails, the
                    // warning is logged and currentFragment stays null. For 6 and 7 the theme is
                    // set only when the class is found, while for 10 it is set first.
                    try {
                        final Class<?> tmp = Class.forName("fr.fenmeria.welmevio.activity.universes.UniverseLocativeFragment");
                        setTheme(R.style.EvenementLocative);
                        currentFragment = (Fragment) tmp.newInstance();
                    } catch (final IllegalAccessException | InstantiationException
                            | ClassNotFoundException e) {
                        Logger.getAnonymousLogger().log(Level.WARNING, "getBundleExtra.case6", e);
                    }
                    break;
                case 7:
                    try {
                        final Class<?> tmp = Class.forName("fr.fenmeria.welmevio.activity.universes.UniverseCivileFragment");
                        setTheme(R.style.EvenementRc);
                        currentFragment = (Fragment) tmp.newInstance();
                    } catch (final IllegalAccessException | InstantiationException
                            | ClassNotFoundException e) {
                        Logger.getAnonymousLogger().log(Level.WARNING, "getBundleExtra.case7", e);
                    }
                    break;
                case 10:
                    setTheme(R.style.EvenementScolaire);
                    try {
                        final Class<?> tmp = Class.forName(
                                "fr.fenmeria.welmevio.activity.universes.UniverseGarantieScolaireFragment");
                        currentFragment = (Fragment) tmp.newInstance();
                    } catch (final IllegalAccessException | InstantiationException
                            | ClassNotFoundException e) {
                        Logger.getAnonymousLogger().log(Level.WARNING, "getBundleExtra.case5", e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the health fragment has a fixed title. Every other universe returns null, and
     * resetTitle and findSelectedIndex handle that case.
     */
    private String getTitleForFragment() {
        if (currentFragment instanceof UniverseJuridiqueFragment) {
            return null;
        } else if (currentFragment instanceof UniverseSanteFragment) {
            return getString(R.string.act_universes_sante_title);
        } else if (currentFragment instanceof UniverseCallFragment)
        {
            return null;
        }
        return null;
    }

    /**
     * Looks up the platform dimension by name and falls back to 0 when the resource id is not
     * found.
     */
    private int getStatusBarHeight() {
        int res = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            res = getResources().getDimensionPixelSize(resourceId);
        }
        return res;
    }

    private void setupNavigationListener() {
        navigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    /**
     * Runs once per bottom bar item, using the item's visible title as the key for
     * ContractTabs.getSubTitles.
     */
    private void populateNavigation() {
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            String menuTitle = navigationView.getMenu().getItem(i).getTitle().toString();
            List<String> listOption = new ArrayList<>(ContractTabs.getSubTitles(menuTitle));
            hideEmptyNavItem(listOption, menuTitle);
        }
    }

    /**
     * Opens, switches or closes the option panel. Example: with the panel closed, a contract tap
     * expands it with contract options. Tapping contract again collapses it. Tapping services
     * while contract is open collapses, refills and expands again. An open panel with previousMenu
     * 0 just collapses.
     */
    private void toggleNavigationItem(String menuText, int actualMenu, int previousMenu) {
        if(expandableLayoutEL.isExpanded()) {
            if (actualMenu == previousMenu || previousMenu == 0) {
                expandableLayoutEL.collapse();
            } else {
                expandableLayoutEL.collapse();
                fillMenuTitles(menuText);
                expandableLayoutEL.expand();
            }
        } else {
            expandableLayoutEL.expand();
            fillMenuTitles(menuText);
        }
    }

    /**
     * Acts only while frameLocalize is showing one of these fragments. Every field is then
     * cleared, so later isVisible checks in onBackPressed skip them, and frameLocalize's views are
     * removed. searchFragment is not part of this set.
     */
    private void hideDetails() {
        if (frameLocalize.getVisibility() == View.VISIBLE
                && ((locatorFragment != null && locatorFragment.isVisible())
                || (ssoFragment != null && ssoFragment.isVisible())
                || (coachFragment != null && coachFragment.isVisible())
                || (parcoursFragment != null && parcoursFragment.isVisible())
                || (seanceFragment != null && seanceFragment.isVisible())
                || (fentetiaFragment != null && fentetiaFragment.isVisible())
                || (newsFragment != null && newsFragment.isVisible()))) {
            locatorFragment = null;
            ssoFragment = null;
            coachFragment = null;
            parcoursFragment = null;
            seanceFragment = null;
            fentetiaFragment = null;
            newsFragment = null;
            scrollViewContainer.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            frameLocalize.setVisibility(View.GONE);
            frameLocalize.removeAllViews();
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        }
    }


    /**
     * Nothing happens unless a UniversSanteClientFragment is found. Exact titles are tested in
     * order. Steps options go to handleMenuAction, a few entries return early, and the rest fall
     * through to showFragment.
     */
    private void handleSanteMenu(String menuName) {
        findSanteClientFragment();
        if (santeClientFragment != null) {

            if (menuName.equals("Mes remboursements")) {
                closeAllPanels();
                santeClientFragment.showRefunds(-1);
            }
            else
            if (menuName.equals("Visualiser ma carte de tiers payant")) {
                closeAllPanels();
                santeClientFragment.showThirdPartyCard();
            }
            else
            if (menuName.equals("Estimer un remboursement")) {
                closeAllPanels();
                santeClientFragment.showEstimator();
            }
            else
            if (menuName.equals("Mon contrat en détail")) {
                closeAllPanels();
                openContractDetails();
            }
            else
            if (menuName.equals("Accès sourds et malentendants")) {
                // The hearing entry reuses the button handler and leaves the panels open.
                handleFABClick();
            }
            else
            if (menuName.equals("Joindre un gestionnaire")){
                santeClientFragment.contactManager();
            }
            else
            if (menuName.equals("Contacter l'assistance")) {
                closeAllPanels();
                santeClientFragment.contactAssistance();
            } else if (Arrays.asList(ContractTabs.ContractEnum.STEPS_ENUM.getOptionTab()).contains(menuName)) {
                handleMenuAction(menuName, "");
            } else {
                Fragment fragmentFromMenu = null;
                if (menuName.equals("Localiser un professionnel de santé")) {
                    closeAllPanels();
                    fragmentFromMenu = new TalveZoMapFragment();
                    locatorFragment = (TalveZoMapFragment) fragmentFromMenu;
                }
                else
                if (menuName.equals("Consulter un médecin à distance")) {
                    // Returns early because dalbevia is handled inside the client
                    // fragment, not through showFragment.
                    closeAllPanels();
                    santeClientFragment.showDalbevia();
                    return;
                }
                else
                if (menuName.equals("Préparer mon hospitalisation")) {
                    closeAllPanels();
                    santeClientFragment.showHospitalization();
                    return;
                }
                else
                if (menuName.equals("Mon coach bien-être")) {
                    closeAllPanels();
                    coachFragment = new CoachFragment();
                    coachFragment.setCoachContext(CoachType.BIEN_ETRE);
                    fragmentFromMenu = coachFragment;
                }
                else
                if (menuName.equals("Mon coach Santé")) {
                    closeAllPanels();
                    coachFragment = new CoachFragment();
                    coachFragment.setCoachContext(CoachType.SANTE);
                    fragmentFromMenu = coachFragment;
                }
                else
                if (menuName.equals("Santé Magazine")) {
                    closeAllPanels();
                    fentetiaFragment = new NewsFentetiaFragment();
                    fragmentFromMenu = fentetiaFragment;
                }
                else
                if (menuName.equals(getString(R.string.consulter_medecin_menu_france_metropolitaine))) {
                    // These numbers are read through the home model chain at tap time. The two
                    // entries only exist when setupDalbeviaMenu found a non-empty number.
                    String telDalbeviaFRM = SessionManager.getInstance().getHomeModel().getReferentiels().getLiensServicesSante().getNumeroTelDalbevia();
                    callNumber(telDalbeviaFRM);
                    return;
                }
                else
                if (menuName.equals(getString(R.string.consulter_medecin_menu_drom))) {
                    String telDalbeviaDROM = SessionManager.getInstance().getHomeModel().getReferentiels().getLiensServicesSante().getNumeroTelDromDalbevia();
                    callNumber(telDalbeviaDROM);
                    return;
                }
                // A title that matches no entry leaves fragmentFromMenu null, so nothing is shown.
                if (fragmentFromMenu != null) {
                    showFragment(fragmentFromMenu);
                }
            }
        }
    }

    /**
     * The option panel is checked first. While either panel is open, the placeholder is dimmed to
     * 0.2 and the locker catches taps; otherwise full opacity is restored.
     */
    private void updatePlaceholderAlpha() {
        if(expandableLayoutEL.isExpanded()) {
            flPlaceholder.setAlpha(0.2f);
            expandableLayoutEL.requestLayout();
        } else if (expandableLayoutDalbevia.isExpanded()) {
            flPlaceholder.setAlpha(0.2f);
            expandableLayoutDalbevia.requestLayout();
        } else {
            flPlaceholder.setAlpha(1f);
        }

        updateFrameLockerState();
    }

    /**
     * Hides the keyboard only when the input method is active and a view has focus, so there is a
     * window token to use.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null
                && imm.isActive()
                && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Does nothing without a health contract, so menuTitles, navigationAdapter and the listener
     * are never set then. The risk flag is computed before setupDalbeviaMenu and the adapter,
     * which both read it.
     */
    private void setupSanteTheme(@ColorRes int textColor, @ColorRes int backgroundColor) {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();

        if (HomeContractUtils.hasSanteContract(homeModel)) {
            setupCollapsedToolbar();
            riskContractMissing = !HomeContractUtils.hasActiveSanteRiskContract(homeModel);
            setupDalbeviaMenu(textColor, backgroundColor);
            populateNavigation();
            navigationLayout.setVisibility(View.VISIBLE);
            navigationView.setBackgroundColor(getResources().getColor(R.color.univers_sante_main_background_light));
            menuTitles = new ArrayList<>();
            navigationAdapter = new BottomNavigationOptionAdapter(this, menuTitles, riskContractMissing, textColor, backgroundColor);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            navigatorrecyclerRV.setLayoutManager(mLayoutManager);
            navigatorrecyclerRV.setAdapter(navigationAdapter);
            setupNavigationListener();
        }
    }

    /**
     * On success the locator shows the current location. When the settings can be resolved, the
     * system dialog is started with request code 1000 and its answer comes back in
     * onActivityResult. Any other status code is ignored.
     */
    private void handleLocationSettings(Task<LocationSettingsResponse> task) {
        try {
            LocationSettingsResponse response = task.getResult(ApiException.class);
            locatorFragment.onLocationSettingsSatisfied();
            locatorFragment.showCurrentLocation();
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(
                                UniversesActivity.this,
                                1000);
                    } catch (IntentSender.SendIntentException e) {
                        Logger.getAnonymousLogger().log(Level.WARNING, "exception thrown", e);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true for every item so the tapped tab becomes selected. Every case ends with an
     * adapter refresh and a placeholder and locker update.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_sante:
                if(expandableLayoutEL.isExpanded()) {
                    expandableLayoutEL.collapse();
                }
                if(expandableLayoutDalbevia.isExpanded()) expandableLayoutDalbevia.collapse();

                showHomeSante();
                break;
            case R.id.contract_sante:
                // lastNavId is stored after the toggle, so the toggle compares the new tab with
                // the one before it.
                toggleNavigationItem(ContractTabs.ContractEnum.CONTRACT_ENUM.getItemTitle(), item.getItemId(), lastNavId);
                lastNavId = item.getItemId();
                break;
            case R.id.services_sante:
                toggleNavigationItem(ContractTabs.ContractEnum.SERVICES_ENUM.getItemTitle(), item.getItemId(), lastNavId);
                lastNavId = item.getItemId();
                break;
            case R.id.steps_sante:
                toggleNavigationItem(ContractTabs.ContractEnum.STEPS_ENUM.getItemTitle(), item.getItemId(), lastNavId);
                lastNavId = item.getItemId();
                break;
            case R.id.contacts_sante:
                // With a contact service, contacts open at once, the panels close, and lastNavId
                // is left as it was.
                if (ContractUtils.hasContactService(SessionManager.getInstance().getHomeModel())) {
                    findSanteClientFragment();
                    closeAllPanels();
                    if (santeClientFragment != null)
                        santeClientFragment.showContacts();
                } else {
                    toggleNavigationItem(ContractTabs.ContractEnum.CONTACT_ENUM.getItemTitle(), item.getItemId(), lastNavId);
                    lastNavId = item.getItemId();
                }
                break;
        }
        navigationAdapter.notifyDataSetChanged();
        updatePlaceholderAlpha();
        return true;
    }

    /**
     * getBottom is relative to v's parent, so the offset lines up with the scroll position only
     * when v sits directly in the scrolled content.
     */
    private void scrollToView(View v) {
        scrollViewContainer.smoothScrollTo(0, v.getBottom());
    }

    /**
     * The locker catches taps only while a panel is open.
     */
    private void updateFrameLockerState() {
        boolean f = expandableLayoutEL.isExpanded() || expandableLayoutDalbevia.isExpanded();
        frameLocker.setFocusable(f);
        frameLocker.setClickable(f);
    }

    /**
     * Resets everything over the health home: the top margin, both panels, the dimming and any
     * detail fragment.
     */
    private void closeAllPanels() {
        if (savedLayoutParams != null) {
            frameLocalize.setLayoutParams(savedLayoutParams);
        }

        expandableLayoutEL.collapse();
        expandableLayoutDalbevia.collapse();
        updatePlaceholderAlpha();
        hideDetails();
    }

    /**
     * Like showFullscreenFragment, but it also hides the bottom bar. showMainLayout undoes both
     * changes and pops the search fragment.
     */
    public void showMapSearch(GeoLocation geoLocation) {
        frameLocalize.setPadding(frameLocalize.getPaddingLeft(), frameLocalize.getPaddingTop(), frameLocalize.getPaddingRight(), 0);
        if (frameLocalize.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            savedLayoutParams = (CoordinatorLayout.LayoutParams) frameLocalize.getLayoutParams();
            CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(savedLayoutParams);
            p.topMargin = 0;
            frameLocalize.setLayoutParams(p);
        }
        appBarLayout.setVisibility(View.GONE);
        navigationLayout.setVisibility(View.GONE);
        searchFragment = new SearchFragment();
        searchFragment.setFilters(geoLocation);
        // Added on the back stack so the pop in showMainLayout removes it.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLocalize, searchFragment).addToBackStack(null).commit();
    }

    public void retryLocator() {
        if (locatorFragment != null && locatorFragment.isVisible()) {
            locatorFragment.retryLocation();
        }
    }

    /**
     * popBackStack is asynchronous, so the top entry is removed after the current event finishes.
     */
    public void popBackStackAll() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    public void onProfessionalSelected(Professional professional) {
        if (locatorFragment != null && locatorFragment.isVisible()) {
            locatorFragment.onProfessionalItemSelected(professional);
        }
    }

    /**
     * showMainLayout runs first, which closes the search screen before the chosen role reaches the
     * locator.
     */
    public void onProfessionRoleSelected(ProfessionalRole role) {
        showMainLayout();
        if (locatorFragment != null && locatorFragment.isVisible()) {
            locatorFragment.onProfessionSelected(role);
        }
    }

    /**
     * Converts dp to pixels with rounding and adds them to the current padding, so repeated calls
     * add up. Example: 10 dp at density 2.0 gives 10 × 2 + 0.5 = 20.5, so 20 px are added.
     */
    public void setPlaceholderBottomPadding(final int padding) {
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) (padding * scale + 0.5f);
        flPlaceholder.setPadding(0, 0, 0, flPlaceholder.getPaddingBottom() + pixels);
    }

    /**
     * Sets the flag without invalidateOptionsMenu, so the home menu appears at the next menu
     * rebuild. The locator and remote-doctor titles use 16sp, every other title 20sp.
     */
    public void setTitleText(final String title) {
        optionsMenuVisible = true;
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);


        if (title.equalsIgnoreCase(getResources().getString(R.string.act_localize_pro_title))
                || title.equalsIgnoreCase(getResources().getString(R.string.consulter_medecin_title) ))
        {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
        else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        }
    }

    /**
     * Builds the list in the second panel: a header entry, then one call entry for each number
     * that is neither null nor empty. handleSanteMenu reads the numbers again when an entry is
     * tapped.
     */
    public void setupDalbeviaMenu(@ColorRes int textColor,@ColorRes int backgroundColor){
        LiensServicesSante liens = SessionManager.getInstance().getHomeModel().getReferentiels().getLiensServicesSante();
        ArrayList<String> menu = new ArrayList<>();

        menu.add(getString(R.string.consulter_medecin_menu_title));

        if(liens.getNumeroTelDalbevia() != null) {
            if (!liens.getNumeroTelDalbevia().isEmpty())
                menu.add(getString(R.string.consulter_medecin_menu_france_metropolitaine));
        }
        if(liens.getNumeroTelDromDalbevia() != null) {
            if (!liens.getNumeroTelDromDalbevia().isEmpty())
                menu.add(getString(R.string.consulter_medecin_menu_drom));
        }
        BottomNavigationOptionAdapter menuAdapter = new BottomNavigationOptionAdapter(this, menu, riskContractMissing, textColor, backgroundColor);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        menuDalbeviaRv.setLayoutManager(mLayoutManager);
        menuDalbeviaRv.setAdapter(menuAdapter);
    }

    /**
     * Checks location settings only while the locator is visible; the result goes to
     * handleLocationSettings.
     */
    public void checkLocationSettings(LocationSettingsRequest.Builder builder) {
        if (locatorFragment != null && locatorFragment.isVisible()) {
            SettingsClient client = LocationServices.getSettingsClient(this);
            client.checkLocationSettings(builder.build())
                    .addOnCompleteListener(task -> handleLocationSettings(task));
        }
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again and read the new flag.
     */
    public void showOptionsMenu() {
        optionsMenuVisible = true;
        invalidateOptionsMenu();
    }

    /**
     * Uses request code 1000, the same as the location resolution, so this screen's result also
     * goes through the 1000 branch of onActivityResult.
     */
    public void openEstimateCompare(@NonNull EstimateurResponse estimateurResponse, @NonNull String amount) {
        Intent compareIntent = EstimateCompareActivity.Companion.start(this, estimateurResponse, amount);
        startActivityForResult(compareIntent, 1000);
    }

    /**
     * The placeholder is dimmed and the locker turned on together with the expansion.
     */
    public void expandDalbevia() {
        expandableLayoutDalbevia.expand();
        updatePlaceholderAlpha();
    }

    /**
     * Returns the index of the option whose title matches the header, or 0. Two titles have short
     * header forms that are also matched. The search runs only when the header is non-empty and
     * differs from a non-null universe title. Example: header "Carte tiers payant" with ["Mes
     * contrats", "Visualiser ma carte de tiers payant"] returns 1.
     */
    public int findSelectedIndex() {
        String title = tvTitle.getText().toString();

        if(!title.isEmpty() && getTitleForFragment() != null && !getTitleForFragment().equals(title))
            for (String menuTitle : menuTitles) {
                if (menuTitle.equals(title)
                        || (menuTitle.equals("Visualiser ma carte de tiers payant") && title.equalsIgnoreCase("Carte tiers payant"))
                        || (menuTitle.equals("Estimer un remboursement") && title.equalsIgnoreCase(getString(R.string.frag_universe_sante_estimate)))) {
                    return menuTitles.indexOf(menuTitle);
                }
            }
        return 0;
    }

    public void callNumber(String number) {
        Personne currentPerson = SessionManager.getInstance().getHomeModel().getPersonne();
        // A person whose demo flag is "O" gets the demo dialog and no number is offered. Otherwise
        // a null or empty number shows nothing.
        if (currentPerson != null && currentPerson.getCptDemo() != null && "O".equals(currentPerson.getCptDemo())) {
            ContextExtensionsKt.showDemoCallDialog(this);
        } else  if (number != null && !number.isEmpty()) {
            AlertDialogs.showCallNumberDialog(this, number);
        }
    }

    /**
     * On each touch down outside the focused EditText's visible area, the keyboard is hidden. The
     * event is always passed on, so taps keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ((v instanceof EditText)) { //NOSONAR
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The option is passed as the item argument. Without the service the user gets a "not
     * available" message instead of the quote flow.
     */
    @Override
    public void onItemSelected(String option) {
        if (ContractUtils.hasHumanisService(SessionManager.getInstance().getHomeModel())){
            handleMenuAction("HUMANIS_FROM_ESTIMATEUR", option);
        } else {
            AlertDialogs.showMessageDialog(this, getString(R.string.service_not_available), "Ok");
        }
    }

    /**
     * Shown through showFullscreenFragment, so the app bar is hidden until detachFragment brings
     * it back.
     */
    public void showNewsArticle(NewsArticle news) {
        newsFragment = new NewsFragment();
        newsFragment.setNews(news);
        showFullscreenFragment(newsFragment);
    }

    /**
     * Menu selections reach handleSanteMenu only in the health universe; in other universes they
     * are dropped.
     */
    public void onMenuItemSelected(String menuName) {
        if (currentFragment instanceof UniverseSanteFragment) {
            handleSanteMenu(menuName);
        }
    }

    /**
     * Sends the tracking event first. When LoginAbstractActivity.created is false, the dialog
     * opens with this universe's accessibility link; when it is true, the demo dialog shows
     * instead.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.hearingFAB)
    public void handleFABClick() {
        trackHearingClick();
        if (!LoginAbstractActivity.created) {
            HearingDialogFragment.newInstance(getAccessibilityUrl())
                    .show(getSupportFragmentManager(), "hearingDialogFragment");
        } else {
            AlertDialogs.showTitledDialog(UniversesActivity.this, getString(R.string.cpt_demo_title), getString(R.string.cpt_demo_call), getString(R.string.ok));
        }
    }

    /**
     * Each tap on the locker collapses one panel, the option panel first. With neither open it
     * returns before touching the dimming.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.frame_locker)
    public void handleFrameLockerClick() {
        if(expandableLayoutEL.isExpanded()) {
            expandableLayoutEL.collapse();
        } else if (expandableLayoutDalbevia.isExpanded()) {
            expandableLayoutDalbevia.collapse();
        } else {
            return;
        }

        updatePlaceholderAlpha();
    }

    /**
     * The parcours and seance screens both go on the back stack, so onBackPressed removes the
     * seance and then hands its selection to the parcours beneath it.
     */
    public void showParcours(final ParcoursUIData parcoursUIData) {
        parcoursFragment = new DradeVanFragment();
        parcoursFragment.setParcours(parcoursUIData);

        showFullscreenFragment(parcoursFragment);
    }

    public void showSeance(final Seance seance) {
        seanceFragment = new SeanceFragment();
        seanceFragment.setSeance(seance);

        showFullscreenFragment(seanceFragment);
    }

    public void hideOptionsMenu() {
        optionsMenuVisible = false;
        invalidateOptionsMenu();
    }

    /**
     * Reverses showMapSearch: padding, app bar, bottom bar and margin are restored, then the top
     * entry is popped at once.
     */
    public void showMainLayout() {
        resetFrameLocalizePadding();
        appBarLayout.setVisibility(View.VISIBLE);
        navigationLayout.setVisibility(View.VISIBLE);
        if (savedLayoutParams != null) {
            frameLocalize.setLayoutParams(savedLayoutParams);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null) {
            fragmentManager.popBackStackImmediate();
        }
    }

    public void collapseDalbevia() {
        expandableLayoutDalbevia.collapse();
        updatePlaceholderAlpha();
    }

    /**
     * Request 1000 carries both the location-settings dialog and the estimate comparison.
     * RESULT_OK reports satisfied settings, 9090 opens the quote flow through onItemSelected, and
     * any other code marks location as unavailable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (locatorFragment != null && locatorFragment.isVisible()) {
                        locatorFragment.onLocationSettingsSatisfied();
                    }
                    break;
                case 9090:
                    onItemSelected("/messagerie/nous-ecrire#transmettre_message");
                    break;
                default:
                    if (locatorFragment != null && locatorFragment.isVisible()) {
                        locatorFragment.onLocationUnavailable();
                    }
            }
        }
    }

    /**
     * Only the health universe has its own back handling. The first matching case wins: the
     * locator, search, client fragment history, either panel, the single-sign-on page, the coach
     * filter, seance, parcours, news, then the refund result. Otherwise it returns to the health
     * home.
     */
    @Override
    public void onBackPressed() {
        if (universId == 4) {
            // At the health home, with no panel open and no single-sign-on page in front, back
            // closes the activity.
            if (getTitleForFragment().equals(tvTitle.getText().toString())
                    && !expandableLayoutEL.isExpanded()
                    && (ssoFragment == null || !ssoFragment.isVisible())) {
                finish();
                return;
            }

            if (locatorFragment != null && locatorFragment.isVisible() && locatorFragment.canHandleBack()) locatorFragment.handleBack();
            else
            if (searchFragment != null && searchFragment.isVisible()) {
                showMainLayout();
            }
            else
            if ( santeClientFragment != null && santeClientFragment.canGoBack() ) {
                santeClientFragment.goBack();
            }
            else
            if (expandableLayoutEL.isExpanded()) {
                expandableLayoutEL.collapse();
                updatePlaceholderAlpha();
            } else if (expandableLayoutDalbevia.isExpanded()) {
                collapseDalbevia();
            } else if (ssoFragment != null && ssoFragment.isVisible() && ssoFragment.canNavigateBack()) {
                ssoFragment.navigateBack();
            }
            else
            if (coachFragment != null && coachFragment.isFilterVisible()) {
                coachFragment.toggleFilter();
            }
            else
            if ((seanceFragment != null && seanceFragment.isVisible())) {
                // The selection is read before the seance is detached, because the fragment and
                // its field are gone afterwards.
                Seance selectedSeance = seanceFragment.hasSelectedSeance() ? seanceFragment.getSelectedSeance() : null;
                detachFragment(seanceFragment);
                seanceFragment = null;
                if (parcoursFragment != null && parcoursFragment.isVisible() && selectedSeance != null) {
                    parcoursFragment.onSeanceSelected(selectedSeance);
                }
            }
            else
            if ((parcoursFragment != null && parcoursFragment.isVisible())) {
                detachFragment(parcoursFragment);
                parcoursFragment = null;
                if ((coachFragment != null && coachFragment.isVisible())) {
                    coachFragment.loadCategories();
                }
                // After the parcours closes, the header goes back to the coach context's title.
                setTitleText(coachFragment.getCoachContext().getScreenTitle());
            }
            else if ((newsFragment != null && newsFragment.isVisible())) {
                detachFragment(newsFragment);
                newsFragment = null;
            }
            else if ((isRefundResultShown())) {
                popBackStackAll();
            }
            else {
                showHomeSante();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: views are bound before readUniversIntent touches them, and the fragment is
     * added only after the toolbar, the hearing button and the title background are set up.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universes);
        ButterKnife.bind(this);

        readUniversIntent();

        disableShiftMode(navigationView);

        optionsMenuVisible = false;
        // A transparent status bar lets the collapsing header draw behind it; the call exists only
        // from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The title background is pinned at action bar height, so it stays at the top when the
        // header collapses.
        int actionBarHeight = getActionBarHeight();
        CollapsingToolbarLayout.LayoutParams collapsingParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
        collapsingParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        vTitleBackground.setLayoutParams(collapsingParams);
        tvTitle.setTextColor(Color.WHITE);

        showHearingFab();

        // Uses replace without the back stack, so back never pops the universe fragment itself.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.act_universes_fl_placeholder, currentFragment).commit();
        }
    }

    /**
     * The home menu is inflated only while the flag is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(optionsMenuVisible)
            getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The keyboard is hidden before either action. Up runs the same chain as the back key, and the
     * home item closes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        hideKeyboard();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only request code 1 is handled, and only its first result. Nothing is forwarded unless the
     * locator is visible.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locatorFragment != null && locatorFragment.isVisible()) {
                    locatorFragment.requestLocation();
                }
            } else {
                if (locatorFragment != null && locatorFragment.isVisible()) {
                    locatorFragment.onLocationUnavailable();
                    locatorFragment.onPermissionDenied();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Keeps the placeholder at least two pixels taller than the coordinator after each focus
        // change.
        flPlaceholder.setMinimumHeight(coordinatorLayout.getHeight() + 2);
    }

    /**
     * Does nothing when the collapsing layout is not bound. The scrim colors are resolved through
     * ContextCompat, while the title background is set as a resource.
     */
    public void setLoadingStyle(@ColorRes int contentScrimColor, @ColorRes int statusBarColor, @DrawableRes int image, @ColorRes int titleBackgroundColor, @StringRes int title) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, contentScrimColor));
            collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(this, statusBarColor));

            imageView.setImageResource(image);
            vTitleBackground.setBackgroundResource(titleBackgroundColor);
            tvTitle.setText(title);
        }
    }

    /**
     * Same as setLoadingStyle, but the header image is a Drawable; the other ints are still used
     * as resource ids.
     */
    public void setLoadingStyleDrawable(int contentScrimColor, int statusBarColor, Drawable image, int titleBackgroundColor, int title) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, contentScrimColor));
            collapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(this, statusBarColor));

            imageView.setImageDrawable(image);
            vTitleBackground.setBackgroundResource(titleBackgroundColor);
            tvTitle.setText(title);
        }
    }

    /**
     * Finds the result screen by its class name tag; it counts only while visible.
     */
    public boolean isRefundResultShown() {
        EstimateRefundResultFragment dialog = (EstimateRefundResultFragment) getSupportFragmentManager().findFragmentByTag(EstimateRefundResultFragment.class.getName());
        return null != dialog && dialog.isVisible();
    }


    /**
     * Posted so the scroll runs after the next layout pass, when the view's bottom has its final
     * value.
     */
    public void scrollToBottomOfView(final View v) {
        scrollViewContainer.post(() -> scrollToView(v));
    }

    /**
     * Unlike setTitleText, it keeps the current text size.
     */
    @Override
    public void setTitle(String title) {
        optionsMenuVisible = true;
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
    }

    @Override
    public void scrollToTop() {
        scrollViewContainer.scrollTo(0, 0);
    }

    /**
     * The screen event is sent even when the feature toggle is off and only the unavailable dialog
     * appears.
     */
    public void openContractDetails() {
        ContextExtensionsKt.trackEvent(this,
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_contract),
                getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_contract_detail));
        if (FeatureToggles.INSTANCE.isEnabled(Feature.CONTRACT_DETAILS)) {
            SsoEsesameActivity.Companion.start(this, new SsoEsesameContext.ContractDetails(""));
        } else {
            ContextExtensionsKt.showUnavailableDialog(this);
        }
    }

    /**
     * The health universe gets a fresh Koin "session" scope, which its coach, news, search and
     * locator screens resolve their view models from.
     */
    private void setupSession() {
        KoinModules.openSessionScope(this);
    }

    /**
     * While a universe screen loads, the frame locker catches taps so the content underneath
     * cannot be used.
     */
    @Override
    public void startLoading() {
        frameLocker.setFocusable(true);
        frameLocker.setClickable(true);
    }

    /**
     * Once loaded, the locker only catches taps again while a panel is open.
     */
    @Override
    public void onLoadingFinished() {
        updateFrameLockerState();
    }

    /**
     * The placeholder keeps the coordinator's height as its minimum, as set on focus change, so a
     * screen whose content changed size still fills the page.
     */
    @Override
    public void onLayoutChanged() {
        flPlaceholder.setMinimumHeight(coordinatorLayout.getHeight() + 2);
    }

    /**
     * Same value as findSelectedIndex.
     */
    public int getSelectedPosition() {
        return findSelectedIndex();
    }

    public void callPhoneNumber(String number) {
        callNumber(number);
    }

    public void openParcoursDetail(final ParcoursUIData parcoursUIData) {
        showParcours(parcoursUIData);
    }

    public void openSeance(final Seance seance) {
        showSeance(seance);
    }

    public void showNewsDetail(NewsArticle news) {
        showNewsArticle(news);
    }

    public void selectBottomNavigationOption(String menuName) {
        onMenuItemSelected(menuName);
    }

    public void showDoctorContact() {
        expandDalbevia();
    }

    public void onExplanationClosed() {
        retryLocator();
    }

    public void setHeaderStyle(@ColorRes int contentScrimColor, @ColorRes int statusBarColor, @DrawableRes int image, @ColorRes int titleBackgroundColor, @StringRes int title) {
        setLoadingStyle(contentScrimColor, statusBarColor, image, titleBackgroundColor, title);
    }

    /**
     * The filter panel of the coach screen hides the home menu while it is shown.
     */
    public void onFilterShown() {
        // Together with onFilterHidden, it toggles the flag and rebuilds the menu right away.
        hideOptionsMenu();
    }

    public void onFilterHidden() {
        showOptionsMenu();
    }

    /**
     * This and the next two methods are aliases of setTitleText.
     */
    public void setScreenTitle(final String title) {
        setTitleText(title);
    }

    public void setToolbarTitle(final String title) {
        setTitleText(title);
    }

    public void updateTitle(final String title) {
        setTitleText(title);
    }

    /**
     * Uses replace without the back stack, unlike showFullscreenFragment, so these screens are
     * removed by hideDetails through closeAllPanels or showHomeSante, not by a pop.
     */
    public void showFragment(Fragment fragment) {
        resetFrameLocalizePadding();
        frameLocalize.setVisibility(View.VISIBLE);
        scrollViewContainer.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLocalize, fragment).commit();
    }
}
