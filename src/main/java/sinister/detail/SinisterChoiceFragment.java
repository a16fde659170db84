/*
 * Shows a mosaic of claim tiles for either the "Auto" or the "Habitation" universe and forwards
 * the tapped tile's reflex id to a listener. Companion.newInstance stores a
 * PagerFragmentParamEntity in the arguments, and onViewCreated reads it back through
 * getParamEntity. It tints the title with the entity's dark color, then reveals and wires the
 * mosaic that matches the universe name and sends one screen-tracking event. The listener comes
 * from setListener and is read only when a tile is tapped, so taps before it is set do nothing.
 */
package sinister.detail;

import app.binding.AutoTilesBinding;
import app.binding.FragmentSinisterUniverseMosaicBinding;
import app.binding.HabitationTilesBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model.PagerFragmentParamEntity;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;

import app.util.ContextExtensionsKt;

import reflex.ReflexListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Fragment for Sinister AUTO and HABITATION.
 */
public final class SinisterChoiceFragment extends BaseBindingFragment<FragmentSinisterUniverseMosaicBinding> {

    /**
     * Single holder of the factory method; its private constructor means this field is the only
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Nullable until setListener is called; openReflex checks it on every tap rather than when the
     * tiles are wired.
     */
    private ReflexListener listener;
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns null when the fragment has no arguments; the key must match the one written by
     * Companion.newInstance.
     */
    private PagerFragmentParamEntity getParamEntity() {
        Bundle args = getArguments();
        return args == null ? null
                : args.getParcelable("PARAM_PAGER_FRAGMENT_ENTITY");
    }

    private void setupLayout() {
        PagerFragmentParamEntity paramEntity = getParamEntity();
        if (paramEntity != null) {
           String universName = paramEntity.getUniversName();
            // Comparison is exact and case-sensitive, so a name such as "auto" or "GAV" matches
            // neither branch: no mosaic is made visible, no tile is wired and no tracking event is
            // sent.
            if ("Auto".equals(universName))
                setupAutoLayout();
            else if ("Habitation".equals(universName))
                setupHabitationLayout();
        }
    }

    /**
     * Reveals the auto mosaic and wires its six tiles, each tap passing that tile's own reflex id
     * to openReflex.
     */
    private void setupAutoLayout() {
        AutoTilesBinding mosaic = getBinding().layoutMosaicAuto;
        View root = mosaic.getRoot();
        root.setVisibility(View.VISIBLE);
        mosaic.accidentTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The id is read from the tile at tap time, not captured when the listener is
                // attached.
                openReflex(mosaic.accidentTile.getReflexId());
            }
        });
        mosaic.otherAutoTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.otherAutoTile.getReflexId());
            }
        });
        mosaic.iceTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.iceTile.getReflexId());
            }
        });
        mosaic.fireTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.fireTile.getReflexId());

            }
        });
        mosaic.breakdownTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.breakdownTile.getReflexId());
            }
        });
        mosaic.vandalismTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.vandalismTile.getReflexId());
            }
        });
        // getContext is null when the fragment is not attached; tracking is then skipped, but the
        // tiles stay wired.
        Context context = getContext();
        if (context != null)
            // mask 16: the last parameter keeps its default value
            ContextExtensionsKt.trackEvent$default(context,
                    getString(R.string.zentatix_event_key_screen),
                    getString(R.string.zentatix_label_key_sinister_declaration),
                    getString(R.string.zentatix_chapter1_key_sinister),
                    getString(R.string.zentatix_chapter2_key_car), null, 16, null);
    }

    /**
     * Same pattern as setupAutoLayout for the seven habitation tiles, with the habitation chapter
     * key in the tracking event.
     */
    private void setupHabitationLayout() {
        HabitationTilesBinding mosaic = getBinding().layoutMosaicHabitation;
        View root = mosaic.getRoot();
        root.setVisibility(View.VISIBLE);
        mosaic.otherTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.otherTile.getReflexId());

            }
        });
        mosaic.waterTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.waterTile.getReflexId());

            }
        });
        mosaic.electricTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.electricTile.getReflexId());

            }
        });
        mosaic.iceTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.iceTile.getReflexId());

            }
        });
        mosaic.fireTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.fireTile.getReflexId());

            }
        });
        mosaic.stormTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.stormTile.getReflexId());

            }
        });
        mosaic.vandalismTile.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                openReflex(mosaic.vandalismTile.getReflexId());

            }
        });
        // Skips tracking when detached, as in the auto branch.
        Context context = getContext();
        if (context != null)
            // mask 16: the last parameter keeps its default value
            ContextExtensionsKt.trackEvent$default(context,
                    getString(R.string.zentatix_event_key_screen),
                    getString(R.string.zentatix_label_key_sinister_declaration),
                    getString(R.string.zentatix_chapter1_key_sinister),
                    getString(R.string.zentatix_chapter2_key_habitation), null, 16, null);

    }

    /**
     * Uses only the entity's dark color; without an entity the title keeps its layout color.
     */
    private void applyTitleColor() {
        PagerFragmentParamEntity paramEntity = getParamEntity();
        if (paramEntity != null) {
            TextView title = getBinding().titleTv;
            title.setTextColor(paramEntity.getDarkColor());
        }
    }

    /**
     * Copies the field to a local so that the same reference is both null-checked and called.
     */
    private void openReflex(int reflexId) {
        ReflexListener listener = this.listener;
        if (listener != null) {
            listener.onReflexSelected(reflexId);
        }
    }

    @Override
    public FragmentSinisterUniverseMosaicBinding createBinding(LayoutInflater inflater,
                                                               ViewGroup container) {
        // Passing false means the inflated root is not attached to container here; container only
        // supplies layout parameters.
        FragmentSinisterUniverseMosaicBinding bind = FragmentSinisterUniverseMosaicBinding.inflate(inflater, container, false);
        return bind;
    }

    public final void setListener(ReflexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has handled its own teardown.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each of these two calls reads the arguments separately, so each is a no-op on its own
        // when there is no entity.
        applyTitleColor();
        setupLayout();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Build the fragment through this method; a fragment made with the plain constructor has
         * no arguments and shows no mosaic.
         */
        public final SinisterChoiceFragment newInstance(PagerFragmentParamEntity pagerFragmentParamEntity) {
            SinisterChoiceFragment fragment = new SinisterChoiceFragment();
            Bundle args = new Bundle();
            args.putParcelable("PARAM_PAGER_FRAGMENT_ENTITY", pagerFragmentParamEntity);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
