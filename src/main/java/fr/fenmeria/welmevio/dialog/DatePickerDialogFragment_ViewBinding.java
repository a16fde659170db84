/*
 * Looks up the date picker in the inflated layout and assigns it to the fragment's field, throwing
 * if the id is missing or has another type. unbind clears the field and throws if it is called a
 * second time.
 */
package fr.fenmeria.welmevio.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
  private DatePickerDialogFragment target;

  public DatePickerDialogFragment_ViewBinding(DatePickerDialogFragment target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.dialog_decla_datepicker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  public void unbind() {
    DatePickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
  }
}
