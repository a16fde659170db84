/*
 * A TextView that loads its typeface from assets/fonts, with the file name taken from the first
 * RobotoView attribute. Both constructors apply it, except in the layout editor.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * This class is used to load robotofont file from assets
 */
public class RobotoTextView extends TextView {

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			applyFont(attrs);
		}
	}

	/**
	 * The three-argument form lets a subclass pass a default style attribute, as ScrollTextView
	 * does.
	 */
	public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			applyFont(attrs);
		}
	}

	private void applyFont(AttributeSet attrs) {
		if (attrs != null) {
			// The array is recycled after the read, and a missing name leaves the default
			// typeface.
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoView);
			String fontName = typedArray.getString(0);
			if (fontName != null) {
				Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);
			}
			typedArray.recycle();
		}
	}
}
