/*
 * Wraps the fragment_contract_universe layout, whose ConstraintLayout root holds a plain divider
 * View, a RobotoTextView header and a RecyclerView. inflate() creates the tree and defers to
 * bind(). bind() finds the three children by id in order and builds the binding only if all are
 * present; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContractUniverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contractHeaderLine;

  @NonNull
  public final RobotoTextView contractHeaderTv;

  @NonNull
  public final RecyclerView contractRv;

  private FragmentContractUniverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contractHeaderLine, @NonNull RobotoTextView contractHeaderTv,
      @NonNull RecyclerView contractRv) {
    this.rootView = rootView;
    this.contractHeaderLine = contractHeaderLine;
    this.contractHeaderTv = contractHeaderTv;
    this.contractRv = contractRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_contract_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractUniverseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // On a break, id holds the id whose lookup returned null. contract_header_line is looked up as
    // a bare View, so any widget class with that id satisfies it.
    missingId: {
      id = R.id.contract_header_line;
      View contractHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (contractHeaderLine == null) {
        break missingId;
      }

      id = R.id.contract_header_tv;
      RobotoTextView contractHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (contractHeaderTv == null) {
        break missingId;
      }

      id = R.id.contract_rv;
      RecyclerView contractRv = ViewBindings.findChildViewById(rootView, id);
      if (contractRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, so a wrong root
      // type is reported as ClassCastException, not as a missing view.
      return new FragmentContractUniverseBinding((ConstraintLayout) rootView, contractHeaderLine,
          contractHeaderTv, contractRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
