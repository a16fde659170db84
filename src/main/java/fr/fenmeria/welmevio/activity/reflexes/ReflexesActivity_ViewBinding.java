/*
 * Connects the list activity's toolbar and title fields to views found by id under a given root
 * view, and clears them on unbind.
 */
package fr.fenmeria.welmevio.activity.reflexes;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class ReflexesActivity_ViewBinding implements Unbinder {
  private ReflexesActivity target;

  public ReflexesActivity_ViewBinding(ReflexesActivity target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, when the id is absent or the view is not of the stated
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReflexesActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
