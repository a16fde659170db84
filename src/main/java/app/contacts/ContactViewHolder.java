/*
 * Fills one timeline contact row for either an artisan or an expert record, then sets up
 * tap-to-dial on the phone text and the call icon. Rows are created through the static FACTORY,
 * which inflates the layout binding that the holder keeps for its lifetime. bind formats the phone
 * the same way in both branches. A shared tail then reads that text back from the view to decide
 * whether the icon shows and which number both click handlers dial. The privileged flag finally
 * picks the highlight label and the background colour.
 */
package app.contacts;

import app.util.ContextExtensionsKt;
import app.util.StringUtilsKt;
import app.util.TextViewExtKt;

import app.binding.ItemTimelineContactExpertAndArtisanBinding;

import app.ui.contact.ArtisanContactCellUiData;
import app.ui.contact.ContactCellUiData;
import app.ui.contact.ExpertContactCellUiData;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

import java.util.Objects;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflated row views that bind writes to; its root is the itemView handed to the
     * RecyclerView.ViewHolder constructor.
     */
    @NonNull
    private final ItemTimelineContactExpertAndArtisanBinding binding;

    public static final class Factory {
        @NonNull
        public final ContactViewHolder create(@NonNull ViewGroup viewGroup) {
            // Inflated with attachToRoot false because RecyclerView adds the item view to its
            // parent itself; attaching here would give the view a parent too early.
            ItemTimelineContactExpertAndArtisanBinding itemTimelineContactExpertAndArtisanBinding = ItemTimelineContactExpertAndArtisanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ContactViewHolder(itemTimelineContactExpertAndArtisanBinding);
        }
        private Factory() {
        }

        /**
         * Ignores its argument and only delegates to the private constructor, which lets FACTORY
         * be built by passing null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NonNull
    public static final Factory FACTORY = new Factory(null);

    public ContactViewHolder(@NonNull ItemTimelineContactExpertAndArtisanBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * Only artisan and expert data are accepted; any other ContactCellUiData reaches the final
     * else and throws IllegalAccessException before any view has been changed.
     */
    public final void bind(@NonNull ContactCellUiData contactCellUiData) throws IllegalAccessException {
        @NonNull ItemTimelineContactExpertAndArtisanBinding binding = this.binding;
        // Holds the underlined phone text, or null when there is no telephone; setText(null) then
        // shows empty text.
        SpannableString str = null;
        if (contactCellUiData instanceof ArtisanContactCellUiData) {
            binding.contactTitle.setText(((ArtisanContactCellUiData) contactCellUiData).getLibelleArtisan());
            binding.contactPrimaryInfo.setText(((ArtisanContactCellUiData) contactCellUiData).getNom());
            binding.contactSecondaryInfo.setText(((ArtisanContactCellUiData) contactCellUiData).getCorpsMetier());
            // Artisans always show the secondary line and never the file reference, so both are
            // set explicitly in case a recycled row last showed an expert.
            binding.contactSecondaryInfo.setVisibility(View.VISIBLE);
            binding.contactRefDossierTv.setVisibility(View.GONE);
            TextView contactPhoneText = binding.contactTel;

            String telephone = ((ArtisanContactCellUiData) contactCellUiData).getTelephone();

            // A null telephone stays null through formatting and underlining. The view ends up
            // empty, so the tail below sees length 0 and hides the icon.
            String formatPhoneNumber = telephone != null ? StringUtilsKt.formatPhoneNumber(telephone) : null;

            str = formatPhoneNumber != null ? StringUtilsKt.underline(formatPhoneNumber) : null;

            contactPhoneText.setText(str);

            binding.contactSubtitle.setText(((ArtisanContactCellUiData) contactCellUiData).getSubTitle());
        } else if (contactCellUiData instanceof ExpertContactCellUiData) {
            binding.contactTitle.setText(((ExpertContactCellUiData) contactCellUiData).getLibelleExpert());
            binding.contactPrimaryInfo.setText(((ExpertContactCellUiData) contactCellUiData).getNom());
            TextView contactPhoneText = binding.contactTel;

            String telephone = ((ExpertContactCellUiData) contactCellUiData).getTelephone();
            String formatPhoneNumber = telephone != null ? StringUtilsKt.formatPhoneNumber(telephone) : null;

            str = formatPhoneNumber != null ? StringUtilsKt.underline(formatPhoneNumber) : null;

            contactPhoneText.setText(str);

            binding.contactSubtitle.setText(((ExpertContactCellUiData) contactCellUiData).getSubTitle());
            boolean showInfoAdresse = ((ExpertContactCellUiData) contactCellUiData).getShowAdresse();
            // For experts, the visibility of the secondary info follows
            // isShowAdresse.
            int i = showInfoAdresse ? View.VISIBLE : View.GONE;
            binding.contactSecondaryInfo.setVisibility(i);
            // The address text is set even when showAdresse hides the view, so it is ready if the
            // same data is shown again.
            binding.contactSecondaryInfo.setText(((ExpertContactCellUiData) contactCellUiData).getAdresse());

            // With a reference, the string resource is formatted with the reference bolded as
            // placeholder 0 and applied through setSpannedTextOrHide. Without one, the view is
            // hidden so a reused row shows no stale reference.
            if (((ExpertContactCellUiData) contactCellUiData).getReferenceDossier() !=null){
                @NonNull RobotoTextView robotoTextView = binding.contactRefDossierTv;
                String string = binding.getRoot().getContext().getString(R.string.timeline_rapport_confirmation_rdv_reference_dossier);
                TextViewExtKt.setSpannedTextOrHide(robotoTextView, StringUtilsKt.formatBoldPlaceholders(string, new  CharSequence[] { ((ExpertContactCellUiData) contactCellUiData).getReferenceDossier() }, CollectionsKt.listOf(0)));
            } else {
                binding.contactRefDossierTv.setVisibility(View.GONE);
            }
        } else {
            throw new IllegalAccessException();
        }

        // The number is taken from the displayed text, so both handlers dial the formatted string
        // rather than the raw telephone; it is empty when no phone was set.
        @NonNull final String obj2 = this.binding.contactTel.getText().toString();
        final ContactViewHolder contactViewHolder = this;
        // Each bind replaces the listener, which captures this call's number and data. The text
        // listener is attached even when the number is empty; a tap then only hides the text view.
        this.binding.contactTel.setOnClickListener(view -> {
            handlePhoneClick(obj2, contactViewHolder, contactCellUiData, binding, view);
        });
        @NonNull ImageView contactPhoneIcon = binding.contactTelIv;

        boolean z = true;
        // z stays true only for non-empty text, and it decides both the icon's visibility and
        // whether it gets a listener.
        if (obj2.length() <= 0) {
            z = false;
        }
        if (z) {
            contactPhoneIcon.setVisibility(View.VISIBLE);
            contactPhoneIcon.setOnClickListener(view -> {
                handleIconClick(contactViewHolder, obj2, contactCellUiData, contactPhoneIcon, view);
            });
            Drawable drawable = ContextCompat.getDrawable(contactPhoneIcon.getContext(), R.drawable.ic_jp_appeler);
            // Throws NullPointerException when the drawable cannot be loaded, rather than passing
            // null into tintDrawable.
            Objects.requireNonNull(drawable);
            contactPhoneIcon.setImageDrawable(DrawableUtils.tintDrawable(drawable, ContextCompat.getColor(contactPhoneIcon.getContext(), R.color.univers_habitation_dark)));
        } else {
            contactPhoneIcon.setVisibility(View.GONE);
        }
        // Privileged contacts get the tvInterlocuteurActuel label and a tinted background. The
        // else branch resets both to hidden and transparent, because recycled rows keep the
        // previous values.
        if (contactCellUiData.isPrivilegie()) {
            binding.tvInterlocuteurActuel.setVisibility(View.VISIBLE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_background));
        } else {
            binding.tvInterlocuteurActuel.setVisibility(View.GONE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
        }
    }

    // Shows the phone text and dials when a number is present, hides it otherwise
    private static final void handlePhoneClick(String contactPhoneNumber, ContactViewHolder contactViewHolder, ContactCellUiData contactCellUiData, ItemTimelineContactExpertAndArtisanBinding binding, View view) {
        if (contactPhoneNumber.length() > 0) {
            view.setVisibility(View.VISIBLE);
            boolean isCurrentContact = contactCellUiData.isPrivilegie();
            Context context = binding.getRoot().getContext();
            contactViewHolder.dialPhone(contactPhoneNumber, isCurrentContact, context);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * No length check is needed here: the icon only receives this listener when the number is
     * non-empty and is hidden otherwise.
     */
    private static final void handleIconClick(ContactViewHolder contactViewHolder, String contactPhoneNumber, ContactCellUiData contactCellUiData, ImageView contactPhoneIcon, View view) {
        boolean isCurrentContact = contactCellUiData.isPrivilegie();
        Context context = contactPhoneIcon.getContext();
        contactViewHolder.dialPhone(contactPhoneNumber, isCurrentContact, context);
    }

    /**
     * Looks up one of two string resources, chosen by z (privileged contact or not), then hands
     * the number to dialNumber with the given context.
     */
    private final void dialPhone(String str, boolean z, Context context) {
        context.getString(z ? R.string.ga_timeline_contacts_appelinterlocuteuractuel : R.string.ga_timeline_contacts_autresappels);
        ContextExtensionsKt.dialNumber(context, str);
    }

}
