/*
 * Binds the item_timeline_dommage_declare row, which holds nine required children: five text
 * views, a list, an image and three views kept as plain View. bind walks the ids in alphabetical
 * order, casting each typed child and taking the plain ones as found; the first absent id raises a
 * NullPointerException naming it. Otherwise, the private constructor stores every reference.
 * inflate inflates without attaching, adds the root to the parent when asked, and hands it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineDommageDeclareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView dommageDeclareListTitleTv;

  @NonNull
  public final RecyclerView dommageDeclareRv;

  @NonNull
  public final RobotoTextView dommageDeclareSubTitle;

  @NonNull
  public final RobotoTextView dommageDeclareTitleTv;

  /**
   * Declared as View, so any widget type under this id passes bind; only its presence is checked.
   */
  @NonNull
  public final View dommageFakeContainer;

  @NonNull
  public final ImageView dommageRoundIv;

  @NonNull
  public final TextView dommageRoundTv;

  /**
   * itemDividerLine and timelineLine are also typed as View, so bind requires only that they
   * exist.
   */
  @NonNull
  public final View itemDividerLine;

  @NonNull
  public final View timelineLine;

  /**
   * Private; bind is the sole caller, and every argument is non-null by the time it runs.
   */
  private TimelineDommageDeclareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView dommageDeclareListTitleTv, @NonNull RecyclerView dommageDeclareRv,
      @NonNull RobotoTextView dommageDeclareSubTitle,
      @NonNull RobotoTextView dommageDeclareTitleTv, @NonNull View dommageFakeContainer,
      @NonNull ImageView dommageRoundIv, @NonNull TextView dommageRoundTv,
      @NonNull View itemDividerLine, @NonNull View timelineLine) {
    this.rootView = rootView;
    this.dommageDeclareListTitleTv = dommageDeclareListTitleTv;
    this.dommageDeclareRv = dommageDeclareRv;
    this.dommageDeclareSubTitle = dommageDeclareSubTitle;
    this.dommageDeclareTitleTv = dommageDeclareTitleTv;
    this.dommageFakeContainer = dommageFakeContainer;
    this.dommageRoundIv = dommageRoundIv;
    this.dommageRoundTv = dommageRoundTv;
    this.itemDividerLine = itemDividerLine;
    this.timelineLine = timelineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * As with the other bindings, a true attachToParent requires a non-null parent, and the add
   * happens before bind checks the children.
   */
  @NonNull
  public static TimelineDommageDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline_dommage_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineDommageDeclareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so that a break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.dommage_declare_list_title_tv;
      RobotoTextView dommageDeclareListTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dommageDeclareListTitleTv == null) {
        break missingId;
      }

      id = R.id.dommage_declare_rv;
      RecyclerView dommageDeclareRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dommageDeclareRv == null) {
        break missingId;
      }

      id = R.id.dommage_declare_sub_title;
      RobotoTextView dommageDeclareSubTitle = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dommageDeclareSubTitle == null) {
        break missingId;
      }

      id = R.id.dommage_declare_title_tv;
      RobotoTextView dommageDeclareTitleTv = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dommageDeclareTitleTv == null) {
        break missingId;
      }

      id = R.id.dommage_fake_container;
      // No cast here or for the other plain View ids, so a type mismatch cannot occur for them.
      View dommageFakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dommageFakeContainer == null) {
        break missingId;
      }

      id = R.id.dommage_round_iv;
      ImageView dommageRoundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dommageRoundIv == null) {
        break missingId;
      }

      id = R.id.dommage_round_tv;
      // A plain TextView, unlike the custom text view type used by the other text fields in this
      // row.
      TextView dommageRoundTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dommageRoundTv == null) {
        break missingId;
      }

      // Although this id is camel case unlike its neighbours, it still sorts between
      // dommage_round_tv and timeline_line, so it is checked eighth.
      id = R.id.itemDividerLine;
      View itemDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDividerLine == null) {
        break missingId;
      }

      id = R.id.timeline_line;
      View timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      // itemDividerLine and timelineLine are adjacent View parameters, and any View argument
      // compiles in either slot, so their order must follow the constructor.
      return new TimelineDommageDeclareBinding((ConstraintLayout) rootView,
          dommageDeclareListTitleTv, dommageDeclareRv, dommageDeclareSubTitle,
          dommageDeclareTitleTv, dommageFakeContainer, dommageRoundIv, dommageRoundTv,
          itemDividerLine, timelineLine);
    }
    // For example, if timeline_line is absent after every earlier lookup has succeeded, the
    // message ends with package:id/timeline_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
