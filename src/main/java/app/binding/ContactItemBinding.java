/*
 * Binds a RelativeLayout row to typed fields: a container LinearLayout, three ImageButtons, an
 * icon and a title. It offers only bind. ContactUniverseBinding calls it four times on separate
 * included copies, so every lookup is confined to the one subtree it receives. The first missing
 * id stops bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemContainerLayout;

  @NonNull
  public final ImageButton itemNumPacCall;

  @NonNull
  public final ImageButton itemNumPacCall3;

  @NonNull
  public final ImageButton itemNumPacHours;

  @NonNull
  public final ImageView itemNumPacIcon;

  @NonNull
  public final RobotoTextView itemNumPacTitle;

  private ContactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemContainerLayout, @NonNull ImageButton itemNumPacCall,
      @NonNull ImageButton itemNumPacCall3, @NonNull ImageButton itemNumPacHours,
      @NonNull ImageView itemNumPacIcon, @NonNull RobotoTextView itemNumPacTitle) {
    this.rootView = rootView;
    this.itemContainerLayout = itemContainerLayout;
    this.itemNumPacCall = itemNumPacCall;
    this.itemNumPacCall3 = itemNumPacCall3;
    this.itemNumPacHours = itemNumPacHours;
    this.itemNumPacIcon = itemNumPacIcon;
    this.itemNumPacTitle = itemNumPacTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run in fixed order, each storing its id first. A missing item_num_pac_call_3, for
   * instance, aborts before item_num_pac_hours is even checked.
   */
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_container_layout;
      LinearLayout itemContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerLayout == null) {
        break missingId;
      }

      id = R.id.item_num_pac_call;
      ImageButton itemNumPacCall = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall == null) {
        break missingId;
      }

      id = R.id.item_num_pac_call_3;
      ImageButton itemNumPacCall3 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacCall3 == null) {
        break missingId;
      }

      id = R.id.item_num_pac_hours;
      ImageButton itemNumPacHours = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacHours == null) {
        break missingId;
      }

      id = R.id.item_num_pac_icon;
      ImageView itemNumPacIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacIcon == null) {
        break missingId;
      }

      id = R.id.item_num_pac_title;
      RobotoTextView itemNumPacTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNumPacTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked, so a root of another type throws
      // ClassCastException here, only after all six children were found.
      return new ContactItemBinding((RelativeLayout) rootView, itemContainerLayout, itemNumPacCall,
          itemNumPacCall3, itemNumPacHours, itemNumPacIcon, itemNumPacTitle);
    }
    // The break path converts the stored id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
