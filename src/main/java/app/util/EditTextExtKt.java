/*
 * Registers a TextWatcher on an EditText that runs a no-argument callback on every text change,
 * ignoring the before and after events.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTextExtKt {
    public static final void addOnTextChanged(EditText editText, final Function0<Unit> body) {
        // Each call adds another listener and none is removed, so calling it twice runs the
        // callback twice per change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                body.invoke();
            }
        });
    }
}
