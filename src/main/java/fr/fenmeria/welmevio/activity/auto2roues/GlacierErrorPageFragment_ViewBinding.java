/*
 * Binds the title and text views of a GlacierErrorPageFragment by id and clears them again on
 * unbind. The constructor throws if either view is missing or is not a TextView, and unbind throws
 * if the bindings were already cleared.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class GlacierErrorPageFragment_ViewBinding
  implements Unbinder
{
  private GlacierErrorPageFragment target;
  
  public GlacierErrorPageFragment_ViewBinding(GlacierErrorPageFragment fragment, View source)
  {
    this.target = fragment;
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.frag_glacier_error_tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvText = Utils.findRequiredViewAsType(source, R.id.frag_glacier_error_tv_text, "field 'tvText'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    GlacierErrorPageFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any second unbind fail at the check above.
    this.target = null;
    fragment.tvTitle = null;
    fragment.tvText = null;
  }
}
