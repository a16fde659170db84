/*
 * Fragment that shows one document image. Factory.newInstance stores an asset name in the
 * arguments. Once the view exists, onViewCreated reads that name back, turns it into an asset URL
 * with StringUtilsKt.toAssetUrl, and has Glide load it, scaled with fitCenter, into the binding's
 * documentImage.
 */
package app.refund;

import app.binding.RefundDocumentBinding;

import app.glide.GlideApp;

import app.util.StringUtilsKt;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.fenmeria.welmevio.utils.BaseBindingFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefundDocumentFragment extends BaseBindingFragment<RefundDocumentBinding> {

    public static final Factory Companion = new Factory(null);
    /**
     * Emptied by clearViewCache whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final String getDocumentAssetPath() {
        Bundle args = getArguments();
        // Bundle.getString returns the "" default when the key is absent or maps to null, so name
        // is null only when the fragment has no arguments; in either case an empty name reaches
        // toAssetUrl.
        String name = args != null ? args.getString("RefundDocumentFragment.KEY_ARG_DOCUMENT_ASSET_NAME", "") : null;
        if (name == null) {
            name = "";
        }
        return StringUtilsKt.toAssetUrl(name);
    }

    private final void loadDocumentImage() {
        String path = getDocumentAssetPath();
        // Glide.with(this) binds the request to this fragment's lifecycle, so loading stops if the
        // fragment is stopped or destroyed.
        GlideApp.with(this).load(Uri.parse(path)).fitCenter().into(((RefundDocumentBinding) getBinding()).documentImage);
    }

    @Override
    public RefundDocumentBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RefundDocumentBinding binding = RefundDocumentBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        loadDocumentImage();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RefundDocumentFragment newInstance(String documentAssetName) {
            Intrinsics.checkNotNullParameter(documentAssetName, "documentAssetName");
            RefundDocumentFragment fragment = new RefundDocumentFragment();
            Bundle args = new Bundle();
            // This key must stay identical to the one read in getDocumentAssetPath, or the
            // fragment loads an empty name.
            args.putString("RefundDocumentFragment.KEY_ARG_DOCUMENT_ASSET_NAME", documentAssetName);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
