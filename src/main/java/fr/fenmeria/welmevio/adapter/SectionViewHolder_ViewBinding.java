/*
 * Stores the section title TextView in the holder's mTxtContent and clears it on unbind, which
 * throws if called twice.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class SectionViewHolder_ViewBinding implements Unbinder {
  private SectionViewHolder target;

  public SectionViewHolder_ViewBinding(SectionViewHolder target, View source) {
    this.target = target;

    // Throws when item_section_title is absent or is not a TextView.
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.item_section_title, "field 'mTxtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
  }
}
