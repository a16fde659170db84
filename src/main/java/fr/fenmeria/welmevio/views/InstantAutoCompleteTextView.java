/*
 * An AutoCompleteTextView that can show its suggestion list before any text is typed. When
 * showAlways is set, enoughToFilter reports true whatever the input, so the dropdown opens as soon
 * as the view gains focus, or is attached while focused, with its window visible.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class InstantAutoCompleteTextView extends AutoCompleteTextView {

	private boolean showAlways;

	public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs after attach and after every focus change, including loss of focus, where isFocused
	 * fails and nothing opens.
	 */
	private void showDropDownIfReady() {
		if (enoughToFilter() && isFocused() && getWindowVisibility() == View.VISIBLE) {
			showDropDown();
		}
	}

	public void setShowAlways(boolean showAlways) {
		this.showAlways = showAlways;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AutoCompleteTextView#enoughToFilter()
	 */
	@Override
	public boolean enoughToFilter() {
		// With showAlways false this falls back to the platform's check on typed length.
		return showAlways || super.enoughToFilter();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AutoCompleteTextView#onAttachedToWindow()
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		showDropDownIfReady();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AutoCompleteTextView#onFocusChanged(boolean, int, android.graphics.Rect)
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		showDropDownIfReady();
	}

}
