/*
 * Fills a works-service contact row whose call button shows the telephone, with an asterisk note
 * beside it and a highlight for the privileged contact. A tap first sends a tracking event built
 * from five string resources read at bind time. handleCallClick then either dials the button's
 * text with asterisks removed or shows a dialog. The choice depends on the mapper each holder
 * creates in its constructor, checked at tap time.
 */
package app.contacts;

import app.util.ContextExtensionsKt;

import app.binding.TimelineContactServiceBinding;

import app.claim.timeline.TimelineEtapeDataMapper;

import app.ui.contact.ServiceTravauxContactCellUiData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;

import kotlin.text.StringsKt;

public final class ServiceWorksViewHolder extends RecyclerView.ViewHolder {

  private final TimelineContactServiceBinding binding;
  /**
   * Created once per holder; only isAcceuilModelInvalid is used, and only at tap time, so the
   * branch reflects the mapper's state when the user taps.
   */
  private final TimelineEtapeDataMapper mapper;

  public ServiceWorksViewHolder(final TimelineContactServiceBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.mapper = new TimelineEtapeDataMapper();
  }

  public static final class Factory {
    @NonNull
    public final ServiceWorksViewHolder create(@NonNull ViewGroup viewGroup) {
      TimelineContactServiceBinding timelineContactServiceBinding = TimelineContactServiceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
      return new ServiceWorksViewHolder(timelineContactServiceBinding);
    }

    private Factory() {
    }

    public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @NonNull
  public static final Factory FACTORY = new Factory(null);

  public final void bind(@NonNull ServiceTravauxContactCellUiData serviceTravauxContactCellUiData) {
    final TimelineContactServiceBinding binding = this.binding;

    CharSequence telephone = serviceTravauxContactCellUiData.getTelephone();
    // z means "no phone": a null or empty telephone hides both the call button and the asterisk
    // note.
    boolean z = true;

    if (telephone == null) {
      telephone = "";
    }
    if (telephone.length() != 0) {
      z = false;
    }
    if (z) {
      binding.callBtn.setVisibility(View.GONE);
      binding.infoAsterisk.setVisibility(View.GONE);
    } else {
      binding.infoAsterisk.setVisibility(View.VISIBLE);
      final TextView textView = binding.callBtn;
      @NonNull Context context = binding.getRoot().getContext();
      // The tracking strings are resolved once per bind and captured by the listener, so a tap
      // does no lookup apart from sending the event.
      String string = binding.getRoot().getContext().getString(R.string.zentatix_event_key_clic);
      String string2 = binding.getRoot().getContext().getString(R.string.zentatix_label_key_habitation_timeline_call_service);
      String string3 = binding.getRoot().getContext().getString(R.string.zentatix_chapter1_key_file);
      String string4 = binding.getRoot().getContext().getString(R.string.zentatix_chapter2_key_habitation);
      String string5 = binding.getRoot().getContext().getString(R.string.zentatix_chapter3_key_follow);
      // The tracking event is sent when the user clicks.
      textView.setVisibility(View.VISIBLE);
      // The button shows the raw telephone, which may contain "*"; the asterisks are stripped only
      // when dialing.
      textView.setText(serviceTravauxContactCellUiData.getTelephone());
      final ServiceWorksViewHolder serviceWorksViewHolder = this;

      textView.setOnClickListener(v -> {
        // The event is sent on every tap, before handleCallClick, whichever branch the call then
        // takes.
        ContextExtensionsKt.trackEvent(context, string, string2, string3, string4, string5);
        ServiceWorksViewHolder.handleCallClick(serviceTravauxContactCellUiData, textView, serviceWorksViewHolder, v);
      });
    }
    // Both branches set the label and background so a recycled row never keeps the previous
    // contact's highlight.
    if (serviceTravauxContactCellUiData.isPrivilegie()) {
      binding.tvInterlocuteurActuel.setVisibility(View.VISIBLE);
      binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.univers_habitation_background));
    } else {
      binding.tvInterlocuteurActuel.setVisibility(View.GONE);
      binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
    }
  }

  private static final void handleCallClick(@NonNull ServiceTravauxContactCellUiData serviceTravauxContactCellUiData, @NonNull TextView textView, @NonNull ServiceWorksViewHolder serviceWorksViewHolder, @NonNull View view) {
    textView.getContext().getString(serviceTravauxContactCellUiData.isPrivilegie() ? R.string.ga_timeline_contacts_appelinterlocuteuractuel : R.string.ga_timeline_contacts_autresappels);
    // Only a valid accueil model leads to real dialing. Otherwise the demo call dialog is
    // shown.
    if (serviceWorksViewHolder.mapper.isAcceuilModelInvalid()) {
      @NonNull Context context = textView.getContext();
      ContextExtensionsKt.showDemoCallDialog(context);
    } else {
      @NonNull Context context2 = textView.getContext();
      // The number comes from the button's current text, not from the data. Every "*" is removed
      // with case-sensitive matching, so "0123*" dials "0123".
      ContextExtensionsKt.dialNumber(context2, StringsKt.replace(textView.getText().toString(), "*", "", false));
    }
  }

}
