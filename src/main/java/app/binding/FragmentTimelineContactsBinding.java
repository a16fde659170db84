/*
 * Inflates or wraps a nested-scroll screen that holds a contacts recycler list and a title text
 * view, and exposes both as typed fields. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind checks contacts_rv and then
 * fragment_contact_title, throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentTimelineContactsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final RobotoTextView fragmentContactTitle;

  private FragmentTimelineContactsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView contactsRv, @NonNull RobotoTextView fragmentContactTitle) {
    this.rootView = rootView;
    this.contactsRv = contactsRv;
    this.fragmentContactTitle = fragmentContactTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // contacts_rv is checked first, so when both views are missing the exception names
      // contacts_rv, not the title.
      id = R.id.contacts_rv;
      RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsRv == null) {
        break missingId;
      }

      id = R.id.fragment_contact_title;
      RobotoTextView fragmentContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContactTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentTimelineContactsBinding((NestedScrollView) rootView, contactsRv,
          fragmentContactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
