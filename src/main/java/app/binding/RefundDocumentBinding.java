/*
 * Binds the fragment_refund_document layout, a ConstraintLayout root with one ImageView child
 * found by id. inflate creates the layout and hands it to bind, which throws a
 * NullPointerException naming the id if the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView documentImage;

    private RefundDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView documentImage) {
        this.rootView = rootView;
        this.documentImage = documentImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout parameters from parent
        // without adding it. The addView below does the attaching when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_refund_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundDocumentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.documentIv;
            ImageView documentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (documentImage == null) {
                break missingId;
            }

            // The root is cast only after the image was found; a root of another type throws
            // ClassCastException.
            return new RefundDocumentBinding((ConstraintLayout) rootView, documentImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
