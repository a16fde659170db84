/*
 * A two-option claim picker shown as a dialog, whose chosen option is reported to a listener. The
 * factory stores the universe, the contract id and an optional preselected index both in fields
 * and in the fragment arguments. onCreate reads those arguments back and may send one tracking
 * event that depends on the universe. onViewCreated labels the two options, tags each with its
 * event id and highlights the preselected one. A click parses the tag into an id and an index,
 * hands both to the listener and dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import app.di.ViewIds;
import app.util.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog letting the user pick the kind of claim to declare (damage or theft).
 */
public final class AccidentPickerDialog2 extends DialogFragment {
    /**
     * Set by the static setters before the dialog is shown, and read back from the arguments when
     * the system recreates it. onCreate reads argUniverse to choose the tracking parameters.
     */
    private String argUniverse;
    /**
     * Used as the tracking product parameter, but only for the car universe.
     */
    private String argContractId;
    /**
     * Index of the preselected option, or -1 for none. It indexes a two-element list, so only 0
     * and 1 pick a view.
     */
    private int backedSelection = -1;

    /**
     * May stay null; a click then only dismisses the dialog.
     */
    private AccidentSelectionListener listener;

    /**
     * Maps view ids to views found by getViewById. It is emptied in onDestroyView so that views
     * from a destroyed layout are not returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only sets the field. onCreate overwrites it with the "contract_id" argument when the
     * arguments hold that key.
     */
    public static final void setContractId(AccidentPickerDialog2 dialog, String contractId) {
        dialog.argContractId = contractId;
    }

    public static final void setUniverse(AccidentPickerDialog2 dialog, String universe) {
        dialog.argUniverse = universe;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Finds a view of the dialog's layout, caching it for later lookups.
     */
    public View getViewById(int id) {
        // A cache hit is returned directly. On a miss the view is looked up under the root view
        // and cached only if found. It returns null before onCreateView or after the view is
        // destroyed, and misses are not cached, so a later call retries.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final void setListener(AccidentSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(bundle);
        // Argument values win over the setter values. Each getString default keeps the setter
        // value when its key is absent.
        Bundle args = getArguments();
        if(args != null) {
            // The factory stores this key only for a selection of 0 or more, so a missing key
            // means no preselection.
            backedSelection = args.getInt("backed_selection", -1);
            argUniverse = args.getString("universe", argUniverse);
            argContractId = args.getString("contract_id", argContractId);
        }

        // tracking
        Context context;
        String screenParam = null;
        String siteParam = null;
        String productParam = null;
        String chapter2Param = null;
        String chapter3Param = null;
        // argUniverse must be non-null here. The car universe is matched against a string resource
        // and the other supported universe against the literal "ATMATP".
        if (argUniverse.equals(getString(R.string.zentatix_type_car))) {
            context = getContext();
            if(context != null) {
                screenParam = getString(R.string.zentatix_event_key_screen);
                siteParam = getString(R.string.zentatix_label_key_step1_sinisters_list);
                // For the car universe the product parameter is the contract id. The other branch
                // uses a fixed resource string instead.
                productParam = argContractId;
                chapter2Param = getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare);
                chapter3Param = getString(R.string.zentatix_chapter3_key_native_roadmap);
            }
        } else if (argUniverse.equals("ATMATP")) {
            context = getContext();
            if(context != null) {
                screenParam = getString(R.string.zentatix_event_key_screen);
                siteParam = getString(R.string.zentatix_label_key_step1_sinisters_list);
                productParam = getString(R.string.zentatix_chapter1_key_sinister);
                chapter2Param = getString(R.string.zentatix_chapter2_key_mobile);
                chapter3Param = getString(R.string.zentatix_label_key_sinister_declaration);
            }
        } else {
            // Any other universe sends no tracking event.
            return;
        }

        // Without a context the parameters stay null and no event is sent.
        if(context != null) {
            ContextExtensionsKt.trackEvent(context, screenParam, siteParam, productParam, chapter2Param, chapter3Param);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root gets no layout params from a container.
        return inflater.inflate(R.layout.dialog_decla_accidentpicker, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background colour of the ripple that marks the preselected option.
        int univColor = ContextCompat.getColor(requireContext(), R.color.univers_auto_background_transparent);
        RobotoTextView dialog_decla_picker_tv_01 = (RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_01);
        dialog_decla_picker_tv_01.setText(getString(R.string.dialog_decla_dallalio_picker_01));
        // The tag carries the option's event id as a string, and onPickerSelected parses it back
        // into numbers.
        dialog_decla_picker_tv_01.setTag(String.valueOf(ClaimEventType.DALLALIO_DOMMAGES.id(requireContext())));
        dialog_decla_picker_tv_01.setVisibility(View.VISIBLE);

        RobotoTextView dialog_decla_picker_tv_02 = (RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_02);
        dialog_decla_picker_tv_02.setText(getString(R.string.dialog_decla_dallalio_picker_02));
        dialog_decla_picker_tv_02.setTag(String.valueOf(ClaimEventType.DALLALIO_VOL.id(requireContext())));
        dialog_decla_picker_tv_02.setVisibility(View.VISIBLE);

        // List order matches the selection index: 0 is tv_01 and 1 is tv_02. For example, a
        // backedSelection of 1 gives tv_02 the coloured ripple background.
        if (backedSelection >= 0) {
            ArrayList<RobotoTextView> optionViews = new ArrayList<>();
            optionViews.add((RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_01));
            optionViews.add((RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_02));
            optionViews.get(backedSelection).setBackground(DrawableUtils.createRippleDrawable(univColor, Color.WHITE));
        }

        // Both options share one click path, which reads the clicked view's tag.
        for (RobotoTextView tv : kotlin.collections.CollectionsKt.listOf(new RobotoTextView[]{(RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_01),
                (RobotoTextView) getViewById(ViewIds.dialog_decla_picker_tv_02)})) {
            tv.setOnClickListener(v -> onPickerClick(AccidentPickerDialog2.this, v));
        }
    }

    private static final void onPickerClick(AccidentPickerDialog2 dialog, View it) {
        // The tag is always a String set in onViewCreated, so toString returns the id text.
        dialog.onPickerSelected(it.getTag().toString());
    }

    /**
     * The tag must be at least two characters, and both the whole tag and its second character
     * must be digits, or parseInt or substring throws. For a tag "21" the listener would get id 21
     * and index 1 - 1 = 0.
     */
    private final void onPickerSelected(String value) {
        if(listener != null) {
            listener.onAccidentSelected(
                    Integer.parseInt(value), // accident id
                    Integer.parseInt(value.substring(1, 2)) - 1); // second digit, zero-based
        }
        // The dialog closes whether or not a listener is set.
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

    /**
     * A private constructor means the static factory field is the only instance.
     */
    public static final class AccidentPickerDialogFactory {
        private AccidentPickerDialogFactory() {
        }

        public final AccidentPickerDialog2 newInstance(int backedSelection, String argUniverse, String argContractId) {
            AccidentPickerDialog2 fragment = new AccidentPickerDialog2();
            AccidentPickerDialog2.setUniverse(fragment, argUniverse);
            AccidentPickerDialog2.setContractId(fragment, argContractId);
            Bundle args = new Bundle();
            // A negative selection is left out of the arguments, so onCreate falls back to -1.
            if (backedSelection >= 0) {
                args.putInt("backed_selection", backedSelection);
            }
            args.putString("universe", argUniverse);
            args.putString("contract_id", argContractId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final AccidentPickerDialogFactory factory = new AccidentPickerDialogFactory();
}
