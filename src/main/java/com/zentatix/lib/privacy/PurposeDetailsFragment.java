/*
 * Detail screen for one purpose inside the privacy center. It inflates its layout, wires the back
 * button to the fragment manager's X0 call, and reads the consent configuration from the
 * PrivacyCenterState of its TCPrivacyCenter host.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.config.ConsentConfig;
import app.consent.Layouts;
import app.consent.ViewIds;

public class PurposeDetailsFragment extends Fragment {
  private Button backButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(Layouts.tc_pc_purposes_details_fragment_layout, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The layout must contain back_button; otherwise findViewById returns null and the next call
    // throws.
    backButton = getView().findViewById(ViewIds.back_button);
    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            getFragmentManager().X0();
          }
        });

    // The host must be a TCPrivacyCenter, or this cast throws ClassCastException.
    PrivacyCenterState state = ((TCPrivacyCenter) getActivity()).getState();
    ConsentConfig config = state.getConsentConfig();
    throw null;
  }
}
