/*
 * Binds the fragment_refund_procedure_home layout: a ConstraintLayout root with a begin button, an
 * icon, a layout and two texts whose ids start with info, and five further text views. inflate
 * builds the view tree and calls bind, which finds the ten children by id in a fixed order. The
 * first id that resolves to null stops bind and throws a NullPointerException carrying that id's
 * resource name, so each built instance holds only non-null views. Callers read the public final
 * fields and use getRoot for the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundProcedureHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RobotoButton beginButton;

    /**
     * Typed as AppCompatImageView, so the view under info_iv must be that class or a subclass, or
     * the cast in bind fails.
     */
    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final RobotoTextView infoSubtitleText;

    @NonNull
    public final RobotoTextView infoTitleText;

    @NonNull
    public final RobotoTextView noCareText;

    @NonNull
    public final RobotoTextView noTeletransmissionText;

    @NonNull
    public final RobotoTextView stepSubtitleText;

    @NonNull
    public final RobotoTextView stepTitleText;

    @NonNull
    public final RobotoTextView teletransmissionText;

    private RefundProcedureHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoButton beginButton,
            @NonNull AppCompatImageView infoIcon, @NonNull ConstraintLayout infoLayout,
            @NonNull RobotoTextView infoSubtitleText, @NonNull RobotoTextView infoTitleText,
            @NonNull RobotoTextView noCareText, @NonNull RobotoTextView noTeletransmissionText,
            @NonNull RobotoTextView stepSubtitleText, @NonNull RobotoTextView stepTitleText,
            @NonNull RobotoTextView teletransmissionText) {
        this.rootView = rootView;
        this.beginButton = beginButton;
        this.infoIcon = infoIcon;
        this.infoLayout = infoLayout;
        this.infoSubtitleText = infoSubtitleText;
        this.infoTitleText = infoTitleText;
        this.noCareText = noCareText;
        this.noTeletransmissionText = noTeletransmissionText;
        this.stepSubtitleText = stepSubtitleText;
        this.stepTitleText = stepTitleText;
        this.teletransmissionText = teletransmissionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundProcedureHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so the layout parameters come from parent
        // while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_refund_procedure_home, parent, false);
        // Needs a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundProcedureHomeBinding bind(@NonNull View rootView) {
        int id;
        // The block is left only through break on a null lookup or through the return; the
        // statements after it form the error path.
        missingId: {
            // begin_btn and step_title_tv are also looked up by the quote procedure home binding;
            // each lookup here only searches views under this root.
            id = R.id.begin_btn;
            RobotoButton beginButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
            if (beginButton == null) {
                break missingId;
            }

            id = R.id.info_iv;
            // The cast throws ClassCastException if the view found is not an AppCompatImageView; a
            // null result passes the cast and is caught by the check below.
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.info_subtitle_tv;
            RobotoTextView infoSubtitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoSubtitleText == null) {
                break missingId;
            }

            id = R.id.info_title_tv;
            RobotoTextView infoTitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTitleText == null) {
                break missingId;
            }

            id = R.id.no_care_tv;
            RobotoTextView noCareText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (noCareText == null) {
                break missingId;
            }

            id = R.id.no_teletransmission_tv;
            RobotoTextView noTeletransmissionText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (noTeletransmissionText == null) {
                break missingId;
            }

            id = R.id.step_subtitle_tv;
            RobotoTextView stepSubtitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (stepSubtitleText == null) {
                break missingId;
            }

            id = R.id.step_title_tv;
            RobotoTextView stepTitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (stepTitleText == null) {
                break missingId;
            }

            id = R.id.teletransmission_tv;
            RobotoTextView teletransmissionText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (teletransmissionText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten children were found, so a
            // root of the wrong type fails here with ClassCastException.
            return new RefundProcedureHomeBinding((ConstraintLayout) rootView, beginButton, infoIcon, infoLayout,
                    infoSubtitleText, infoTitleText, noCareText, noTeletransmissionText, stepSubtitleText,
                    stepTitleText, teletransmissionText);
        }
        // For example, if no_care_tv is missing after the first five lookups succeed, the message
        // ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
