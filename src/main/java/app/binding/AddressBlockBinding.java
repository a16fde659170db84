/*
 * Maps the address block layout onto typed fields. inflate creates the layout and hands its root
 * to bind. bind looks up three required text views and wraps them together with the root. The root
 * also serves as the container field, so getRoot and container return the same LinearLayoutCompat.
 * When a required child id is absent, bind returns nothing and throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class AddressBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RobotoTextView addressTextview;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RobotoTextView moreInfosTextview;

  @NonNull
  public final RobotoTextView phoneTextview;

  private AddressBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RobotoTextView addressTextview, @NonNull LinearLayoutCompat container,
      @NonNull RobotoTextView moreInfosTextview, @NonNull RobotoTextView phoneTextview) {
    this.rootView = rootView;
    this.addressTextview = addressTextview;
    this.container = container;
    this.moreInfosTextview = moreInfosTextview;
    this.phoneTextview = phoneTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachment off and added afterwards only when
   * attachToParent is true. This way parent still supplies layout parameters while the caller's
   * flag decides attachment. parent must be non-null when the flag is true.
   */
  @NonNull
  public static AddressBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_bloc_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBlockBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.address_textview;
      RobotoTextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      // container takes no lookup: it is the root cast directly. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, but only after address_textview has
      // been found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.more_infos_textview;
      RobotoTextView moreInfosTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreInfosTextview == null) {
        break missingId;
      }

      id = R.id.phone_textview;
      RobotoTextView phoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextview == null) {
        break missingId;
      }

      return new AddressBlockBinding((LinearLayoutCompat) rootView, addressTextview, container,
          moreInfosTextview, phoneTextview);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing phone view
    // gives a message ending in id/phone_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
