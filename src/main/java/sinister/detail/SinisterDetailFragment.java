/*
 * Shows a single declare button for the "GAV" universe and, on tap, hands the GAV claim event id
 * to a listener. Companion.newInstance stores a PagerFragmentParamEntity in the arguments. In
 * onViewCreated, bindContent reads it back, sends a screen-tracking event when the universe maps
 * to a chapter key, shows or hides the info text, and styles the button with the entity's colors.
 * Only a "GAV" universe makes a tap reach the listener.
 */
package sinister.detail;

import app.binding.FragmentSinisterUniverseDeclareBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model.PagerFragmentParamEntity;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.text.StringsKt;

import app.util.ContextExtensionsKt;

import reflex.ReflexListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Fragment for Sinister GAV.
 */
public final class SinisterDetailFragment extends BaseBindingFragment<FragmentSinisterUniverseDeclareBinding> {


    public static final Companion Companion = new Companion();
    private ReflexListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Checks the universe again on each tap, so for any other universe the styled button does
     * nothing when tapped.
     */
    private final void onGavClicked() {
        PagerFragmentParamEntity paramEntity = getParamEntity();
        if (paramEntity != null && "GAV".equals(paramEntity.getUniversName())) {
            // A null listener (setListener never called) makes the tap a no-op.
            ReflexListener listener = getListener();
            if (listener != null)
                listener.onReflexSelected(ClaimEventType.EVENT_GAV.id(requireContext()));
        }

    }

    /**
     * Tag Commander Chapter 2 key value for the universe [universName].
     */
    private final String getChapterKey(String universName) {
        // An empty result means no tracking. Only "GAV" maps to a key, so for example "Auto"
        // yields "" and trackScreen sends nothing.
        String chapterKey = "";
        if ("GAV".equals(universName))
            chapterKey = getString(R.string.zentatix_chapter2_key_life_accident);

        return chapterKey;
    }

    /**
     * Null when there are no arguments; the key matches the one used by Companion.newInstance.
     */
    private final PagerFragmentParamEntity getParamEntity() {
        Bundle args = getArguments();
        return args == null ? null
                : args.getParcelable("PARAM_PAGER_FRAGMENT_ENTITY");
    }

    private final void trackScreen(String universName) {
        String chapterKey = getChapterKey(universName);
        // Filters out universes with no chapter key, i.e. every name other than "GAV".
        if (chapterKey.length() > 0) {
            Context context = getContext();
            // Skips the event when the fragment is detached and getContext returns null.
            if (context != null)
                // mask 16: the last parameter keeps its default value
                ContextExtensionsKt.trackEvent$default(context,
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_sinister_declaration),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        chapterKey, null, 16, null);
        }

    }

    private final void bindButton(PagerFragmentParamEntity paramEntity) {
        ImageView buttonImage = getBinding().layoutGradientBtn.buttonIcon;
        // Builds the button background from the entity's light, title and dark colors, passed in
        // that order.
        buttonImage.setBackground(DrawableUtils.createPressedDrawable(paramEntity.getLightColor(),
                paramEntity.getTitleColor(), paramEntity.getDarkColor()));
        buttonImage.setImageResource(R.drawable.ic_declarer);
        TextView buttonDescription = getBinding().layoutGradientBtn.buttonText;
        buttonDescription.setText(getString(R.string.accident_button_title));
        // The label shares the title color with the background built above.
        buttonDescription.setTextColor(paramEntity.getTitleColor());
        getBinding().layoutGradientBtn.buttonContainer.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onGavClicked();
            }
        });
    }

    private final void bindDescription(PagerFragmentParamEntity param) {
        RobotoTextView infoText = getBinding().infoTv;
        // Whitespace-only text counts as blank and hides the view; the text is still set either
        // way.
        infoText.setVisibility(!StringsKt.isBlank(param.getInfoText()) ? View.VISIBLE : View.GONE);
        infoText.setText(param.getInfoText());
    }

    /**
     * Without an entity none of tracking, description or button setup runs, and the button is left
     * without a click handler.
     */
    private final void bindContent() {
        PagerFragmentParamEntity paramEntity = getParamEntity();
        if (paramEntity != null) {
           trackScreen(paramEntity.getUniversName()); 
           bindDescription(paramEntity);
           bindButton(paramEntity);
        }
    }

    @Override
    public FragmentSinisterUniverseDeclareBinding createBinding(LayoutInflater inflater,
                                                                ViewGroup container) {
        // Passing false keeps the root detached from container; container only supplies layout
        // parameters.
        FragmentSinisterUniverseDeclareBinding bind = FragmentSinisterUniverseDeclareBinding.inflate(inflater, container, false);
        return bind;
    }

    public final ReflexListener getListener() {
        return listener;
    }

    public final void setListener(ReflexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All content binding happens here, after the base class has handled the view.
        bindContent();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Use this factory; without its arguments bindContent finds no entity and binds nothing.
         */
        public final SinisterDetailFragment newInstance(PagerFragmentParamEntity pagerFragmentParamEntity) {
            SinisterDetailFragment fragment = new SinisterDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("PARAM_PAGER_FRAGMENT_ENTITY", pagerFragmentParamEntity);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
