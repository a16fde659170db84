/*
 * Privacy-center screen for purposes, each shown with its own toggle, plus a button that switches
 * to the vendors screen. onCreate takes the shared PrivacyCenterState from its TCPrivacyCenter
 * host and records this fragment there as purposesFragment. onViewCreated looks up its views,
 * takes the option list from state.getVendors(), and binds the buttons and then the views.
 * refreshToggles runs on every resume so that each toggle shows the current enabled flag of its
 * option.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.ConsentConfig;
import app.consent.Layouts;
import app.consent.PrivacyBaseFragment;
import app.consent.ViewIds;
import app.stub.BaseOptions;

public class ManagePurposesFragment extends PrivacyBaseFragment {
  private Button vendorsButton;
  private ConstraintLayout buttonsLayout;

  private LinearLayout container;
  private PrivacyCenterState state;
  private List<BaseOptions> purposes;
  /**
   * Created in onCreate, so it exists before onResume walks it. An empty list makes refreshToggles
   * do nothing.
   */
  private List<PurposeToggleLayout> purposeToggles;

  private void bindViews() {
    ConsentConfig config = state.getConsentConfig();
    throw null;
  }

  private void bindButtons() {
    Button leftButton = (Button) getView().findViewById(ViewIds.tc_left_button);
    Button centerButton = (Button) getView().findViewById(ViewIds.tc_center_button);
    Button rightButton = (Button) getView().findViewById(ViewIds.tc_right_button);

    ConsentConfig config = state.getConsentConfig();
    throw null;
  }

  void refreshToggles() {
    for (PurposeToggleLayout toggleLayout : purposeToggles) {
      toggleLayout.refreshToggle();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity must be a TCPrivacyCenter, or this cast throws ClassCastException.
    state = ((TCPrivacyCenter) getActivity()).getState();
    ConsentConfig config = state.getConsentConfig();

    // Recording the instance here lets TCPrivacyCenter.getPurposesFragment reuse it instead of
    // creating a new one.
    state.purposesFragment = this;
    purposeToggles = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(Layouts.tc_pc_manage_purposes_fragment_layout, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads every toggle when the screen comes back, for example after returning from the
    // vendors screen.
    refreshToggles();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    container = getView().findViewById(ViewIds.purposes_vendors_view_container);
    purposes = state.getVendors();

    vendorsButton = getView().findViewById(ViewIds.vendors_purposes_button);
    buttonsLayout = getView().findViewById(ViewIds.buttons_layout);

    // The click handler asks the host activity to show the vendors screen.
    setClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ((TCPrivacyCenter) getActivity()).showVendors();
          }
        });

    bindButtons();
    bindViews();
  }
}
