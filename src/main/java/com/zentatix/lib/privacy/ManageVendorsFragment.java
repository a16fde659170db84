/*
 * Privacy-center screen that lists vendors in a RecyclerView and offers a button that returns to
 * the purposes screen. onCreate takes PrivacyCenterState from the TCPrivacyCenter host and records
 * this fragment as state.vendorsFragment, so the activity can reuse the instance. onViewCreated
 * looks up the recycler and button views, binds the buttons, attaches a click handler that calls
 * showPurposes, and then binds the views. setListener lets the activity replace the listener;
 * showVendors passes null.
 */
package com.zentatix.lib.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ComparableItem;
import app.config.ConsentConfig;
import app.consent.Layouts;
import app.consent.PrivacyBaseFragment;
import app.consent.ViewIds;

public class ManageVendorsFragment extends PrivacyBaseFragment {
    private Button purposesButton;
    private ConstraintLayout buttonsLayout;

    /**
     * TCPrivacyCenter.showVendors sets this to null each time the vendors screen is requested.
     */
    private ComparableItem listener;
    RecyclerView vendorsRecycler;

    private PrivacyCenterState state;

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

    public void setListener(ComparableItem w) {
        listener = w;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a TCPrivacyCenter, or this cast throws ClassCastException.
        state = ((TCPrivacyCenter) getActivity()).getState();
        ConsentConfig config = state.getConsentConfig();
        // Recording the instance here lets getVendorsFragment in the activity return it.
        state.vendorsFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.tc_pc_manage_vendors_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vendorsRecycler = getView().findViewById(ViewIds.vendors_recycler);
        // Uses the same view id as the switch button on the purposes screen, so both layouts
        // expose it under one id.
        purposesButton = getView().findViewById(ViewIds.vendors_purposes_button);
        buttonsLayout = getView().findViewById(ViewIds.buttons_layout);

        bindButtons();

        setClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TCPrivacyCenter) getActivity()).showPurposes();
                    }
                });

        bindViews();
    }
}
