/*
 * Turns flings on a view into four direction callbacks. onTouch hands every event to a
 * GestureDetector. Its listener classifies a fling by its dominant axis and calls swipeRight,
 * swipeLeft, swipeUp or swipeDown. The base versions of these throw NullPointerException, which
 * onFling catches and logs, so a direction only acts when a subclass overrides it.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import fr.fenmeria.welmevio.utils.LogUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(final Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            final boolean result = false;
            try {
                final double diffY = (double) e2.getY() - e1.getY();
                final double diffX = (double) e2.getX() - e1.getX();

                // The larger displacement picks the axis, and both distance and velocity must
                // exceed 100 (pixels and pixels per second). Example: diffX -150, diffY 40 and
                // velocityX -500 give swipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            swipeRight();
                        } else {
                            swipeLeft();
                        }
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        if (diffY > 0) {
                            swipeDown();
                        } else {
                            swipeUp();
                        }
                        return true;
                    }
                }
            } catch (final Exception e) {
                // Any exception, including one thrown by a swipe callback, is logged to both
                // loggers, and the method then falls through to return false.
                final Logger logger = Logger.getAnonymousLogger();
                logger.log(Level.WARNING, "OnSwipeTouchListener", e);
                LogUtils.logInfo("OnSwipeTouchListener", "OnFling did fail: " + e.getLocalizedMessage());
            }
            return result;
        }

    }

    public void swipeRight() {
        throw new NullPointerException();
    }

    public void swipeLeft() {
        throw new NullPointerException();
    }

    public void swipeUp() {
        throw new NullPointerException();
    }

    public void swipeDown() {
        throw new NullPointerException();
    }

}
