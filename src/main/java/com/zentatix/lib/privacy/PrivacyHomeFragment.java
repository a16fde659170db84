/*
 * First privacy-center screen: a scrollable list of categories with accept, refuse and manage
 * buttons. onViewCreated takes the shared state from the TCPrivacyCenter host, records this
 * fragment as homeFragment, binds the views and then sets up the listeners. Accept and refuse stay
 * disabled and grey until the user scrolls to the end, or until the content fits without
 * scrolling. From then on scrolledToEnd stays true and the buttons take the theme accent colour.
 * Accept and refuse save consent through PrivacyCenterState with the PrivacyCenter source and
 * close the activity; manage opens the purposes screen.
 */
package com.zentatix.lib.privacy;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.models.TCScrollView;

import app.consent.ConsentManager;
import app.consent.ConsentSource;
import app.consent.Layouts;
import app.consent.ViewIds;
import app.listeners.ScrollViewListener;

public class PrivacyHomeFragment extends Fragment {
    private PrivacyCenterState state;
    private ConsentManager consent;
    private Button acceptButton;
    private Button refuseButton;
    private Button manageButton;
    private TCScrollView scrollView;
    private LinearLayout categoriesContainer;

    /**
     * Becomes true once the end is reached, and nothing in this class sets it back to false.
     */
    private boolean scrolledToEnd = false;

    /**
     * The colour follows scrolledToEnd, not the enabled state, so the buttons keep the accent
     * colour once it is true even if they are later disabled.
     */
    private void updateButtonColors() {
        int color;
        if (scrolledToEnd) {
            color = state.getAccentColor(getContext());
            if(acceptButton != null)
                acceptButton.setBackgroundColor(color);
            if(refuseButton != null)
                refuseButton.setBackgroundColor(color);
        } else {
            // Light grey marks the buttons as not yet usable.
            color = Color.parseColor("#EEEEEE");
            if(acceptButton != null)
                acceptButton.setBackgroundColor(color);
            if(refuseButton != null)
                refuseButton.setBackgroundColor(color);
        }
    }

    private void bindViews() {
        bindButtons();
        scrollView = getView().findViewById(ViewIds.purposes_scroll_view);

        state.getConsentConfig();
        throw null;
    }

    private void bindButtons() {
        Button leftButton = (Button) getView().findViewById(ViewIds.tc_left_button);
        Button centerButton = (Button) getView().findViewById(ViewIds.tc_center_button);
        Button rightButton = (Button) getView().findViewById(ViewIds.tc_right_button);

        state.getConsentConfig();
        throw null;

    }

    private void finishActivity() {
        getActivity().finish();
    }

    private void checkScrollEnd() {
        // Once the end has been reached, the buttons are enabled again right away without
        // measuring.
        if (scrolledToEnd) {
            setButtonsEnabled(true);
            return;
        }

        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);
        // The container must have at least one child here; when it is empty, getChildAt(-1)
        // returns null.
        final View lastChild =
                categoriesContainer.getChildAt(categoriesContainer.getChildCount() - 1);
        // A one-element array lets the anonymous listener write its result.
        final boolean[] isReachedEnd = {true};
        // Measuring waits for the next layout pass, when the sizes are final. The listener removes
        // itself first, so it runs only once.
        lastChild
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                lastChild
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);

                                // diff is the bottom edge of the last child. For example, y 800
                                // plus height 300 gives 1100, so a scroll view 1200 tall shows
                                // everything and enables the buttons, while one 1000 tall disables
                                // them.
                                float diff = lastChild.getY() + lastChild.getHeight();
                                isReachedEnd[0] = scrollView.getHeight() >= diff;
                                setButtonsEnabled(isReachedEnd[0]);
                            }
                        });
    }

    private void openPurposes() {
        ((TCPrivacyCenter) getActivity()).showPurposes();
    }

    private void setupListeners() {
        // Reaching the end of the scroll enables both buttons, sets scrolledToEnd and switches
        // them to the accent colour.
        scrollView.setScrollViewListener(
                new ScrollViewListener() {
                    @Override
                    public void onScrollEnd() {
                        if(acceptButton != null)
                            acceptButton.setEnabled(true);
                        if(refuseButton != null)
                            refuseButton.setEnabled(true);
                        scrolledToEnd = true;
                        updateButtonColors();
                    }
                });

        if (manageButton != null) {
            manageButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openPurposes();
                        }
                    });
        }

        if (acceptButton != null) {
            acceptButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Consent is saved before the activity finishes, so the choice is
                            // recorded even though the screen closes at once.
                            state.acceptAll(ConsentSource.PrivacyCenter);
                            finishActivity();
                        }
                    });
        }

        if (refuseButton != null) {
            refuseButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            state.refuseAll(ConsentSource.PrivacyCenter);
                            finishActivity();
                        }
                    });
        }

        // Runs after the listeners are attached, so the first state of the buttons is decided even
        // if the user never scrolls.
        checkScrollEnd();
    }

    public void setButtonsEnabled(boolean enabled) {
        if (enabled) {
            if(acceptButton != null)
                acceptButton.setEnabled(true);
            if(refuseButton != null)
                refuseButton.setEnabled(true);
            // Enabling also sets scrolledToEnd, so later checkScrollEnd calls skip the layout
            // measurement.
            scrolledToEnd = true;
        } else {
            if(acceptButton != null)
                acceptButton.setEnabled(false);
            if(refuseButton != null)
                refuseButton.setEnabled(false);
        }

        updateButtonColors();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.tc_pc_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        consent = ConsentManager.getInstance();
        // The host must be a TCPrivacyCenter, or this cast throws ClassCastException.
        state = ((TCPrivacyCenter) getActivity()).getState();
        state.homeFragment = this;
        categoriesContainer = getView().findViewById(ViewIds.tc_categories_container);

        bindViews();
        setupListeners();
    }
}
