package fr.fenmeria.welmevio.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The binding fragment of base.fragment, for the fragments that name their binding factory
 * inflateBinding or onCreateViewBinding instead of createBinding, or their cache reset
 * clearViews instead of clearViewCache. A subclass overrides one of the three factories.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends base.fragment.BaseBindingFragment<B> {

    @Override
    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return onCreateViewBinding(inflater, container);
    }

    public B onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " overrides none of createBinding, inflateBinding, onCreateViewBinding");
    }

    @Override
    public void clearViewCache() {
        super.clearViewCache();
        clearViews();
    }

    public void clearViews() {
    }
}
