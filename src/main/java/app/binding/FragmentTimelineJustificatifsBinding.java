/*
 * Inflates or wraps a nested-scroll screen built around a documents recycler list, with a header,
 * a title, a text view for the no-document case and two send-document views. inflate builds the
 * tree and hands it to bind. bind resolves six ids in a fixed order and stops at the first one
 * missing, reporting its resource name. A returned binding therefore has all six fields filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class FragmentTimelineJustificatifsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView documentsRv;

  @NonNull
  public final RobotoTextView fragmentJustificatifTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RobotoTextView noJustificatifTv;

  /**
   * Bound as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View sendDocTopView;

  @NonNull
  public final RobotoTextView dallalioSendDoc;

  /**
   * Private, so instances come only from bind once all six lookups have returned non-null.
   */
  private FragmentTimelineJustificatifsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView documentsRv, @NonNull RobotoTextView fragmentJustificatifTitle,
      @NonNull LinearLayout headerLayout, @NonNull RobotoTextView noJustificatifTv,
      @NonNull View sendDocTopView, @NonNull RobotoTextView dallalioSendDoc) {
    this.rootView = rootView;
    this.documentsRv = documentsRv;
    this.fragmentJustificatifTitle = fragmentJustificatifTitle;
    this.headerLayout = headerLayout;
    this.noJustificatifTv = noJustificatifTv;
    this.sendDocTopView = sendDocTopView;
    this.dallalioSendDoc = dallalioSendDoc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineJustificatifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root its layout params; the add then
    // happens below only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline_justificatifs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineJustificatifsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure wins: if documents_rv and header_layout
      // are both missing, the message names documents_rv.
      id = R.id.documents_rv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.fragment_justificatif_title;
      RobotoTextView fragmentJustificatifTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJustificatifTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.no_justificatif_tv;
      RobotoTextView noJustificatifTv = ViewBindings.findChildViewById(rootView, id);
      if (noJustificatifTv == null) {
        break missingId;
      }

      // These two ids are written in camel case in the layout, unlike the others, so they must be
      // referenced exactly as R.id.sendDocTopView and R.id.dallalioSendDoc.
      id = R.id.sendDocTopView;
      View sendDocTopView = ViewBindings.findChildViewById(rootView, id);
      if (sendDocTopView == null) {
        break missingId;
      }

      id = R.id.dallalioSendDoc;
      RobotoTextView dallalioSendDoc = ViewBindings.findChildViewById(rootView, id);
      if (dallalioSendDoc == null) {
        break missingId;
      }

      return new FragmentTimelineJustificatifsBinding((NestedScrollView) rootView, documentsRv,
          fragmentJustificatifTitle, headerLayout, noJustificatifTv, sendDocTopView, dallalioSendDoc);
    }
    // By this point id holds the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
