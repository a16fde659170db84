/*
 * Builds and binds one row of a step timeline inside a RecyclerView. The companion inflates the
 * row binding, and the constructor wires both the phone text and the phone icon to the same dial
 * action. Each bind first applies a look picked from the step's real state (EN_COURS, A_VENIR or
 * TERMINE), which sets colours, the step circle, where the title sits and default visibilities. It
 * then fills the texts from data that TimelineItemMapper builds. Because the text pass runs last,
 * it can change visibilities the state look just set. On a done row, when allowed, a tap animates
 * the contact block open or closed.
 */
package app.timeline;

import app.binding.TimelineContactInfoBinding;

import app.util.ContextExtensionsKt;

import app.util.TextViewExtKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

/**
 * Binds one Etape of a DossierDallalio to a timeline row. The step's state picks one of three
 * looks, and the texts are filled afterwards on the same views.
 */
public final class TimelineViewHolder extends RecyclerView.ViewHolder {

    /**
     * Generated view binding for the row; every method reaches the views through it.
     */
    private final TimelineContactInfoBinding binding;
    /**
     * One mapper per holder; it turns an Etape plus its dossier into display data and answers the
     * visibility questions the state looks need.
     */
    private final TimelineItemMapper presenter;
    /**
     * Captured at construction, before any state recolours the title, so the done look can restore
     * the layout's own title colours on a recycled row.
     */
    private final ColorStateList titleDefaultColors;

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches item views itself and
         * fails on a view that already has a parent.
         */
        public final TimelineViewHolder create(ViewGroup parent) {
            TimelineContactInfoBinding it = TimelineContactInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimelineViewHolder(it);
        }
    }

    public TimelineViewHolder(TimelineContactInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = new TimelineItemMapper();
        // Must run before any bind, because applyOngoingState and applyDisabledState overwrite
        // this colour.
        this.titleDefaultColors = binding.contactTitleText.getTextColors();
        TextView tv = binding.phoneText;
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TimelineViewHolder.onCallButtonClick(TimelineViewHolder.this, view);
            }
        });
        // underline the phone number
        tv.setPaintFlags(tv.getPaintFlags() | 8);
        // The icon and the number text both end in dialContact, so either one places the same
        // call.
        ImageView imageView = binding.phoneIcon;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TimelineViewHolder.onNumberClick(TimelineViewHolder.this, view);
            }
        });
        // The icon is tinted once here rather than per bind, because no state look changes its
        // image.
        Context context = imageView.getContext();
        int iconTint = ContextCompat.getColor(context, R.color.univers_habitation_dark);
        Drawable iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_jp_appeler);
        imageView.setImageDrawable(DrawableUtils.tintDrawable(iconDrawable, iconTint));
    }

    /**
     * Calls the state look first and the text pass second; swapping them would let the state's
     * fixed visibilities hide texts that data just filled.
     */
    public final void bind(Etape etape, DossierDallalio dossierDallalio, String appDisplayLaunchUrl, boolean displayContact) {
        // When dossierDallalio is null nothing is touched, so a recycled row keeps its previous
        // content.
        if (dossierDallalio != null) {
            final TimelineContactInfoBinding binding = this.binding;
            // Any state outside these three cases leaves the previous look in place.
            switch (etape.getRealState()) {
                case EN_COURS:
                    applyOngoingState(etape.getShouldDisplayOnGoingSeparator());
                    break;
                case A_VENIR:
                    applyDisabledState();
                    break;
                case TERMINE:
                    // The first flag decides whether tapping the row toggles the contact block;
                    // the second sets that block's starting visibility.
                    applyDoneState(this.presenter.isStepVisible(etape, displayContact), this.presenter.isCanceledOrIndispo(etape));
                    break;
                default:
                    break;
            }
            // The mapper needs the root's Context, presumably for resources, and also receives the
            // launch URL.
            TimelineStepGenericContactUiData uiData = this.presenter.buildTimelineItem(etape, dossierDallalio, appDisplayLaunchUrl, binding.getRoot().getContext());
            binding.contactTitleText.setText(uiData.getStepLabel());
            RobotoTextView robotoTextView = binding.creationDateText;
            // Runs after the state look, so for example on an A_VENIR row, where the state hid
            // creationDateText, this call decides its final visibility.
            TextViewExtKt.setTextOrHide(robotoTextView, uiData.getCreationDate());
            RobotoTextView robotoTextView2 = binding.infoText;
            TextViewExtKt.setSpannedTextOrHide(robotoTextView2, uiData.getInfoStep());
            RobotoTextView robotoTextView3 = binding.subCenteredInfoText;
            TextViewExtKt.setSpannedTextOrHide(robotoTextView3, uiData.getCenteredInfo());
            RobotoTextView robotoTextView4 = binding.subInfoText;
            TextViewExtKt.setTextOrHide(robotoTextView4, uiData.getInfoStepSub());
            RobotoTextView robotoTextView5 = binding.contactNameText;
            TextViewExtKt.setTextOrHide(robotoTextView5, uiData.getContactName());
            RobotoTextView robotoTextView6 = binding.addressText;
            TextViewExtKt.setTextOrHide(robotoTextView6, uiData.getContactAddress());
            RobotoTextView robotoTextView7 = binding.phoneText;
            TextViewExtKt.setTextOrHide(robotoTextView7, uiData.getContactPhone());
            RobotoTextView robotoTextView8 = binding.otherInfoText;
            TextViewExtKt.setTextOrHide(robotoTextView8, uiData.getOtherInfo());
            // Overrides the state look: an A_VENIR row hides the icon, yet a non-empty phone such
            // as "0102" sets it back to 0 (VISIBLE), while "" sets 8 (GONE). The phone string is
            // read without a null check.
            ImageView imageView = binding.phoneIcon;
            imageView.setVisibility(uiData.getContactPhone().length() > 0 ? 0 : 8);
            if (uiData.isPhoneCenteredHorizontally()) {
                adjustPhoneLayout();
            }
            // Resets the sub text to normal weight on every bind, so a recycled row that was
            // bolded as an ongoing step does not stay bold.
            binding.subInfoText.setTypeface(Typeface.create(binding.subInfoText.getTypeface(), Typeface.NORMAL));
            // the current step's main text is only emphasised when a launch URL is given
            if ((appDisplayLaunchUrl == null || appDisplayLaunchUrl.length() == 0) || etape.getRealState() != Etape.RealState.EN_COURS) {
                return;
            }
            // Bolds the sub text when it has content, otherwise the main info text; with an empty
            // infoStepSub "", infoText is the one bolded.
            TextView textToAccentuate = uiData.getInfoStepSub().length() > 0 ? binding.subInfoText : binding.infoText;
            textToAccentuate.setTypeface(textToAccentuate.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * The only look that puts the status line above the title, tints the row background, shows
     * every detail view and shows the divider when the step asks for it.
     */
    private final void applyOngoingState(boolean separatorNeeded) {
        showContactTitle();
        TimelineContactInfoBinding binding = this.binding;
        binding.stepRoundText.setBackgroundResource(R.drawable.timeline_item_circle_habitation);
        binding.stepRoundIcon.setImageResource(R.drawable.ic_play);
        binding.stepRoundIcon.setVisibility(View.VISIBLE);
        View fakeContainer = binding.stepFakeContainer;
        fakeContainer.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_background));
        binding.contactTitleText.setVisibility(View.VISIBLE);
        TextView contactTitleText = binding.contactTitleText;
        contactTitleText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_light));
        binding.creationDateText.setVisibility(View.VISIBLE);
        binding.infoText.setVisibility(View.VISIBLE);
        binding.subInfoText.setVisibility(View.VISIBLE);
        binding.contactNameText.setVisibility(View.VISIBLE);
        binding.addressText.setVisibility(View.VISIBLE);
        binding.phoneText.setVisibility(View.VISIBLE);
        binding.phoneIcon.setVisibility(View.VISIBLE);
        binding.otherInfoText.setVisibility(View.VISIBLE);
        View dividerLine = binding.dividerLine;
        dividerLine.setVisibility(separatorNeeded ? 0 : 8);
    }

    /**
     * Hides the status line, shows a check in the circle and a transparent background, and hides
     * the sub text and divider; it does not touch the name, address, phone or other-info views, so
     * the text pass alone decides those.
     */
    private final void applyDoneState(boolean expandable, boolean contactVisible) {
        hideContactTitle();
        TimelineContactInfoBinding binding = this.binding;
        binding.stepRoundText.setBackgroundResource(R.drawable.timeline_item_circle_habitation);
        binding.stepRoundIcon.setImageResource(R.drawable.ic_check);
        binding.stepRoundIcon.setVisibility(View.VISIBLE);
        binding.stepFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        binding.contactTitleText.setVisibility(View.VISIBLE);
        binding.contactTitleText.setTextColor(this.titleDefaultColors);
        binding.creationDateText.setVisibility(View.VISIBLE);
        binding.infoText.setVisibility(View.VISIBLE);
        binding.subInfoText.setVisibility(View.GONE);
        binding.dividerLine.setVisibility(View.GONE);
        if (expandable) {
            binding.stepFakeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TimelineViewHolder.onExpandClick(TimelineViewHolder.this, view);
                }
            });
        } else {
            // Clearing the listener matters on recycled rows; without it a row bound earlier as
            // expandable would keep toggling.
            binding.stepFakeContainer.setOnClickListener(null);
        }
        View contactContainer = binding.contactContainer;
        // 0 is View.VISIBLE and 8 is View.GONE.
        contactContainer.setVisibility(contactVisible ? 0 : 8);
    }

    /**
     * Greys the circle, hides its icon and every detail view, and leaves only the title visible in
     * the background colour.
     */
    private final void applyDisabledState() {
        hideContactTitle();
        TimelineContactInfoBinding binding = this.binding;
        binding.stepRoundText.setBackgroundResource(R.drawable.timeline_item_circle_habitation_disabled);
        binding.stepRoundIcon.setVisibility(View.GONE);
        binding.stepFakeContainer.setBackgroundColor(Color.TRANSPARENT);
        binding.contactTitleText.setVisibility(View.VISIBLE);
        TextView contactTitleText = binding.contactTitleText;
        contactTitleText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_background));
        binding.creationDateText.setVisibility(View.GONE);
        binding.infoText.setVisibility(View.GONE);
        binding.subInfoText.setVisibility(View.GONE);
        binding.contactNameText.setVisibility(View.GONE);
        binding.addressText.setVisibility(View.GONE);
        binding.phoneText.setVisibility(View.GONE);
        binding.phoneIcon.setVisibility(View.GONE);
        binding.otherInfoText.setVisibility(View.GONE);
        binding.dividerLine.setVisibility(View.GONE);
    }

    // sides: 3 = top, 4 = bottom
    private final void showContactTitle() {
        TimelineContactInfoBinding binding = this.binding;
        binding.currentStatusText.setVisibility(View.VISIBLE);
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());
        ConstraintLayout constraintLayout = binding.getRoot();
        set.clear(R.id.contact_title_tv, 4);
        set.clear(R.id.contact_title_tv, 3);
        set.connect(R.id.contact_title_tv, 3, R.id.en_ce_moment_tv, 4, 0);
        set.applyTo(constraintLayout);
    }

    /**
     * Pins the title's top and bottom to those of the step circle so it is centred on it, after
     * clearing the link that showContactTitle made.
     */
    private final void hideContactTitle() {
        TimelineContactInfoBinding binding = this.binding;
        binding.currentStatusText.setVisibility(View.GONE);
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());
        ConstraintLayout constraintLayout = binding.getRoot();
        set.clear(R.id.contact_title_tv, 4);
        set.clear(R.id.contact_title_tv, 3);
        set.connect(R.id.contact_title_tv, 3, R.id.contact_step_round_tv, 3, 0);
        set.connect(R.id.contact_title_tv, 4, R.id.contact_step_round_tv, 4, 0);
        set.applyTo(constraintLayout);
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, flips to VISIBLE; VISIBLE flips to GONE.
     */
    private final void toggleContactVisibility() {
        int newVisibility;
        TimelineContactInfoBinding it = this.binding;
        if (it.contactContainer.getVisibility() == View.VISIBLE) {
            newVisibility = 8;
        } else {
            newVisibility = 0;
        }
        ConstraintSet set = new ConstraintSet();
        TransitionSet transition = new TransitionSet();
        transition.setDuration(100L);
        set.clone(it.getRoot());
        // Must come before applyTo, because the transition records the start state now and
        // animates the change applied next over 100 ms.
        TransitionManager.beginDelayedTransition(it.getRoot(), transition);
        set.setVisibility(it.contactContainer.getId(), newVisibility);
        set.applyTo(it.getRoot());
    }

    /**
     * Dials the number shown in phoneText, not the mapper's value; when isAccueilEnabled is false,
     * it shows the dialog from showDemoCallDialog instead.
     */
    private final void dialContact() {
        ViewGroup root = this.binding.getRoot();
        if (this.presenter.isAccueilEnabled()) {
            Context context = root.getContext();
            ContextExtensionsKt.dialNumber(context, this.binding.phoneText.getText().toString());
            return;
        }
        Context context2 = root.getContext();
        ContextExtensionsKt.showDemoCallDialog(context2);
    }

    // centres the phone row horizontally while keeping its vertical margins
    private final void adjustPhoneLayout() {
        // -2 is WRAP_CONTENT for both width and height, and gravity 17 is Gravity.CENTER.
        LinearLayout.LayoutParams it = new LinearLayout.LayoutParams(-2, -2);
        it.gravity = 17;
        it.rightMargin = 0;
        it.leftMargin = 0;
        View view = this.binding.phoneLayout;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int i = 0;
        // Params that are not MarginLayoutParams count as having no margins, so the copied top and
        // bottom margins become 0.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        it.topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
        View view2 = this.binding.phoneLayout;
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams2 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
        if (marginLayoutParams2 != null) {
            i = marginLayoutParams2.bottomMargin;
        }
        it.bottomMargin = i;
        it.setMarginStart(0);
        it.setMarginEnd(0);
        this.binding.phoneLayout.setLayoutParams(it);
    }

    /**
     * The phone text and the icon use separate handlers that both end in dialContact.
     */
    private static final void onCallButtonClick(TimelineViewHolder holder, View it) {
        holder.dialContact();
    }

    private static final void onNumberClick(TimelineViewHolder holder, View it) {
        holder.dialContact();
    }

    private static final void onExpandClick(TimelineViewHolder holder, View it) {
        holder.toggleContactVisibility();
    }
}
