/*
 * Shows the signed-in user's health refunds as an expandable list, or a no-refunds or error panel
 * with a button that opens an assistance call dialog. onCreate prepares the REST client, the
 * bearer token and the device id. Every onResume hides the panels, shows the progress view and
 * enqueues a fresh request. The response callback fills the shared refunds list and the loaded
 * flag, and updateContentVisibility reads both to pick which panel to show. onDestroyView unbinds
 * the views and cancels any pending request, so callbacks must not touch views after that.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.Remboursements;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import app.reimbursement.ExpandableReimbursementAdapter;

import app.review.ReviewSource;

import app.contract.HomeContractUtils;

import app.util.ContextExtensionsKt;

import app.decoration.StickyHeaderDecoration;

import toolbar.ToolbarHost;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

public class HealthRefundsFragment extends Fragment {

  @BindView(R.id.rl_progress)
  protected View progressView;
  @BindView(R.id.recycler_view)
  protected RecyclerView rv;
  @BindView(R.id.remboursements_details_title)
  protected TextView tvTitle;
  @BindView(R.id.remboursements_details_no_remboursements)
  protected LinearLayout llNoRemboursements;
  @BindView(R.id.remboursements_details_error)
  protected LinearLayout llError;
  @BindView(R.id.layout_gradient_button_iv)
  protected ImageView ivGradientButton;
  @BindView(R.id.layout_gradient_button_tv)
  protected TextView tvGradientButton;
  @BindView(R.id.layout_gradient_button_ll)
  protected View gradientButtonLayout;

  /**
   * Replaced by a mutable list in onCreate; the response callback clears and refills this same
   * instance rather than reassigning it.
   */
  private List<Remboursements> refunds = Collections.emptyList();
  /**
   * True only after the last request succeeded; updateContentVisibility uses it to choose between
   * the list or empty panel and the error panel.
   */
  private boolean loaded = false;
  /**
   * Handed to the adapter along with the list; holds -1 when the arguments lack
   * argRemboursementIndex.
   */
  private Integer refundIndex;

  private RetrofitClient retrofitClient;
  /**
   * The in-flight request, or null once its callback has run; onDestroyView cancels it when it is
   * still set.
   */
  private Call<List<Remboursements>> call = null;
  private String authToken, deviceId;
  private ToolbarHost toolbarHost;
  private Unbinder unbinder;

  /**
   * The index goes into the arguments bundle, which survives fragment recreation, but the toolbar
   * host only goes into a field. A recreated instance therefore has no host, and onCreateView then
   * skips setting the title.
   */
  public static HealthRefundsFragment newInstance(Integer p_refundIndex, ToolbarHost toolbarHost) {
    HealthRefundsFragment reimbursementDetailsFragment = new HealthRefundsFragment();
    Bundle args = new Bundle();
    args.putInt("argRemboursementIndex", p_refundIndex);
    reimbursementDetailsFragment.setArguments(args);
    reimbursementDetailsFragment.setToolbarHost(toolbarHost);

    return reimbursementDetailsFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    ContextExtensionsKt.trackEvent(
      requireContext(),
      getString(R.string.zentatix_event_key_screen),
      getString(R.string.zentatix_label_key_refund_liste),
      getString(R.string.zentatix_chapter1_key_contracts),
      getString(R.string.zentatix_chapter2_key_health),
      getString(R.string.zentatix_chapter3_key_my_refunds)
    );
    if (getActivity() != null) {
      // FLAG_SECURE keeps the window out of screenshots and screen recordings while refund data is
      // shown.
      getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      this.refunds = new ArrayList<>();
      this.retrofitClient = new RetrofitClient();
      // Without a session token authToken stays null; with one it becomes "Bearer " followed by
      // the access token.
      if (SessionManager.getInstance().getAuthToken() != null)
        authToken = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
      deviceId = DeviceInfo.getDeviceId(getActivity());
      if (getArguments() != null) {
        refundIndex = getArguments().getInt("argRemboursementIndex", -1);
      }
    }
  }

  @OnClick(R.id.layout_gradient_button_ll)
  public void onCallButtonClicked() {
    callAssistance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.activity_sante_reimbursement_detaild, container, false);
    // The returned unbinder is kept so onDestroyView can release these bindings.
    unbinder = ButterKnife.bind(this, view);

    if (toolbarHost != null)
      toolbarHost.setTitle(getResources().getString(R.string.frag_universe_sante_tile_1));

    setGradientButton(
      getResources().getString(R.string.mobile_button_title),
      R.drawable.ic_joindre,
      R.color.univers_sante_light,
      R.color.univers_sante_dark,
      R.color.univers_sante_title
    );

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Views are nulled before the call is cancelled; the failure callback for the cancelled call
    // checks isCanceled and so never touches them.
    unbinder.unbind();
    if (call != null)
      call.cancel();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume resets every panel to hidden and reloads from the network, so returning to the
    // screen always starts a fresh request.
    try {
      tvTitle.setVisibility(View.INVISIBLE);
      llNoRemboursements.setVisibility(View.GONE);
      llError.setVisibility(View.GONE);
      gradientButtonLayout.setVisibility(View.GONE);

      showProgressBar();
      requestRefunds();
    } catch (JSONException e) {
      Logger.getAnonymousLogger().log(Level.WARNING, "onCreate", e);
      LogUtils.logInfo("HealthRefundsFragment", "RequestRemboursements did fail: " + e.getLocalizedMessage());
    }
  }

  private void requestRefunds() throws JSONException {
    showProgressBar();
    call = retrofitClient.getApiService().getAllRemboursements(authToken, deviceId);
    call.enqueue(new Callback<List<Remboursements>>() {
      @Override
      public void onResponse(Call<List<Remboursements>> call, Response<List<Remboursements>> response) {
        // The request has completed, so there is nothing left for onDestroyView to cancel.
        HealthRefundsFragment.this.call = null;
        if (response.isSuccessful()) {
          hideProgressBar();
          loaded = true;
          // Each resume reloads the whole list
          refunds.clear();
          refunds.addAll(response.body());
          ReimbursementUtils.sortByDateDesc(refunds);
          updateContentVisibility();
          AppPreferences.getInstance().setReviewTriggerSource(ReviewSource.REFUND.getSource());
        } else {
          if (getActivity() != null) {
            hideProgressBar();
            loaded = false;
            updateContentVisibility();
            try {
              // The error body is parsed with the same Retrofit converter setup as normal
              // responses; a parse failure falls into the catch blocks below and is only logged.
              RestError restError = retrofitClient.getRetrofit().<RestError>responseBodyConverter(RestError.class, new Annotation[0]).convert(response.errorBody());
              // A message containing invalid_token shows the session-expired dialog, which is
              // skipped while the activity is finishing.
              if (restError.getMessage().contains("invalid_token")) {
                if (!getActivity().isFinishing())
                  AlertDialogs.showSessionExpiredDialog(getActivity(), getString(R.string.session_bg), getString(R.string.ok));
              }
            } catch (IOException e) {
              Logger.getAnonymousLogger().log(Level.WARNING, "requestRemboursements", e);
            } catch (Exception e) {
              Logger.getAnonymousLogger().log(Level.WARNING, "requestRemboursements", e);
              LogUtils.logInfo("HealthRefundsFragment", "RequestRemboursements failure can not parse error response: " + e.getLocalizedMessage());
            }
          }
        }
      }

      @Override
      public void onFailure(Call<List<Remboursements>> call, Throwable t) {
        HealthRefundsFragment.this.call = null;
        // A call cancelled in onDestroyView also ends here; its views are already unbound, so the
        // UI is left alone.
        if (!call.isCanceled()) {
          hideProgressBar();
          loaded = false;
          updateContentVisibility();
        }
      }
    });
  }

  private void hideProgressBar() {
    progressView.setVisibility(View.GONE);
  }

  private void setupRecyclerView() {
    // Removing every decoration first keeps repeated resumes from stacking extra dividers and
    // sticky headers on the same RecyclerView.
    while (rv.getItemDecorationCount() > 0)
      rv.removeItemDecorationAt(0);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    ExpandableReimbursementAdapter expandableReimbursementAdapter = new ExpandableReimbursementAdapter(getActivity(), rv, refunds, refundIndex);
    if (getActivity() != null) {
      rv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }
    StickyHeaderDecoration decor1 = new StickyHeaderDecoration(expandableReimbursementAdapter);
    rv.setAdapter(expandableReimbursementAdapter);
    // Index 1 inserts the sticky header decoration after the divider at index 0, so it is drawn
    // over the divider.
    rv.addItemDecoration(decor1, 1);
  }

  private void updateContentVisibility() {
    // There are three outcomes. Loaded with items shows the title and the list. Loaded but empty
    // shows the no-refunds panel with the call button centred vertically. A failed load shows the
    // error panel with the button below it.
    if (loaded) {
      if (!refunds.isEmpty()) {
        tvTitle.setVisibility(View.VISIBLE);
        setupRecyclerView();
      } else {
        llNoRemboursements.setVisibility(View.VISIBLE);
        gradientButtonLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, R.id.remboursements_details_error);
        gradientButtonLayout.setLayoutParams(params);
      }
    } else {
      llError.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.BELOW, R.id.remboursements_details_error);
      // setMargins takes pixels, so this 64 top margin changes physical size with screen density.
      params.setMargins(0, 64, 0, 0);
      gradientButtonLayout.setLayoutParams(params);
      gradientButtonLayout.setVisibility(View.VISIBLE);
    }
  }

  private void showProgressBar() {
    progressView.setVisibility(View.VISIBLE);
  }

  public void callAssistance() {
    // A client whose getCptDemo value equals "O" gets the cpt_demo dialog and no call dialog.
    Personne client = SessionManager.getInstance().getHomeModel().getPersonne();
    if (client != null && client.getCptDemo() != null && "O".equals(client.getCptDemo())) {
      AlertDialogs.showTitledDialog(getActivity(), getString(R.string.cpt_demo_title), getString(R.string.cpt_demo_call), getString(R.string.ok));
      return;
    }
    AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
    String contractNumber = HomeContractUtils.getUniverseTitle(getActivity(), acceuilModel);
    // Opening hours and phone details come from the session's home model referentials; the call
    // dialog is offered only when HoursUtils reports them open today.
    UniversHoraire tiersPayantHours = acceuilModel.getReferentiels().getContactsDeclaration().getUniversST();

    if (HoursUtils.isOpenToday(tiersPayantHours)) {
      // The phone label is wrapped in parentheses for the message, e.g. a label X becomes "(X)"; a
      // null or empty label leaves it empty.
      String liTyNoTel = "";
      if (tiersPayantHours.getLiTyNoTel() != null && !tiersPayantHours.getLiTyNoTel().isEmpty())
        liTyNoTel = "(" + tiersPayantHours.getLiTyNoTel() + ")";
      AlertDialogs.showSanteDialog(getActivity(), getString(R.string.popup_title_gest_contract_sante), getString(R.string.popup_gest_contract_msg),
        getString(R.string.popup_title_join_fenmeria_sante_full),
        getString(R.string.popup_call_univers_msg_sante, tiersPayantHours.getLiTyNoTel()),
        getString(R.string.popup_call_assistance_notel_msg, tiersPayantHours.getNoTel(), liTyNoTel), tiersPayantHours.getNoTel(), contractNumber, true);
    } else
      AlertDialogs.showTitledDialog(getActivity(), getString(R.string.popup_title_join_fenmeria_sante),
        getString(R.string.popup_call_univers_msg_close), getString(R.string.ok));
  }

  /**
   * Resolves the three colour resources, builds a pressed-state background from them, and sets the
   * icon, text and text colour. The drawable receives colour 1, then 3, then 2, and the text uses
   * colour 3.
   */
  public void setGradientButton(String text, int d, int colorRes1, int colorRes2, int colorRes3) {
    int color1 = getResources().getColor(colorRes1);
    int color2 = getResources().getColor(colorRes2);
    int color3 = getResources().getColor(colorRes3);
    Drawable editGradientDrawable = DrawableUtils.createPressedDrawable(color1, color3, color2);
    ivGradientButton.setBackground(editGradientDrawable);
    ivGradientButton.setImageResource(d);
    tvGradientButton.setText(text);
    tvGradientButton.setTextColor(color3);
  }

  public void setToolbarHost(ToolbarHost toolbarHost) {
    this.toolbarHost = toolbarHost;
  }
}
