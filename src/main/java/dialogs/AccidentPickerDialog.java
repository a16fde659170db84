/*
 * Shows a picker of six accident types and reports the chosen one to an AccidentSelectionListener.
 * Factory.newInstance sets the universe and contract id directly on the fields, and puts a
 * preselected index into the arguments only when it is non-negative. onCreate reads that index and
 * sends one tracking event for the car universe or "ATMATP". onViewCreated labels and tags the six
 * text views, highlights the preselected one and routes each click to onOptionSelected, which
 * parses the view's tag, calls the listener and dismisses. Every view lookup goes through
 * findCachedView, whose map is emptied in onDestroyView.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.di.ViewIds;
import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AccidentPickerDialog extends DialogFragment {
    private AccidentSelectionListener listener;
    private String universe;
    private String contractId;
    /**
     * -1 means no preselected option; onViewCreated treats a value from 0 to 5 as a position among
     * the six text views.
     */
    private int selectedIndex = -1;
    /**
     * Maps a view id to the view found for it. findCachedView fills it lazily and onDestroyView
     * clears it, so a rebuilt view hierarchy is looked up afresh.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * A negative backedSelectionIndex is left out of the arguments, so onCreate falls back to
         * -1 and nothing is highlighted. For example, 2 is stored and later highlights the third
         * option.
         */
        public final AccidentPickerDialog newInstance(int backedSelectionIndex, String argUniverse, String argContractId) {
            AccidentPickerDialog dialog = new AccidentPickerDialog();
            dialog.universe = argUniverse;
            dialog.contractId = argContractId;
            Bundle args = new Bundle();
            if (backedSelectionIndex >= 0) {
                args.putInt("backed_selection", backedSelectionIndex);
            }
            dialog.setArguments(args);
            return dialog;
        }
    }


    /**
     * Without a listener, a click still dismisses the dialog but reports nothing.
     */
    public void setListener(AccidentSelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context;
        String screen;
        String currentUniverseState;
        String event;
        String event2;
        String event3;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; the request is skipped when getDialog returns
            // null.
            dialog.requestWindowFeature(1);
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the index stored by the factory, or -1 when the key is absent.
            this.selectedIndex = arguments.getInt("backed_selection", -1);
        }
        String universe = this.universe;
        // Only two universes are tracked: the one equal to the car-type string resource, which
        // sends the contract id as the third value, and the literal "ATMATP". Any other universe,
        // including null, and a missing context both return before trackEvent is called.
        if (Intrinsics.areEqual(universe, getString(R.string.zentatix_type_car))) {
            context = getContext();
            if (context != null) {
                screen = getString(R.string.zentatix_event_key_screen);
                currentUniverseState = getString(R.string.zentatix_label_key_step1_sinisters_list);
                event = this.contractId;
                event2 = getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare);
                event3 = getString(R.string.zentatix_chapter3_key_native_roadmap);
            } else {
                return;
            }
        } else if (Intrinsics.areEqual(universe, "ATMATP")) {
            context = getContext();
            if (context != null) {
                screen = getString(R.string.zentatix_event_key_screen);
                currentUniverseState = getString(R.string.zentatix_label_key_step1_sinisters_list);
                event = getString(R.string.zentatix_chapter1_key_sinister);
                event2 = getString(R.string.zentatix_chapter2_key_mobile);
                event3 = getString(R.string.zentatix_label_key_sinister_declaration);
            } else {
                return;
            }
        } else {
            return;
        }
        ContextExtensionsKt.trackEvent(context, screen, currentUniverseState, event, event2, event3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_decla_accidentpicker, (ViewGroup) null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to views of the destroyed hierarchy so findCachedView cannot hand them
        // out later.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int alphaGreyColor = ContextCompat.getColor(requireContext(), R.color.univers_auto_background_transparent);
        // Fills labels and tags first, because the click handlers set below read the tags.
        populateAccidentOptions();
        if (this.selectedIndex >= 0) {
            // The list runs from tv_01 to tv_06 in option order, so selectedIndex picks a
            // position. An index of 6 or more makes list.get throw IndexOutOfBoundsException.
            List<RobotoTextView> list = CollectionsKt.listOf((RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_01), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_02), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_03), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_04), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_05), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_06));
            list.get(this.selectedIndex).setBackground(DrawableUtils.createRippleDrawable(alphaGreyColor, -1));
        }
        List<RobotoTextView> list2 = CollectionsKt.listOf((RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_01), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_02), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_03), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_04), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_05), (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_06));
        for (RobotoTextView option : list2) {
            // Each click passes the clicked view's tag, which is the event-type id as a decimal
            // string, to onOptionSelected.
            option.setOnClickListener(view1 -> this.onOptionSelected(view1.getTag().toString()));
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for id, or else looks it up in the fragment's root view and caches
     * it. When there is no root view yet or the id is not found, it returns null and caches
     * nothing, so a later call tries again.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            View foundView = rootView == null ? null : rootView.findViewById(id);
            if (foundView == null) {
                return null;
            }
            view = foundView;
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Gives each of the six text views its label, a tag holding its ClaimEventType id as a string,
     * and visibility. The casts and calls assume every view was found; a null from findCachedView
     * would throw here.
     */
    private void populateAccidentOptions() {
        RobotoTextView option1 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_01);
        option1.setText(getString(R.string.dialog_decla_accidentpicker_01));
        option1.setTag(String.valueOf(ClaimEventType.ACCIDENT_SEUL.id(requireContext())));
        option1.setVisibility(View.VISIBLE);
        RobotoTextView option2 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_02);
        option2.setText(getString(R.string.dialog_decla_accidentpicker_02));
        option2.setTag(String.valueOf(ClaimEventType.ACCIDENT_IMMAT_FRANCE.id(requireContext())));
        option2.setVisibility(View.VISIBLE);
        RobotoTextView option3 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_03);
        option3.setText(getString(R.string.dialog_decla_accidentpicker_03));
        option3.setTag(String.valueOf(ClaimEventType.ACCIDENT_IMMAT_ETRANGER.id(requireContext())));
        option3.setVisibility(View.VISIBLE);
        RobotoTextView option4 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_04);
        option4.setText(getString(R.string.dialog_decla_accidentpicker_04));
        option4.setTag(String.valueOf(ClaimEventType.ACCIDENT_ANIMAL.id(requireContext())));
        option4.setVisibility(View.VISIBLE);
        RobotoTextView option5 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_05);
        option5.setText(getString(R.string.dialog_decla_accidentpicker_05));
        option5.setTag(String.valueOf(ClaimEventType.ACCIDENT_DEUX_VEHICULES.id(requireContext())));
        option5.setVisibility(View.VISIBLE);
        RobotoTextView option6 = (RobotoTextView) findCachedView(ViewIds.dialog_decla_picker_tv_06);
        option6.setText(getString(R.string.dialog_decla_accidentpicker_06));
        option6.setTag(String.valueOf(ClaimEventType.ACCIDENT_AUTRES.id(requireContext())));
        option6.setVisibility(View.VISIBLE);
    }

    private void onOptionSelected(String tagValue) {
        AccidentSelectionListener accidentSelectionListener = this.listener;
        if (accidentSelectionListener != null) {
            // For a tag of "23", eventTypeId is 23 and the sub-index is 3 - 1 = 2. A one-character
            // tag makes substring throw, and a non-numeric tag makes parseInt throw.
            int parseInt = Integer.parseInt(tagValue);
            // The tag's second digit, minus one, is passed as the sub-index
            String substring = tagValue.substring(1, 2);
            accidentSelectionListener.onAccidentSelected(parseInt, Integer.parseInt(substring) - 1);
        }
        // The dialog is dismissed whether or not a listener was set.
        Dialog dialog = getDialog();
        dialog.dismiss();
    }
}
