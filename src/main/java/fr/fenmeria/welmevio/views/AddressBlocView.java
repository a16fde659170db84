/*
 * Compound view that inflates an address block layout into itself and fills it with an address, a
 * phone number and a link color. Clicks on the phone and more-infos texts are forwarded to an
 * optional Listener, which can be set before or after bind because the click handlers read the
 * field only at click time.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.AddressBlockBinding;

public final class AddressBlocView extends LinearLayoutCompat {
  private final AddressBlockBinding binding;

  public AddressBlocView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AddressBlocView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attaches the inflated layout directly to this view, so the binding's views become its
    // children.
    AddressBlockBinding binding = AddressBlockBinding.inflate(LayoutInflater.from(context), this, true);
    this.binding = binding;
  }

  /**
   * Null means clicks are ignored.
   */
  private Listener listener;



  public void bind(final CharSequence address, final CharSequence phoneNumber, String geolocParams, int textColor) {
    binding.container.setVisibility(View.VISIBLE);
    binding.addressTextview.setText(address);
    // Both texts must be non-null; an empty one hides its row.
    binding.addressTextview.setVisibility(address.length() == 0 ? View.GONE : View.VISIBLE);
    binding.moreInfosTextview.setTextColor(textColor);
    binding.moreInfosTextview.setOnClickListener(v -> {
      if (listener != null) {
        listener.onGeolocClick(geolocParams);
      }
    });
    binding.phoneTextview.setText(phoneNumber);
    binding.phoneTextview.setOnClickListener(v -> {
      if (listener != null) {
        listener.onPhoneClick(phoneNumber.toString());
      }
    });
    binding.phoneTextview.setVisibility(phoneNumber.length() > 0 ?  View.VISIBLE : View.GONE);
  }

  public Listener getListener() {
    return listener;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {
    void onPhoneClick(String phoneNumber);

    void onGeolocClick(String geolocParams);
  }
}
