/*
 * TextView helpers: tinting compound drawables, styling and making clickable the first
 * case-insensitive match of one or several phrases, replacing text after a delay while setting
 * height, and hiding the view when text is empty. highlightText and highlightTexts build one
 * SpannableString and share the two private span helpers, which locate the phrase the same way so
 * both spans cover the same range.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class TextViewExtKt {
    public static final void tintCompoundDrawables(TextView textView, final int color) {
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
        for (Drawable drawable : compoundDrawablesRelative) {
            if (drawable != null) {
                // Mutating before setting the filter keeps the tint from reaching other views that
                // share the drawable's state; color here is a packed color value, unlike the
                // resource id that addClickableSpan expects.
                Drawable mutate = drawable.mutate();
                mutate.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                Drawable[] compoundDrawablesRelative2 = textView.getCompoundDrawablesRelative();
                Drawable[] compoundDrawablesRelative3 = textView.getCompoundDrawablesRelative();
                compoundDrawablesRelative2[ArraysKt.indexOf(compoundDrawablesRelative3, drawable)] = mutate;
            }
        }
    }

    public static final void highlightText(TextView textView, String fullText, String emphasis, int textAppearance, int color, boolean underline, View.OnClickListener clickListener) {
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the listener
        // never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(fullText);
        Context context = textView.getContext();
        addTextAppearanceSpan(context, spannableString, fullText, emphasis, textAppearance);
        Context context2 = textView.getContext();
        addClickableSpan(context2, spannableString, fullText, emphasis, color, underline, clickListener);
        textView.setText(spannableString);
        // A transparent highlight color removes the background that would otherwise flash over a
        // tapped link.
        textView.setHighlightColor(0);
    }

    public static final void highlightTexts(TextView textView, String fullText, int textAppearance, int color, boolean underline, Map<String, ? extends View.OnClickListener> emphasisMap) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(fullText);
        // Each key is styled at its first occurrence only, in the map's iteration order; a phrase
        // repeated in fullText gets spans once, and keys whose matches overlap both apply over the
        // shared characters.
        for (Map.Entry<String, ? extends View.OnClickListener> entry : emphasisMap.entrySet()) {
            String emphasis = entry.getKey();
            View.OnClickListener onClickListener = entry.getValue();
            Context context = textView.getContext();
            addTextAppearanceSpan(context, spannableString, fullText, emphasis, textAppearance);
            Context context2 = textView.getContext();
            addClickableSpan(context2, spannableString, fullText, emphasis, color, underline, onClickListener);
        }
        textView.setText(spannableString);
        textView.setHighlightColor(0);
    }

    private static final void addTextAppearanceSpan(Context context, SpannableString spannableString, String fullText, String emphasis, int textAppearance) {
        // indexOf ignores case; when emphasis does not occur, start is -1 and setSpan rejects that
        // range with an exception.
        int start = StringsKt.indexOf(fullText, emphasis, 0, true);
        spannableString.setSpan(new TextAppearanceSpan(context, textAppearance), start, emphasis.length() + start, 33);
    }

    private static final void addClickableSpan(final Context context, SpannableString spannableString, String fullText, String emphasis, final int color, final boolean underline, final View.OnClickListener onClickListener) {
        int start = StringsKt.indexOf(fullText, emphasis, 0, true);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // color is resolved as a color resource id through ContextCompat, and the paint is
                // restyled on each draw after the default link style is applied.
                ds.setColor(ContextCompat.getColor(context, color));
                ds.setUnderlineText(underline);
            }
        }, start, emphasis.length() + start, 33);
    }

    public static final void updateTextAndHeight(final TextView textView, final String newText, int height, long delayMillis) {
        // When the text already equals newText nothing is cleared or posted; otherwise the view is
        // blanked at once and newText appears after delayMillis, while the height below is applied
        // immediately in both cases.
        if (!Objects.equals(textView.getText(), newText)) {
            textView.setText("");
            textView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    textView.setText(newText);
                }
            }, delayMillis);
        }
        textView.setHeight(height);
    }

    // Uses a delay of 0 when bit 4 of the mask is set.
    public static void updateTextAndHeightDefault(TextView textView, String newText, int height, long delayMillis, int mask, Object unused) {
        if ((mask & 4) != 0) {
            delayMillis = 0;
        }
        updateTextAndHeight(textView, newText, height, delayMillis);
    }

    public static final void setSpannedTextOrHide(TextView textView, SpannedString spannedString) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        if (spannedString == null || spannedString.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(spannedString);
    }

    public static final void setTextOrHide(TextView textView, String text) {
        // Only null or zero-length text hides the view; a single space still makes it visible.
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }
}
