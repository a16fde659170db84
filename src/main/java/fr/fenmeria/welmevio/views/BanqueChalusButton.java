package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button of the region map that selects the bank's own region. Its selected state
 * (isSelected/setSelected) tells whether that region is the current choice; the layout's
 * background shows the two states apart.
 */
public class BanqueChalusButton extends RobotoButton {

	public BanqueChalusButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
