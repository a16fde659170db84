/*
 * Wraps a LinearLayout root that holds an icon and a text label, giving typed access to both. bind
 * finds the ImageView and the RobotoTextView by id and exposes the root itself a second time as
 * buttonContainer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradientButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonIcon;

    /**
     * Same object as rootView, so this field and getRoot return one LinearLayout.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final RobotoTextView buttonText;

    private GradientButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonIcon,
            @NonNull LinearLayout buttonContainer, @NonNull RobotoTextView buttonText) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
        this.buttonContainer = buttonContainer;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GradientButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_gradient_button_iv;
            ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            // The root doubles as the container, so no lookup is done. This cast runs before the
            // text lookup, so a root that is not a LinearLayout throws ClassCastException even
            // when the text view is missing.
            LinearLayout buttonContainer = (LinearLayout) rootView;

            id = R.id.layout_gradient_button_tv;
            RobotoTextView buttonText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            return new GradientButtonBinding((LinearLayout) rootView, buttonIcon, buttonContainer, buttonText);
        }
        // Reached only when the icon lookup or the text lookup returns null; id names whichever of
        // them failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
