/*
 * Holds a view binding for the lifetime of the fragment's view. onCreateView asks the subclass to
 * build the binding and returns its root. onDestroyView drops the binding and empties the view
 * cache, so getBinding works only between those two callbacks.
 */
package base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    private B binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final B getBinding() {
        final B binding = this.binding;
        // Fails when called before onCreateView or after onDestroyView, because the field is null
        // at those times.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
