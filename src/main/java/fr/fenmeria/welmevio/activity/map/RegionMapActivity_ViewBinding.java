/*
 * Connects a RegionMapActivity to six views of its layout: the constructor finds each one by id in
 * the source view and stores it in the matching field of the activity. unbind first clears the
 * target, so a second call throws, then nulls every field so the activity no longer holds the
 * views.
 */
package fr.fenmeria.welmevio.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.BanqueChalusButton;
import fr.fenmeria.welmevio.views.RobotoPCKEditText;

public class RegionMapActivity_ViewBinding implements Unbinder {
  private RegionMapActivity target;

  public RegionMapActivity_ViewBinding(RegionMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class. A layout mismatch therefore fails at binding time
    // rather than as a later NullPointerException.
    target.mEditDep = Utils.findRequiredViewAsType(source, R.id.act_map_edit, "field 'mEditDep'", RobotoPCKEditText.class);
    target.mButtDep = Utils.findRequiredViewAsType(source, R.id.act_map_butt_dep, "field 'mButtDep'", Button.class);
    target.imgLogoCR = Utils.findRequiredViewAsType(source, R.id.act_map_logo, "field 'imgLogoCR'", ImageView.class);
    target.imgMapFrance = Utils.findRequiredViewAsType(source, R.id.carte_nrm, "field 'imgMapFrance'", ImageView.class);
    target.mEditDepBackground = Utils.findRequiredViewAsType(source, R.id.act_map_editbackground, "field 'mEditDepBackground'", LinearLayout.class);
    target.mChalusBtn = Utils.findRequiredViewAsType(source, R.id.act_map_chalus_btn, "field 'mChalusBtn'", BanqueChalusButton.class);
  }

  @Override
  public void unbind() {
    RegionMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDep = null;
    target.mButtDep = null;
    target.imgLogoCR = null;
    target.imgMapFrance = null;
    target.mEditDepBackground = null;
    target.mChalusBtn = null;
  }
}
