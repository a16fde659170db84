/*
 * Activity that hosts the privacy center and swaps the home, purposes and vendors fragments in one
 * container. onCreate builds a new PrivacyCenterState, applies an optional custom title from the
 * intent and tells ConsentManager the center has opened. It then chooses the start screen if the
 * CMP SDK was found, or logs a configuration error otherwise. Fragments reach the state through
 * getState and record themselves in it, which lets getPurposesFragment and getVendorsFragment
 * reuse them. Back presses are ignored until consent exists; with the CMP SDK, pressing back on a
 * manage screen returns to home.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.consent.Animations;
import app.consent.ConsentManager;
import app.consent.Layouts;
import app.consent.ViewIds;
import app.core.Logger2;

public class TCPrivacyCenter extends AppCompatActivity {
  private PrivacyCenterState state;

  Context context;
  private ConsentManager settings;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settings = ConsentManager.getInstance();
    state = new PrivacyCenterState(this.getApplicationContext());

    // If the extra is missing, the default title stays.
    String customTitle = getIntent().getStringExtra("TC_Custom_Title");
    if (customTitle != null) {
      N().v(customTitle);
    }

    setContentView(Layouts.tc_pc_privacy_center_layout);

    // The open notice is sent after the layout is set and before any fragment is shown.
    settings.onPrivacyCenterOpened();

    if (settings.cmpSdkFound) {
      handleStartScreen();
    } else {
      showConfigError();
    }
  }

  @Override
  public void onBackPressed() {
    boolean hasConsent = ConsentManager.getInstance().hasConsent;

    // Until consent exists, back is consumed and the screen stays open.
    if (!hasConsent) {
      return;
    } else if (settings.cmpSdkFound) {
      handleBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private ManagePurposesFragment getPurposesFragment() {
    if (state.purposesFragment == null) {
      state.purposesFragment = new ManagePurposesFragment();
    }

    return state.purposesFragment;
  }

  ManageVendorsFragment getVendorsFragment() {
    if (state.vendorsFragment == null) {
      state.vendorsFragment = new ManageVendorsFragment();
    }

    return state.vendorsFragment;
  }

  private void showConfigError() {
    context = getApplicationContext();

    loadConfig();

    String message = "Error loading PCM configuration";

    Logger2.getInstance().log(message, Log.ERROR);
  }

  // CMP specific
  private void handleBack() {
    // Calling these getters can create fragments that were never shown; such fragments report that
    // they are not visible.
    boolean manageIsVisible = getPurposesFragment().isVisible() || getVendorsFragment().isVisible();

    // With no home fragment, for example when the center started on the vendors screen, back falls
    // through to the default handling and leaves.
    if (manageIsVisible && state.homeFragment != null) {
      showHome(true);
    } else {
      super.onBackPressed();
    }
  }

  private void handleStartScreen() {
    Bundle extras = getIntent().getExtras();
    // A start-screen value that matches neither case still triggers onStartScreenRequested, but no
    // fragment is shown.
    if (extras != null && extras.getString("kTCPC_START_SCREEN") != null) {
      String startScreen = extras.getString("kTCPC_START_SCREEN");
      settings.onStartScreenRequested();

      switch (startScreen) {
        case "startWithVendorScreen":
          showVendors();
          break;
        case "startWithPurposeScreen":
          showPurposes();
          break;
        default:
          break;
      }
    } else {
      // Home is created only on this path, so starting on purposes or vendors leaves homeFragment
      // null.
      state.homeFragment = new PrivacyHomeFragment();
      showHome(false);
    }
  }

  private void showHome(boolean animated) {
    FragmentManager fm = getSupportFragmentManager();
    // Animation is used only when returning from a manage screen; the first display has no
    // transition.
    FragmentTransaction ft =
        animated
            ? fm.m().setCustomAnimations(
                    Animations.enter_from_left,
                    Animations.exit_to_right,
                    Animations.enter_from_right,
                    Animations.exit_to_left)
            : fm.m();

    ft.q(ViewIds.fragment_container, state.homeFragment).i();
  }

  void loadConfig() {
    state.getConsentConfig();
  }

  public PrivacyCenterState getState() {
    return state;
  }

  public void showPurposes() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment frag = getPurposesFragment();
    // An already added fragment gets no second transaction.
    if (frag.isAdded()) return;

    // The fragment slides in from the right only when a visible home screen is being replaced.
    FragmentTransaction ft =
        (state.homeFragment != null && state.homeFragment.isVisible())
            ? fm.m()
                .setCustomAnimations(
                    Animations.enter_from_right,
                    Animations.exit_to_left,
                    Animations.enter_from_left,
                    Animations.exit_to_right)
            : fm.m();

    ft.q(ViewIds.fragment_container, frag).i();
  }

  public void showVendors() {
    FragmentManager fm = getSupportFragmentManager();
    final ManageVendorsFragment frag = getVendorsFragment();
    // The listener is cleared before the isAdded check, so this happens even when the fragment is
    // already shown.
    frag.setListener(null);
    if (frag.isAdded()) return;

    // Sent only when a new transaction is about to show the vendors screen.
    settings.onVendorsOpened();

    FragmentTransaction ft =
        (state.homeFragment != null && state.homeFragment.isVisible())
            ? fm.m()
                .setCustomAnimations(
                    Animations.enter_from_right,
                    Animations.exit_to_left,
                    Animations.enter_from_left,
                    Animations.exit_to_right)
            : fm.m();

    ft.q(ViewIds.fragment_container, frag).i();
  }
}
