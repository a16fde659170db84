/*
 * Binds the contact universe NestedScrollView to typed fields: two titles, a separator, a
 * LinearLayoutCompat and six nested bindings. There are four ContactItemBinding instances, one
 * ArrowItemBinding and one NumPacItemBinding. inflate creates fragment_contact_universe and passes
 * its root to bind. bind finds each included layout by its include id and binds it on the spot, so
 * inner lookups stay within that subtree. Any missing id, outer or inner, ends bind with an
 * exception instead of a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ContactUniverseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RobotoTextView assistanceTitleTV;

  /**
   * Four fields share the ContactItemBinding type but wrap different subtrees.
   * contactAssistanceLayoutItem2.itemNumPacTitle and declareSinisterItem.itemNumPacTitle are
   * therefore distinct views despite sharing an inner id.
   */
  @NonNull
  public final ContactItemBinding contactAssistanceLayoutItem1;

  @NonNull
  public final ContactItemBinding contactAssistanceLayoutItem2;

  @NonNull
  public final ContactItemBinding contactAssistanceLayoutItem3;

  @NonNull
  public final ArrowItemBinding contactsInfoLayoutItem;

  @NonNull
  public final LinearLayoutCompat contactsLayoutLN;

  @NonNull
  public final ContactItemBinding declareSinisterItem;

  @NonNull
  public final NumPacItemBinding numAssistanceLayout;

  @NonNull
  public final View separatorVW;

  @NonNull
  public final RobotoTextView titleTV;

  private ContactUniverseBinding(@NonNull NestedScrollView rootView,
      @NonNull RobotoTextView assistanceTitleTV,
      @NonNull ContactItemBinding contactAssistanceLayoutItem1,
      @NonNull ContactItemBinding contactAssistanceLayoutItem2,
      @NonNull ContactItemBinding contactAssistanceLayoutItem3,
      @NonNull ArrowItemBinding contactsInfoLayoutItem,
      @NonNull LinearLayoutCompat contactsLayoutLN, @NonNull ContactItemBinding declareSinisterItem,
      @NonNull NumPacItemBinding numAssistanceLayout, @NonNull View separatorVW,
      @NonNull RobotoTextView titleTV) {
    this.rootView = rootView;
    this.assistanceTitleTV = assistanceTitleTV;
    this.contactAssistanceLayoutItem1 = contactAssistanceLayoutItem1;
    this.contactAssistanceLayoutItem2 = contactAssistanceLayoutItem2;
    this.contactAssistanceLayoutItem3 = contactAssistanceLayoutItem3;
    this.contactsInfoLayoutItem = contactsInfoLayoutItem;
    this.contactsLayoutLN = contactsLayoutLN;
    this.declareSinisterItem = declareSinisterItem;
    this.numAssistanceLayout = numAssistanceLayout;
    this.separatorVW = separatorVW;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUniverseBinding bind(@NonNull View rootView) {
    // The id is stored before every lookup so the code after the labelled block can name whichever
    // lookup failed.
    int id;
    missingId: {
      id = R.id.assistance_title_TV;
      RobotoTextView assistanceTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (assistanceTitleTV == null) {
        break missingId;
      }

      // This is the include's root view, found by the include id. Its inner views are resolved
      // only by the nested bind that follows.
      id = R.id.contact_assistance_layout_item_1;
      View contactAssistanceLayoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (contactAssistanceLayoutItem1 == null) {
        break missingId;
      }
      // ContactItemBinding.bind throws its own NullPointerException for a missing inner view. The
      // reported name can therefore be an item-layout id such as item_num_pac_hours rather than
      // one listed in this method.
      ContactItemBinding binding_contactAssistanceLayoutItem1 = ContactItemBinding.bind(contactAssistanceLayoutItem1);

      id = R.id.contact_assistance_layout_item_2;
      View contactAssistanceLayoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (contactAssistanceLayoutItem2 == null) {
        break missingId;
      }
      ContactItemBinding binding_contactAssistanceLayoutItem2 = ContactItemBinding.bind(contactAssistanceLayoutItem2);

      id = R.id.contact_assistance_layout_item_3;
      View contactAssistanceLayoutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (contactAssistanceLayoutItem3 == null) {
        break missingId;
      }
      ContactItemBinding binding_contactAssistanceLayoutItem3 = ContactItemBinding.bind(contactAssistanceLayoutItem3);

      id = R.id.contacts_info_layout_item;
      View contactsInfoLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (contactsInfoLayoutItem == null) {
        break missingId;
      }
      // ArrowItemBinding.bind likewise reports its own missing inner id, for example arrow_IMV,
      // before contacts_layout_LN is checked here.
      ArrowItemBinding binding_contactsInfoLayoutItem = ArrowItemBinding.bind(contactsInfoLayoutItem);

      id = R.id.contacts_layout_LN;
      LinearLayoutCompat contactsLayoutLN = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayoutLN == null) {
        break missingId;
      }

      id = R.id.declare_sinister_item;
      View declareSinisterItem = ViewBindings.findChildViewById(rootView, id);
      if (declareSinisterItem == null) {
        break missingId;
      }
      ContactItemBinding binding_declareSinisterItem = ContactItemBinding.bind(declareSinisterItem);

      id = R.id.num_assistance_layout;
      View numAssistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (numAssistanceLayout == null) {
        break missingId;
      }
      // This is bound right away, so any exception from NumPacItemBinding.bind propagates before
      // separator_VW and title_TV are looked up.
      NumPacItemBinding binding_numAssistanceLayout = NumPacItemBinding.bind(numAssistanceLayout);

      id = R.id.separator_VW;
      View separatorVW = ViewBindings.findChildViewById(rootView, id);
      if (separatorVW == null) {
        break missingId;
      }

      id = R.id.title_TV;
      RobotoTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This is reached only when all ten lookups and six nested binds succeed. The cast to
      // NestedScrollView is unchecked and throws ClassCastException for any other root type.
      return new ContactUniverseBinding((NestedScrollView) rootView, assistanceTitleTV,
          binding_contactAssistanceLayoutItem1, binding_contactAssistanceLayoutItem2,
          binding_contactAssistanceLayoutItem3, binding_contactsInfoLayoutItem, contactsLayoutLN,
          binding_declareSinisterItem, binding_numAssistanceLayout, separatorVW, titleTV);
    }
    // The break path names the outer id that was not found. Failures inside nested binds never
    // reach this line, since those binds throw on their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
