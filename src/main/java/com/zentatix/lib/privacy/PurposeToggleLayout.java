/*
 * Row layout holding a switch for one purpose; refreshToggle copies the enabled flag of its
 * NullOptions into that switch.
 */
package com.zentatix.lib.privacy;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stub.NullOptions;

class PurposeToggleLayout extends ConstraintLayout {
  private NullOptions purposeState;
  private SwitchCompat toggle;

  public void refreshToggle() {
    // Checked when the purpose is enabled.
    toggle.setChecked(purposeState.isEnabled());
  }

  protected PurposeToggleLayout() {
    super(null, null);
  }
}
