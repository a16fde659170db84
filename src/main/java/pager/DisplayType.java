package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model.PagerFragmentParamEntity;

import reflex.ReflexListener;
import sinister.SinisterFragment;
import sinister.detail.SinisterChoiceFragment;
import sinister.detail.SinisterDetailFragment;

/**
 * Pages of the sinister tab (one per PagerPage). The declaration page is the tile mosaic
 * (SinisterChoiceFragment) when the entity says mosaic, else the single declare button
 * (SinisterDetailFragment); both report the picked event to the listener. The list page shows the
 * claims.
 */
public class DisplayType extends FragmentStateAdapter {
    private final PagerFragmentParamEntity paramEntity;
    private final ReflexListener listener;

    public DisplayType(FragmentManager fragmentManager, Lifecycle lifecycle,
                       PagerFragmentParamEntity paramEntity, ReflexListener listener) {
        super(fragmentManager, lifecycle);
        this.paramEntity = paramEntity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return PagerPage.values().length;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == PagerPage.LIST.ordinal()) {
            return SinisterFragment.Factory.create();
        }
        if (paramEntity.isMosaic()) {
            SinisterChoiceFragment fragment = SinisterChoiceFragment.Companion.newInstance(paramEntity);
            fragment.setListener(listener);
            return fragment;
        }
        SinisterDetailFragment fragment = SinisterDetailFragment.Companion.newInstance(paramEntity);
        fragment.setListener(listener);
        return fragment;
    }
}
