/*
 * Finds the photo ImageView and delete ImageButton of a DeclaPhotoViewHolder by id under a source
 * view, and nulls both in unbind. Both ids must be in the layout with those types or construction
 * throws, and unbind works only once.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DeclaPhotoViewHolder_ViewBinding implements Unbinder {
  private DeclaPhotoViewHolder viewHolder;

  public DeclaPhotoViewHolder_ViewBinding(DeclaPhotoViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.ivPhoto = Utils.findRequiredViewAsType(source, R.id.item_decla_img_view, "field 'ivPhoto'", ImageView.class);
    viewHolder.ibDelete = Utils.findRequiredViewAsType(source, R.id.item_decla_butt_delete, "field 'ibDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DeclaPhotoViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      // Reached on a second unbind, since the first cleared the field.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.ivPhoto = null;
    viewHolder.ibDelete = null;
  }
}
