/*
 * Maps input in 0 to 1 by linear interpolation between evenly spaced sample values, and clamps any
 * input outside that range to exactly 0 or 1.
 */
package app.util.interpolation;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator {

    private final float[] values;

    private final float step;

    public PiecewiseInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // The cap keeps min + 1 inside the array. With five values the step is 0.25, and input 0.6
        // gives segment 2 at fraction 0.4.
        int min = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float f2 = (input - (((float) min) * this.step)) / this.step;
        float[] fArr = this.values;
        return (f2 * (fArr[min + 1] - fArr[min])) + fArr[min];
    }
}
