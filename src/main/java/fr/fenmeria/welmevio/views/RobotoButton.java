/*
 * A Button that takes its typeface from a file in assets/fonts, named by the first RobotoView
 * attribute. With no attributes, no font name, or in the layout editor, it keeps the default
 * typeface.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * This class is used to load robotofont file from assets
 */
public class RobotoButton extends Button {
	
	public RobotoButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor preview skips the asset lookup.
		if (!isInEditMode()) {
			applyFont(attrs);
		}
	}

	private void applyFont(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoView);
			String fontName = typedArray.getString(0);
			if (fontName != null) {
				// The attribute value is used as the file name under fonts/ as it stands.
				Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);
			}
			typedArray.recycle();
		}
	}
}
