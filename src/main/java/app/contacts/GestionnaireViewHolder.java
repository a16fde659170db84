/*
 * Fills a manager contact row with the first name, an underlined formatted phone number and a call
 * icon, and highlights the row when the contact is privileged. The static FACTORY inflates the
 * layout binding that the holder keeps. bind turns a null telephone into an empty string, so one
 * length test controls both the text and the icon. Both click handlers dial the raw telephone
 * captured at bind time, not the formatted text shown. Each handler passes the number to dialPhone
 * together with the privileged flag and its own view's context.
 */
package app.contacts;

import app.util.ContextExtensionsKt;
import app.util.StringUtilsKt;

import app.binding.TimelineContactManagerBinding;

import app.ui.contact.GestionnaireContactCellUiData;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GestionnaireViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflated row views; the root becomes the itemView given to the RecyclerView.ViewHolder
     * constructor.
     */
    @NonNull
    private final TimelineContactManagerBinding binding;

    public static final class Factory {
        @NonNull
        public final GestionnaireViewHolder create(@NonNull ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            TimelineContactManagerBinding timelineContactManagerBinding = TimelineContactManagerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new GestionnaireViewHolder(timelineContactManagerBinding);
        }

        private Factory() {
        }

        /**
         * Ignores the marker argument so FACTORY can be created with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NonNull
    public static final Factory FACTORY = new Factory(null);

    public GestionnaireViewHolder(@NonNull TimelineContactManagerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public final void bind(@NonNull GestionnaireContactCellUiData gestionnaireData) {
        TimelineContactManagerBinding binding = this.binding;
        binding.contactPrimaryInfo.setText(gestionnaireData.getPrenom());
        String tel = gestionnaireData.getTelephone();
        // Normalizing null to "" lets both length checks below treat a missing number as empty,
        // which hides the text and the icon.
        if (tel == null) tel = "";
        RobotoTextView robotoTextView = binding.contactTel;
        final GestionnaireViewHolder gestionnaireViewHolder = this;
        boolean z = tel.length() > 0;
        if (z) {
            robotoTextView.setVisibility(View.VISIBLE);
            // The view shows the formatted, underlined number, while the listener below keeps the
            // unformatted tel for dialing.
            robotoTextView.setText(StringUtilsKt.underline(StringUtilsKt.formatPhoneNumber(tel)));
            final String str1 = tel;
            robotoTextView.setOnClickListener(view -> {
                handleTextClick(gestionnaireViewHolder, str1, gestionnaireData, robotoTextView, view);
            });
        } else {
            robotoTextView.setVisibility(View.GONE);
        }
        ImageView imageView = binding.contactTelIv;
        final String str2 = tel;
        // This repeats the test used for the text view, so the text and the icon are always shown
        // or hidden together.
        boolean z2 = str2.length() > 0;
        if (z2) {
            imageView.setVisibility(View.VISIBLE);
            // The listener is only attached when a number exists; on an empty number the icon is
            // hidden and keeps whatever listener an earlier bind gave it.
            imageView.setOnClickListener(view -> {
                handleIconClick(gestionnaireViewHolder, str2, gestionnaireData, imageView, view);
            });
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_jp_appeler);
            imageView.setImageDrawable(DrawableUtils.tintDrawable(drawable, ContextCompat.getColor(imageView.getContext(), R.color.univers_habitation_dark)));
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The else branch must reset the label and background, or a recycled row would keep a
        // previous contact's highlight.
        if (gestionnaireData.isPrivilegie()) {
            binding.tvInterlocuteurActuel.setVisibility(View.VISIBLE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_background));
        } else {
            binding.tvInterlocuteurActuel.setVisibility(View.GONE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
        }
    }

    /**
     * Dials using the text view's context; it is reached only when the number was non-empty at
     * bind time.
     */
    private static final void handleTextClick(GestionnaireViewHolder gestionnaireViewHolder, String gestionnairePhoneNumber, GestionnaireContactCellUiData gestionnaireData, RobotoTextView robotoTextView, View view) {
        boolean isCurrentContact = gestionnaireData.isPrivilegie();
        Context context = robotoTextView.getContext();
        gestionnaireViewHolder.dialPhone(gestionnairePhoneNumber, isCurrentContact, context);
    }

    private static final void handleIconClick(GestionnaireViewHolder gestionnaireViewHolder, String gestionnairePhoneNumber, GestionnaireContactCellUiData gestionnaireData, ImageView imageView, View view) {
        boolean isCurrentContact = gestionnaireData.isPrivilegie();
        Context context = imageView.getContext();
        gestionnaireViewHolder.dialPhone(gestionnairePhoneNumber, isCurrentContact, context);
    }

    /**
     * Looks up a string resource chosen by whether the contact is the current one, then passes the
     * raw number to dialNumber.
     */
    private final void dialPhone(String phoneNumber, boolean isCurrentContact, Context context) {
        context.getString(isCurrentContact ? R.string.ga_timeline_contacts_appelinterlocuteuractuel : R.string.ga_timeline_contacts_autresappels);
        ContextExtensionsKt.dialNumber(context, phoneNumber);
    }

}
