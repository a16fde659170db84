/*
 * Binds item_timeline_step_generic_contact_info, a ConstraintLayout item layout whose nineteen
 * public fields cover contact details, a step marker, status and info texts, and line and divider
 * views. inflate creates the view tree from the layout and calls bind. bind finds eighteen
 * children by id in a fixed order and reuses the root itself as contentLayout. Three of the
 * lookups keep the plain View type and need no cast. If any id resolves to null, bind throws a
 * NullPointerException naming it; otherwise every field refers to a view of this item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineContactInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RobotoTextView addressText;

    @NonNull
    public final LinearLayout contactContainer;

    @NonNull
    public final RobotoTextView contactNameText;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final RobotoTextView phoneText;

    /**
     * Held as a plain View, so any view class may carry this id; bind does no cast for it.
     */
    @NonNull
    public final View stepFakeContainer;

    @NonNull
    public final ImageView stepRoundIcon;

    /**
     * Typed as a TextView rather than a RobotoTextView, so the view with contact_step_round_tv
     * only needs to be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView stepRoundText;

    @NonNull
    public final RobotoTextView contactTitleText;

    @NonNull
    public final RobotoTextView creationDateText;

    @NonNull
    public final RobotoTextView currentStatusText;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final RobotoTextView otherInfoText;

    @NonNull
    public final LinearLayout phoneLayout;

    /**
     * Same object as rootView, obtained by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RobotoTextView subCenteredInfoText;

    @NonNull
    public final RobotoTextView subInfoText;

    @NonNull
    public final RobotoTextView infoText;

    @NonNull
    public final View timelineLine;

    private TimelineContactInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoTextView addressText,
            @NonNull LinearLayout contactContainer, @NonNull RobotoTextView contactNameText,
            @NonNull ImageView phoneIcon, @NonNull RobotoTextView phoneText, @NonNull View stepFakeContainer,
            @NonNull ImageView stepRoundIcon, @NonNull TextView stepRoundText, @NonNull RobotoTextView contactTitleText,
            @NonNull RobotoTextView creationDateText, @NonNull RobotoTextView currentStatusText,
            @NonNull View dividerLine, @NonNull RobotoTextView otherInfoText, @NonNull LinearLayout phoneLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull RobotoTextView subCenteredInfoText,
            @NonNull RobotoTextView subInfoText, @NonNull RobotoTextView infoText, @NonNull View timelineLine) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.contactContainer = contactContainer;
        this.contactNameText = contactNameText;
        this.phoneIcon = phoneIcon;
        this.phoneText = phoneText;
        this.stepFakeContainer = stepFakeContainer;
        this.stepRoundIcon = stepRoundIcon;
        this.stepRoundText = stepRoundText;
        this.contactTitleText = contactTitleText;
        this.creationDateText = creationDateText;
        this.currentStatusText = currentStatusText;
        this.dividerLine = dividerLine;
        this.otherInfoText = otherInfoText;
        this.phoneLayout = phoneLayout;
        this.contentLayout = contentLayout;
        this.subCenteredInfoText = subCenteredInfoText;
        this.subInfoText = subInfoText;
        this.infoText = infoText;
        this.timelineLine = timelineLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent only for layout parameters; attaching is done by the addView below
        // so that bind always receives the item root.
        View root = inflater.inflate(R.layout.item_timeline_step_generic_contact_info, parent, false);
        // When true, parent must be non-null, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of id name, from contact_adress_tv to timeline_line;
        // the first null result leaves the block with id set to that lookup.
        missingId: {
            id = R.id.contact_adress_tv;
            RobotoTextView addressText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.contact_container;
            LinearLayout contactContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactContainer == null) {
                break missingId;
            }

            id = R.id.contact_name_tv;
            RobotoTextView contactNameText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactNameText == null) {
                break missingId;
            }

            id = R.id.contact_numero_iv;
            ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.contact_numero_tv;
            RobotoTextView phoneText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.contact_step_fake_container;
            // No cast is needed because the field type is View; only the null check applies.
            View stepFakeContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepFakeContainer == null) {
                break missingId;
            }

            id = R.id.contact_step_round_iv;
            ImageView stepRoundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stepRoundIcon == null) {
                break missingId;
            }

            id = R.id.contact_step_round_tv;
            // Cast to TextView, so any TextView or subclass placed under this id passes.
            TextView stepRoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepRoundText == null) {
                break missingId;
            }

            id = R.id.contact_title_tv;
            RobotoTextView contactTitleText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactTitleText == null) {
                break missingId;
            }

            id = R.id.date_creation_tv;
            RobotoTextView creationDateText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (creationDateText == null) {
                break missingId;
            }

            id = R.id.en_ce_moment_tv;
            RobotoTextView currentStatusText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentStatusText == null) {
                break missingId;
            }

            id = R.id.itemDividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.other_info_tv;
            RobotoTextView otherInfoText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (otherInfoText == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // The root is reused as contentLayout between the phone_layout and step_info lookups.
            // If the root is not a ConstraintLayout, this throws ClassCastException before the
            // later ids are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.step_info_sub_centered_tv;
            RobotoTextView subCenteredInfoText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (subCenteredInfoText == null) {
                break missingId;
            }

            id = R.id.step_info_sub_tv;
            RobotoTextView subInfoText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (subInfoText == null) {
                break missingId;
            }

            id = R.id.step_info_tv;
            RobotoTextView infoText = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.timeline_line;
            View timelineLine = ViewBindings.findChildViewById(rootView, id);
            if (timelineLine == null) {
                break missingId;
            }

            // rootView and contentLayout are the same object, passed as two separate arguments.
            return new TimelineContactInfoBinding((ConstraintLayout) rootView, addressText, contactContainer,
                    contactNameText, phoneIcon, phoneText, stepFakeContainer, stepRoundIcon, stepRoundText,
                    contactTitleText, creationDateText, currentStatusText, dividerLine, otherInfoText, phoneLayout,
                    contentLayout, subCenteredInfoText, subInfoText, infoText, timelineLine);
        }
        // For example, if the first thirteen lookups succeed and phone_layout is absent, id holds
        // R.id.phone_layout and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
