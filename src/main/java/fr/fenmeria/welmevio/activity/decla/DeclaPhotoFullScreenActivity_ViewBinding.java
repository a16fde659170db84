/*
 * Binds DeclaPhotoFullScreenActivity's imgPhoto and toolbar to their views by resource id,
 * throwing if either is missing or of the wrong class, and nulls them again on unbind.
 */
package fr.fenmeria.welmevio.activity.decla;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DeclaPhotoFullScreenActivity_ViewBinding implements Unbinder {
  private DeclaPhotoFullScreenActivity target;

  public DeclaPhotoFullScreenActivity_ViewBinding(DeclaPhotoFullScreenActivity target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.act_decla_photo, "field 'imgPhoto'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DeclaPhotoFullScreenActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.toolbar = null;
  }
}
