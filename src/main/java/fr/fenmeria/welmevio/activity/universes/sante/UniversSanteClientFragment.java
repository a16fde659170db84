/*
 * Runs the main screen of the health universe. onCreate reads the arguments, picks the health
 * contract and builds three header items. onCreateView binds views, starts an auto-advancing
 * header carousel, shows or hides tiles from flags in the session's home model, then loads
 * reimbursements through Retrofit. The result is shown as a list, an empty panel or an error
 * panel. Tile clicks and list clicks add child screens over this one in content_holder on the back
 * stack. The reimbursement load runs again when a SessionRefreshedEvent arrives through EventBus;
 * registration lasts from onCreate to onDestroy.
 */
package fr.fenmeria.welmevio.activity.universes.sante;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ContextExtensionsKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welmevio.callback.EstimateurCallback;
import welmevio.callback.SelectionCallback;

import sso.webview.ActionListener;
import sso.webview.SanteHeaderItem;

import universe.contacts.ContactsFragment;

import app.contract.HomeContractUtils;

import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.auth.LoginAbstractActivity;
import fr.fenmeria.welmevio.activity.comm.NumFenmeriaFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.CardHoldersFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.HealthRefundsFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.EstimateRefundFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.result.EstimateRefundResultFragment;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.Remboursements;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import app.valnorex.ValnorexFragment;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import app.reimbursement.OnItemClickListener;
import app.reimbursement.ReimbursementAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import app.review.ReviewDialog;
import app.review.ReviewDialogKt;
import app.review.ReviewSource;

import session.SessionRefreshedEvent;

import app.dalbevia.DalbeviaFragment;

import toolbar.ToolbarHost;

import ui.SanteHeaderAdapter;

import universes.LoadingListener;

/**
 * <p>This fragment represents main panel of health universe</p>
 */
public class UniversSanteClientFragment extends Fragment
        implements OnItemClickListener, EstimateurCallback, ActionListener {
    /**
     * Tag passed to LogUtils when a reimbursement request or its error parsing fails.
     */
    private static final String TAG = "UniversSanteClientFragment";

    /**
     * ButterKnife fills the bound views in onCreateView, so any method touching these fields must
     * run after the view is created.
     */
    @BindView(R.id.frag_universe_sante_estimate_refund)
    protected LinearLayout estimateLayout;
    @BindView(R.id.frag_universe_sante_tierspayant)
    protected LinearLayout tierspayantButton;
    @BindView(com.google.android.material.R.id.container)
    protected LinearLayout containerLL;
    @BindView(R.id.pager)
    protected ViewPager pagerVP;
    @BindView(R.id.frag_universe_sante_remboursements)
    protected TextView refundTV;
    @BindView(R.id.frag_universe_sante_remboursements_subheader)
    protected TextView tvSubheaderText;
    @BindView(R.id.bottom_text)
    protected TextView tvBottomText;
    @BindView(R.id.recycler_view_main)
    protected RecyclerView rvRemboursements;
    @BindView(R.id.remboursements_empty_panel)
    protected View remboursementsEmptyPanel;
    @BindView(R.id.sante_error_panel)
    protected View remboursementsErrorPanel;
    @BindView(R.id.rl_progress)
    protected View progressView;
    @BindView(R.id.content_block)
    protected View theView;
    /**
     * Built in onCreate from three fixed items; setupPager installs it and advancePage reads its
     * count to wrap the carousel.
     */
    private SanteHeaderAdapter headerAdapter;
    // Index of current page
    private int pageIndex = 0;
    /**
     * Optional; each navigation calls onLoadingFinished on it when set, and it is also handed to
     * the estimator and dalbevia screens, so it must be set before they are built.
     */
    private LoadingListener loadingListener;
    /**
     * Handed to the estimator and the estimation result screens for their own navigation.
     */
    private SelectionCallback navigator;

    // Sante contract
    private Contract santeContract;
    /**
     * Set only by showDalbevia and read by goBack and canGoBack; it stays null until that screen
     * has been opened once.
     */
    private DalbeviaFragment dalbeviaFragment;
    /**
     * Read from the arguments in onCreate; when true, onCreateView hides the third-party tile and
     * containerLL.
     */
    private boolean allContractsCancelled;
    // Amount of remboursements to load
    private int remboursementsAmount;
    /**
     * The same list instance is given to ReimbursementAdapter, then cleared and refilled on each
     * load, so it is never replaced or set to null.
     */
    private List<Remboursements> remboursements = new ArrayList<>();
    // Information about a user and device
    private String authorization;
    /**
     * Read again on each load, so a session refresh picks up the current device id and token.
     */
    private String deviceId;
    /**
     * True after a successful response and false after an error or failure;
     * updateRemboursementsPanel uses it to pick list or empty versus error.
     */
    private boolean remboursementsLoaded = false;
    /**
     * Set by updateSectionVisibility from the home model; loadRemboursements does nothing while it
     * is false, so the visibility update must run first.
     */
    private boolean remboursementsEnabled;
    // Retrofit client
    private RetrofitClient retrofitClient;
    /**
     * Set through setToolbarHost by newInstance rather than stored in the arguments Bundle, then
     * passed to each child screen that takes a toolbar host.
     */
    private ToolbarHost toolbarHost;

    /**
     * Default constructor
     */
    public UniversSanteClientFragment() {
        // Required empty public constructor
    }

    /**
     * Colors the text from startPointPosition to its end, for example "Contract 12 345" with start
     * 0 is colored whole. The start must lie between 0 and the text length, or setSpan throws;
     * INCLUSIVE_EXCLUSIVE extends the color to text inserted at the span start.
     */
    private CharSequence makeColoredText(String text, int startPointPosition, int color) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder();
        spannableText.append(text);
        spannableText.setSpan(
                new ForegroundColorSpan(color),
                startPointPosition,
                spannableText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        return spannableText;
    }

    /**
     * Update initial view with visibility of panels if they are activated {@link AcceuilModel}
     */
    private void updateSectionVisibility() {
        // All three sections are decided by HomeContractUtils from this same home model snapshot.
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        // if the estimation is not available it should not appear
        if (!HomeContractUtils.hasEstimateurActivated(homeModel)) {
            estimateLayout.setVisibility(View.GONE);
        } else {
            estimateLayout.setVisibility(View.VISIBLE);
        }

        if (!HomeContractUtils.hasCarteTpActivated(homeModel)) {
            tierspayantButton.setVisibility(View.GONE);
        } else {
            tierspayantButton.setVisibility(View.VISIBLE);
        }

        // When reimbursements are off, the list and its headers are hidden and the load is
        // skipped, so the empty and error panels keep the GONE state set in onCreateView.
        if (!HomeContractUtils.hasRemboursementsActivated(homeModel)) {
            tvSubheaderText.setVisibility(View.GONE);
            rvRemboursements.setVisibility(View.GONE);
            refundTV.setVisibility(View.GONE);
            remboursementsEnabled = false;
        } else {
            remboursementsEnabled = true;
        }
    }

    /**
     * Wires this fragment as the result listener, so onEstimationReady runs, and as the redo
     * listener, so onAction runs. The dialog flag is stored in the AppPreferences singleton before
     * returning: true when opened from the tile and false when redone through onAction.
     */
    private Fragment buildEstimateFragment(boolean showEstimateDialog) {
        EstimateRefundFragment estimateRefundFragment = EstimateRefundFragment.newInstance(toolbarHost);
        estimateRefundFragment.setResultListener(this);
        estimateRefundFragment.setLoadingListener(loadingListener);
        estimateRefundFragment.setNavigator(navigator);
        estimateRefundFragment.setRedoListener(this);
        AppPreferences.getInstance().setShowEstimateDialog(showEstimateDialog);
        return estimateRefundFragment;
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    private void advancePage() {
        // Wraps to the first page after the last; with three header items the index goes 0, 1, 2,
        // 0.
        pageIndex = pageIndex == (headerAdapter.getCount() - 1) ? 0 : pageIndex + 1;
        pagerVP.setCurrentItem(pageIndex, true);
    }

    /**
     * Adds the screen over this one instead of replacing it, so this fragment stays below and
     * comes back on back press. Without a fragment manager, meaning the fragment is not attached,
     * nothing happens and the loading listener is not called.
     */
    private void showFragment(Fragment fragment, String tag) {

        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_holder, fragment, tag);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            if (loadingListener != null) {
                loadingListener.onLoadingFinished();
            }
        }
    }

    /**
     * @param areAllContractsCancelled Whether all contracts are cancelled
     * @param remboursementsAmount     Amount of remboursements to load
     * @param toolbarHost              Host of the toolbar
     * @return The configured fragment
     */
    public static UniversSanteClientFragment newInstance(
            boolean areAllContractsCancelled, int remboursementsAmount, ToolbarHost toolbarHost
    ) {
        // Booleans and counts go into the arguments Bundle under the keys onCreate reads back; the
        // toolbar host is set directly on the instance.
        UniversSanteClientFragment fragment = new UniversSanteClientFragment();
        Bundle args = new Bundle();
        args.putBoolean("UNIVERS_SANTE_ARE_ALL_CONTRACTS_CANCELLED", areAllContractsCancelled);
        args.putInt("UNIVERS_SANTE_ARE_REMBOURSEMENTS_AMOUNT_TO_LOAD", remboursementsAmount);
        fragment.setArguments(args);
        fragment.setToolbarHost(toolbarHost);
        return fragment;
    }

    /**
     * Builds a new adapter on each call through setupRecyclerView, so the list reflects the
     * current contents of remboursements.
     */
    private void showRemboursements() {
        rvRemboursements.setVisibility(View.VISIBLE);
        remboursementsErrorPanel.setVisibility(View.GONE);
        remboursementsEmptyPanel.setVisibility(View.GONE);
        refundTV.setVisibility(View.VISIBLE);
        tvSubheaderText.setVisibility(View.VISIBLE);
        setupRecyclerView();
    }

    /**
     * Leaves the subheader visibility unchanged; only the list, its title and the empty panel are
     * hidden.
     */
    private void showRemboursementsError() {
        remboursementsErrorPanel.setVisibility(View.VISIBLE);
        remboursementsEmptyPanel.setVisibility(View.GONE);
        rvRemboursements.setVisibility(View.GONE);
        refundTV.setVisibility(View.GONE);
    }

    /**
     * Formats the contract id with grouping into a string resource and colors the whole text,
     * since the span starts at 0. Without a health contract found in onCreate, the text stays
     * hidden.
     */
    private void updateBottomText() {
        if (santeContract != null) {
            tvBottomText.setVisibility(View.VISIBLE);
            String twoPointsNumber =
                    getString(R.string.act_universes_infos_sante_msa_with_sopresa_title,
                            AppHelpers.formatGroupedNumber(santeContract.getIdElCnt()));
            tvBottomText.setText(makeColoredText(twoPointsNumber, 0,
                    getResources().getColor(R.color.univers_sante_text)));
        } else {
            tvBottomText.setVisibility(View.GONE);
        }
    }

    private void showEmptyRemboursements() {
        remboursementsEmptyPanel.setVisibility(View.VISIBLE);
        remboursementsErrorPanel.setVisibility(View.GONE);
        tvSubheaderText.setVisibility(View.GONE);
        rvRemboursements.setVisibility(View.GONE);
        refundTV.setVisibility(View.GONE);
    }

    private void hideTierspayant() {
        tierspayantButton.setVisibility(View.GONE);
    }

    /**
     * A successful load with zero items shows the empty panel, with items shows the list; in both
     * cases the bottom contract text is refreshed. A failed load shows only the error panel.
     */
    private void updateRemboursementsPanel() {
        if (remboursementsLoaded) {
            if (remboursements.isEmpty()) {
                showEmptyRemboursements();
            } else {
                showRemboursements();
            }

            updateBottomText();
        } else {
            showRemboursementsError();
        }
    }

    /**
     * Load total remboursements to adapter
     */
    private void loadRemboursements() throws JSONException {
        // Clears the shared list and shows the progress view before the request, so a reload after
        // a session refresh starts from an empty list. The request runs asynchronously; everything
        // after it happens in the callback.
        if (remboursementsEnabled) {
            remboursements.clear();
            showProgress();

            // A negative count is sent as 0. The copy loop below also stops at
            // remboursementsAmount, so no item is kept in that case.
            int amount = Math.max(0, remboursementsAmount);

            // A fresh client for each load, kept in the field because the error branch of the
            // callback reads its Retrofit instance to parse the error body.
            retrofitClient = new RetrofitClient();
            // Gets the authorization
            authorization = "Bearer " + SessionManager.getInstance().getAuthToken()
                                                      .getAccess_token();
            // Gets the device id
            deviceId = DeviceInfo.getDeviceId(getActivity());
            retrofitClient.getApiService().getRemboursements(authorization, deviceId,
                            amount)
                          .enqueue(new Callback<List<Remboursements>>() {
                              @Override
                              public void onResponse(
                                      Call<List<Remboursements>> call,
                                      Response<List<Remboursements>> response
                              ) {
                                  // isAdded guards each UI step because the callback can arrive
                                  // after the fragment has left its activity, when views and
                                  // getActivity are no longer usable.
                                  if (response.isSuccessful()) {
                                      if (isAdded()) {
                                          hideProgress();

                                          remboursementsLoaded = true;

                                          // Copies the response and keeps at most
                                          // remboursementsAmount items in response order before
                                          // sorting. For example, with 7 returned and an amount of
                                          // 5, the first 5 are kept and then ordered newest first.
                                          List<Remboursements> fetchedReimbursements =
                                                  new ArrayList<>(response.body());
                                          for (int i = 0; i < fetchedReimbursements.size() &&
                                                  i < remboursementsAmount; i++) {
                                              Remboursements remboursement =
                                                      fetchedReimbursements.get(i);
                                              remboursements.add(remboursement);
                                          }

                                          ReimbursementUtils.sortByDateDesc(remboursements);

                                          // After the descending sort the first item is the
                                          // newest; whether it is recent decides what the
                                          // investigation dialog shows, and the static wasShown
                                          // flag gates whether it is shown at all.
                                          Remboursements firstItem =
                                                  ReimbursementUtils.getFirst(remboursements);
                                          boolean recentReimbursement =
                                                  ReimbursementUtils.isRecentReimbursement(firstItem);
                                          if (!ReimbursementUtils.wasShown) {
                                              ReimbursementUtils.showInvestigationDialog(
                                                      getActivity(),
                                                      recentReimbursement
                                              );
                                          }

                                          // Runs after the list is filled and sorted, so the
                                          // adapter built in showRemboursements sees the final
                                          // order.
                                          updateRemboursementsPanel();
                                      }
                                  } else {
                                      // The UI switches to the error panel only while attached,
                                      // but the error body is parsed in every case.
                                      try {
                                          if (isAdded()) {
                                              hideProgress();
                                              remboursementsLoaded = false;
                                              updateRemboursementsPanel();
                                          }

                                          // Uses the same Retrofit instance as the request, so the
                                          // error body is decoded with the same converter setup
                                          // into RestError.
                                          Converter<ResponseBody, RestError> errorConverter =
                                                  retrofitClient.getRetrofit()
                                                                .<RestError>responseBodyConverter(
                                                                        RestError.class,
                                                                        new Annotation[0]
                                                                );

                                          // An IOException from convert goes to the first catch;
                                          // any other exception raised while reading the error,
                                          // such as from the message check, is logged in the
                                          // second catch through both loggers.
                                          RestError error =
                                                  errorConverter.convert(response.errorBody());
                                          // Checks if the session was expired
                                          if (error.getMessage().contains("invalid_token")) {
                                              // If session expired, show a dialog window
                                              AlertDialogs.showSessionExpiredDialog(
                                                      getActivity(),
                                                      getString(R.string.session_bg),
                                                      getString(R.string.ok)
                                              );
                                          }
                                      } catch (IOException e) {
                                          Logger.getAnonymousLogger()
                                                .log(Level.WARNING, "requestRemboursements", e);
                                      } catch (Exception e) {
                                          Logger.getAnonymousLogger()
                                                .log(Level.WARNING, "requestRemboursements", e);
                                          LogUtils.logInfo(
                                                  TAG,
                                                  "RequestRemboursements failure can not parse error response: " +
                                                          e.getLocalizedMessage()
                                          );
                                      }
                                  }
                              }

                              // Retrofit calls this when no HTTP response was obtained, for
                              // example on a network error. The panel falls back to the error
                              // state.
                              @Override
                              public void onFailure(
                                      Call<List<Remboursements>> call, Throwable t
                              ) {
                                  if (isAdded()) {
                                      hideProgress();
                                      remboursementsLoaded = false;
                                      updateRemboursementsPanel();
                                  }
                              }
                          });
        }
    }

    /**
     * Starts an auto-advance timer for the header carousel. Every page change, manual or
     * automatic, fires onPageSelected, which restarts the timer, so the chain keeps running and
     * each page stays SCROLL_DELAY before moving on.
     */
    private void setupPager() {
        pagerVP.setAdapter(headerAdapter);

        Runnable startRunnable = new Runnable() {
            public void run() {
                advancePage();
            }
        };

        pagerVP.postDelayed(startRunnable, AppConstants.SCROLL_DELAY);

        pagerVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                // Removing the pending runnable before posting keeps only one timer queued;
                // otherwise a manual swipe plus the earlier post would advance twice.
                pagerVP.removeCallbacks(startRunnable);
                pagerVP.postDelayed(startRunnable, AppConstants.SCROLL_DELAY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Called on each successful display; the layout manager and adapter are recreated each time
     * over the shared list.
     */
    private void setupRecyclerView() {
        rvRemboursements.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRemboursements.setLayoutManager(layoutManager);
        //disable scrolling in recyclerview
        rvRemboursements.setNestedScrollingEnabled(false);
        ReimbursementAdapter myAdapter = new ReimbursementAdapter(
                getContext(), rvRemboursements, remboursements
        );

        // Item clicks come back through onItemClick, which opens the refunds screen at that
        // position.
        myAdapter.listener = this;

        // The count check keeps repeated setup calls from stacking several dividers.
        if (rvRemboursements.getItemDecorationCount() == 0) {
            rvRemboursements.addItemDecoration(
                    new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL)
            );
        }

        rvRemboursements.setAdapter(myAdapter);
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if an object is registered twice, hence the guard; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments the defaults stay false and 0. With 0, no reimbursement is kept, so
        // the empty panel appears after a successful load.
        if (getArguments() != null) {
            allContractsCancelled =
                    getArguments().getBoolean(
                            "UNIVERS_SANTE_ARE_ALL_CONTRACTS_CANCELLED");
            remboursementsAmount =
                    getArguments().getInt("UNIVERS_SANTE_ARE_REMBOURSEMENTS_AMOUNT_TO_LOAD");
        }

        // Picks the first contract whose universe name is "ST" and whose health risk code is "M".
        // If none matches, santeContract stays null and the bottom text is hidden.
        santeContract = null;
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();

        if (acceuilModel != null) {
            // Gets all contracts you have
            List<Contract> listContracts = acceuilModel.getListContracts();
            // Looks for the sante contract with M flag to get
            // the contract's number
            for (Contract contract : listContracts) {
                if ("ST".equals(contract.getLnNomUnv())) {
                    if (contract.getRisqueSante() != null && "M".equals(contract.getRisqueSante()
                                                                                .getCdCpltSte())) {
                        santeContract = contract;
                        break;
                    }
                }
            }
        }

        // The carousel shows the pages in the order they are added here.
        final List<SanteHeaderItem> headerItems = new ArrayList<>();
        headerItems.add(
                new SanteHeaderItem(
                        getString(R.string.sante_header_first_item_title),
                        getString(R.string.sante_header_first_item_body)
                )
        );
        headerItems.add(
                new SanteHeaderItem(
                        getString(R.string.sante_header_second_item_title),
                        getString(R.string.sante_header_second_item_body)
                )
        );
        headerItems.add(
                new SanteHeaderItem(
                        getString(R.string.sante_header_third_item_title),
                        getString(R.string.sante_header_third_item_body)
                )
        );

        headerAdapter = new SanteHeaderAdapter(getActivity(), headerItems);
        //ZentaTix event in health
        ContextExtensionsKt.trackEvent(getContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_onboarding),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter2_key_health), "");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.universe_sante_squares_pannel_screen, container, false
        );
        // Must come before any bound field is used, including in setupPager and
        // updateSectionVisibility below.
        ButterKnife.bind(this, rootView);
        // Keeps view as invisible
        rootView.findViewById(R.id.remboursements_empty_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.sante_error_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.recycler_view_main).setVisibility(View.GONE);
        rootView.findViewById(R.id.bottom_text).setVisibility(View.GONE);

        // Starts the carousel timer as soon as the view exists.
        setupPager();

        // containerLL is hidden only here; no later step in this class shows it again.
        if (allContractsCancelled) {
            hideTierspayant();
            containerLL.setVisibility(View.GONE);
        }

        // Updates the section visibility based on contracts
        updateSectionVisibility();

        // Reimbursements load here, and again when a SessionRefreshedEvent arrives.
        // Loads all remboursements for UI
        try {
            // Must follow updateSectionVisibility, which sets remboursementsEnabled; otherwise the
            // flag keeps its default false and nothing loads.
            loadRemboursements();
        } catch (JSONException e) {
            Logger.getAnonymousLogger()
                  .log(Level.WARNING, "getRemboursements", e.getMessage());
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so refresh events are delivered for the
        // fragment's whole lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /* Receive events from EventBus */
    @Subscribe
    public void onMessageEvent(SessionRefreshedEvent event) {
        // When session refreshed
        // Loads all remboursements for UI
        try {
            // Reloads with the token read again from SessionManager, replacing the current list
            // contents.
            loadRemboursements();
        } catch (JSONException e) {
            Logger.getAnonymousLogger()
                  .log(Level.WARNING, "onCreateView", e);
            LogUtils.logInfo(
                    TAG,
                    "RequestRemboursements did fail: " +
                            e.getLocalizedMessage()
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //nothing to show without a fragment manager
        FragmentManager fm = getFragmentManager();
        // The review dialog needs a fragment manager to be shown.
        if (fm == null) {
            return;
        }

        // A stored trigger source takes precedence; an empty one falls back to the SANTE_5 source.
        String reviewTriggerSource = AppPreferences.getInstance().getReviewTriggerSource();
        if (reviewTriggerSource.isEmpty()) {
            ReviewDialogKt.maybeShowReview(new ReviewDialog(ReviewSource.SANTE_5.getSource()), fm);
        } else {
            ReviewDialogKt.maybeShowReview(new ReviewDialog(reviewTriggerSource), fm);
        }
    }

    @OnClick({
            R.id.frag_universe_sante_estimate_refund,
            R.id.frag_universe_sante_remboursements,
            R.id.frag_universe_sante_tierspayant
    })
    public void onTilesClicked(View view) {
        // The reimbursement header opens refunds with -1, unlike list items, which pass their own
        // position through onItemClick.
        switch (view.getId()) {
            case R.id.frag_universe_sante_estimate_refund:
                showEstimator();
                break;
            case R.id.frag_universe_sante_remboursements:
                ContextExtensionsKt.trackEvent(
                        getContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_see_more),
                        getString(R.string.zentatix_chapter1_key_home),
                        getString(R.string.zentatix_chapter2_key_health), ""
                );
                showRefunds(-1);
                break;
            case R.id.frag_universe_sante_tierspayant:
                showThirdPartyCard();
                break;
            default:
                break;
        }
    }

    /**
     * Show advisor contact dialog by button
     */
    public void contactManager() {
        // A demo account, flagged "O", only gets an info dialog and the method returns before any
        // contact lookup.
        Personne person = SessionManager.getInstance().getHomeModel().getPersonne();

        if ((person != null) && (person.getCptDemo() != null) &&
                ("O".equals(person.getCptDemo()))) {
            AlertDialogs.showInfoDialog(
                    getActivity(), getString(R.string.cpt_demo_title),
                    getString(R.string.cpt_demo_call), getString(R.string.ok)
            );
            return;
        }

        // Retrieves saved home model
        final AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        final String labelLongSante = HomeContractUtils.getUniverseTitle(getActivity(), homeModel);
        String callNumberMessage = "";

        // When the referentials or the contact declarations are missing, no dialog is shown at
        // all.
        if ((homeModel != null) && (homeModel.getReferentiels() != null) &&
                (homeModel.getReferentiels().getContactsDeclaration() != null)) {

            final UniversHoraire claimCenter =
                    homeModel.getReferentiels().getContactsDeclaration().getUniversST();

            // When the center is open today, the call dialog is built from the phone type and
            // number. The type is wrapped as "(X)" only when it is non-empty, otherwise an empty
            // string is used. When closed, a closing message is shown instead.
            if (HoursUtils.isOpenToday(claimCenter)) {
                if ((claimCenter.getLiTyNoTel() != null) && !claimCenter.getLiTyNoTel()
                                                                        .isEmpty()) {
                    callNumberMessage = "(" + claimCenter.getLiTyNoTel() + ")";
                }

                AlertDialogs.showSanteDialog(
                        getActivity(), getString(R.string.popup_title_gest_contract_sante),
                        getString(R.string.popup_gest_contract_msg),
                        getString(R.string.popup_title_join_fenmeria_sante_full),
                        getString(
                                R.string.popup_call_univers_msg_sante, claimCenter.getLiTyNoTel()
                        ),
                        getString(
                                R.string.popup_call_assistance_notel_msg, claimCenter.getNoTel(),
                                callNumberMessage
                        ), claimCenter.getNoTel(), labelLongSante, true
                );
            } else {
                AlertDialogs.showInfoDialog(
                        getActivity(),
                        getString(R.string.popup_title_join_fenmeria_sante),
                        getString(R.string.popup_call_univers_msg_close),
                        getString(R.string.ok)
                );
            }
        }
    }

    /**
     * Collapses one expanded section per call, the comment section first, then the situation
     * section; the arguments 8 and 0 are passed as they stand.
     */
    public void goBack() {
        if (dalbeviaFragment != null) {

            if (dalbeviaFragment.isCommentExpanded()) {
                dalbeviaFragment.toggleCommentLayout(8, 0);
            } else if (dalbeviaFragment.isSituationExpanded()) {
                dalbeviaFragment.toggleSituationLayout(8, 0);
            }
        }
    }

    public boolean canGoBack() {
        // This is true only while the dalbevia screen is visible and one of its sections
        // is expanded.
        return dalbeviaFragment != null && dalbeviaFragment.isVisible() && (
                dalbeviaFragment.isSituationExpanded() ||
                        dalbeviaFragment.isCommentExpanded()
        );
    }

    /**
     * Navigates to card holders screen
     */
    public void showThirdPartyCard() {
        // Each navigation helper below goes through showFragment, so each adds a screen on the
        // back stack and notifies the loading listener.
        showFragment(
                CardHoldersFragment.newInstance(toolbarHost),
                CardHoldersFragment.class.getName()
        );
    }

    /**
     * Navigates to num number screen
     */
    public void contactAssistance() {
        // Marks the screen as opened from home and gives it the toolbar host before it is shown.
        NumFenmeriaFragment numFenmeriaFragment = new NumFenmeriaFragment();
        numFenmeriaFragment.setFromHome(true);
        numFenmeriaFragment.setTitleHost(toolbarHost);
        showFragment(numFenmeriaFragment, NumFenmeriaFragment.class.getName());
    }

    /**
     * Navigates to contacts screen
     */
    public void showContacts() {
        showFragment(
                new ContactsFragment(),
                ContactsFragment.class.getName()
        );
    }

    /**
     * Navigates to estimator's screen
     */
    public void showEstimator() {
        showFragment(
                buildEstimateFragment(true),
                EstimateRefundFragment.class.getName()
        );
    }

    /**
     * Navigates to remboursements screen
     *
     * @param selectedItem Index of selected remboursement item
     */
    public void showRefunds(Integer selectedItem) {
        showFragment(
                HealthRefundsFragment.newInstance(selectedItem, toolbarHost),
                HealthRefundsFragment.class.getName()
        );
    }

    /**
     * Navigates to valnorex fragment
     */
    public void showHospitalization() {
        showFragment(
                new ValnorexFragment(),
                ValnorexFragment.class.getName()
        );
    }

    /**
     * Navigates to dalbevia fragment
     */
    public void showDalbevia() {
        // A new instance on each call; the field keeps the latest one for goBack and canGoBack.
        dalbeviaFragment = new DalbeviaFragment();
        dalbeviaFragment.setLayoutListener(loadingListener);
        showFragment(
                dalbeviaFragment,
                DalbeviaFragment.class.getName()
        );
    }


    /**
     * Must be set before the estimator or dalbevia screens are built, since they receive the value
     * held at that moment.
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Open remboursements fragment with selected item position
     *
     * @param position Selected position of item
     */
    @Override
    public void onItemClick(int position) {
        // The list position is passed on as the selected item for the refunds screen.
        showRefunds(position);
    }

    /**
     * Keep the navigator instance
     *
     * @param navigator Selection callback
     */
    public void setNavigator(SelectionCallback navigator) {
        this.navigator = navigator;
    }

    public void setToolbarHost(ToolbarHost toolbarHost) {
        this.toolbarHost = toolbarHost;
    }

    /**
     * React in order to estimation based on given {@link EstimateurResponse} data
     *
     * @param estimateurResponse {@link EstimateurResponse}
     * @param firstLevel         First level of estimation
     * @param secondLevel        Second level of estimation
     * @param amount             Amount of estimation
     */
    @Override
    public void onEstimationReady(
            EstimateurResponse estimateurResponse, String firstLevel, String secondLevel,
            double amount, ActionListener redoListener, String formulaSuffix,
            boolean isPsychiatric
    ) {
        // Same add-on-back-stack pattern as showFragment, with the result screen configured first.
        // The redo listener given here comes from the estimator, and buildEstimateFragment set it
        // to this fragment, so a redo leads to onAction.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            EstimateRefundResultFragment fragment =
                    EstimateRefundResultFragment.newInstance();
            fragment.setEstimateResponse(estimateurResponse);
            fragment.setCategory(firstLevel);
            fragment.setSubCategory(secondLevel);
            fragment.setNbDays(amount);
            fragment.setRedoListener(redoListener);
            fragment.setFormulaSuffix(formulaSuffix);
            fragment.setPsychiatric(isPsychiatric);
            fragment.setNavigationListener(navigator);

            fragmentTransaction.add(
                    R.id.content_holder,
                    fragment,
                    EstimateRefundResultFragment.class.getName()
            );
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

            if (loadingListener != null) {
                loadingListener.onLoadingFinished();
            }
        }
    }

    @Override
    public void onAction() {
        // Replaces whatever occupies content_holder, such as the result screen, with a new
        // estimator that opens with the dialog flag set to false. getParentFragmentManager throws
        // if the fragment is not attached.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_holder, buildEstimateFragment(false));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        if (loadingListener != null) {
            loadingListener.onLoadingFinished();
        }
    }
}
