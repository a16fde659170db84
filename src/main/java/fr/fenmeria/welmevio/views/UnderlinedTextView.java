/*
 * Displays its text parsed as HTML, drawn underlined and in the link colour from resources; every
 * setText call, including any with plain text, goes through the HTML conversion.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnderlinedTextView extends RobotoTextView {
    public Map<Integer, View> _$_findViewCache;

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing adds underlining while keeping the paint flags already set.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setTextColor(ContextCompat.getColor(getContext(), R.color.html_link_color));
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // String.valueOf turns null into "null"; flag 0 is legacy mode, so "<b>Hi</b>" shows a
        // bold "Hi".
        Spanned spanned = HtmlCompat.fromHtml(String.valueOf(text), 0);
        super.setText(spanned, type);
    }
}
