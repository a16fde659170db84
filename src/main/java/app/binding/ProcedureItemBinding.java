/*
 * Binds the item_procedure ConstraintLayout to typed fields: four text views, a status image and a
 * Barrier. inflate creates the layout and passes its root to bind. bind checks six ids in
 * declaration order. It returns the binding only if all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public final class ProcedureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView procedureClosedDateTv;

  @NonNull
  public final RobotoTextView procedureOpenDateTv;

  @NonNull
  public final AppCompatImageView procedureStatusIv;

  @NonNull
  public final RobotoTextView procedureStatusTv;

  @NonNull
  public final RobotoTextView procedureTypeTv;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget. It is still a required
   * child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier statusBarrier;

  private ProcedureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView procedureClosedDateTv, @NonNull RobotoTextView procedureOpenDateTv,
      @NonNull AppCompatImageView procedureStatusIv, @NonNull RobotoTextView procedureStatusTv,
      @NonNull RobotoTextView procedureTypeTv, @NonNull Barrier statusBarrier) {
    this.rootView = rootView;
    this.procedureClosedDateTv = procedureClosedDateTv;
    this.procedureOpenDateTv = procedureOpenDateTv;
    this.procedureStatusIv = procedureStatusIv;
    this.procedureStatusTv = procedureStatusTv;
    this.procedureTypeTv = procedureTypeTv;
    this.statusBarrier = statusBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation is done with attachment off and the root is added to parent only if attachToParent
   * is true. parent then must be non-null.
   */
  @NonNull
  public static ProcedureItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_procedure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcedureItemBinding bind(@NonNull View rootView) {
    // Before each lookup the id is stored here, so the failure path can report which of the six
    // views was missing.
    int id;
    missingId: {
      id = R.id.procedure_closed_date_tv;
      RobotoTextView procedureClosedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (procedureClosedDateTv == null) {
        break missingId;
      }

      id = R.id.procedure_open_date_tv;
      RobotoTextView procedureOpenDateTv = ViewBindings.findChildViewById(rootView, id);
      if (procedureOpenDateTv == null) {
        break missingId;
      }

      id = R.id.procedure_status_iv;
      AppCompatImageView procedureStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (procedureStatusIv == null) {
        break missingId;
      }

      id = R.id.procedure_status_tv;
      RobotoTextView procedureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (procedureStatusTv == null) {
        break missingId;
      }

      id = R.id.procedure_type_tv;
      RobotoTextView procedureTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (procedureTypeTv == null) {
        break missingId;
      }

      // The Barrier is found with the same child search as the text views. Removing it from the
      // layout makes bind throw even though it has no content of its own.
      id = R.id.status_barrier;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked, so any other root type throws
      // ClassCastException here after all six lookups pass.
      return new ProcedureItemBinding((ConstraintLayout) rootView, procedureClosedDateTv,
          procedureOpenDateTv, procedureStatusIv, procedureStatusTv, procedureTypeTv,
          statusBarrier);
    }
    // Reached only by a break. The stored id becomes a package:id/name string, for example ending
    // in id/status_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
