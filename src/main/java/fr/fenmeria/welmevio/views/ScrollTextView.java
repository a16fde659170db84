/*
 * A single-line marquee on top of RobotoTextView. startScroll moves the text with a linear
 * Scroller from scrollStartX until it has left the left edge. stopScroll saves the current x and
 * hides the view, so a later startScroll resumes there. restartScroll starts again from one view
 * width left of zero, which puts the text just past the right edge. The view is visible only while
 * scrolling.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import fr.fenmeria.welmevio.utils.AppConstants;

public class ScrollTextView extends RobotoTextView {

	/**
	 * rndDuration is the time for a full pass over getTextWidth; shorter distances get a
	 * proportional share.
	 */
	private int rndDuration=AppConstants.SCROLL_DURATION;
	private Scroller scroller;
	private int scrollStartX=0;
	private boolean stopped = true;

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.textViewStyle);
		setSingleLine();
		setEllipsize(null);
		setVisibility(INVISIBLE);
	}

	/**
	 * Returns the text's pixel width plus the view width, so a pass ends when the text has left
	 * the view.
	 */
	private int getTextWidth(){
		TextPaint paint = getPaint();
		Rect bounds = new Rect();
		String text = getText().toString();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width()+getWidth();
	}

	public boolean isStopped() {
		return stopped;
	}

	/* (non-Javadoc)
	 * @see android.widget.TextView#computeScroll()
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	public boolean isScrolling() {
		return scroller!=null && !scroller.isFinished() && !isStopped();
	}

	public void stopScroll() {
		if (scroller==null) return;
		if (stopped) return;
		stopped=true;
		// Saving the current x lets the next startScroll resume from this point.
		scrollStartX = scroller.getCurrX();
		scroller.abortAnimation();
		setVisibility(INVISIBLE);
	}

	public void startScroll() {
		// Does nothing while already running; each start builds a new Scroller.
		if(!stopped) return;
		setHorizontallyScrolling(true);
		Context context=getContext();
		LinearInterpolator interpolator = new LinearInterpolator();
		scroller = new Scroller(context, interpolator);
		setScroller(scroller);
		int textWidth = getTextWidth();
		// Text 400 px wide in a 200 px view gives textWidth 600. Starting at -200 gives dx 600 and
		// the full duration; resuming at 100 gives dx 300 and half of it.
		int dx = textWidth-(scrollStartX+getWidth());
		double d =(rndDuration*dx)*1.0/(double)textWidth;
		int duration = (int) d;
		setVisibility(VISIBLE);
		scroller.startScroll(scrollStartX, 0, dx, 0, duration);
		invalidate();
		stopped=false;
	}


	public void restartScroll() {
		scrollStartX = getWidth()*(-1);
		// stopped is forced to true so that startScroll does not return early while scrolling.
		stopped=true;
		startScroll();
	}

	public int getRndDuration() {
		return rndDuration;
	}

	public void setRndDuration(int rndDuration) {
		this.rndDuration = rndDuration;
	}
}
