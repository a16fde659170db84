package fr.fenmeria.welmevio.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.credit_agricole.fenmeria.welmevio.R;

public class TriangleView extends View {
    private Path   path;
    private Paint  paint;
    private double side;   // in px
    private int    padding;// in px
    private int    color;
    private float  morphProgress;// [0,1]
    private ValueAnimator morphAnimator;// affects: morphProgress

    private final float startAngle= 0;
    private final float endAngle  = 180;
    private double  offsetX;
    private double  offsetY;
    private int     animDuration;

    /**
     * Fast function for converting sp to px
     */
    private int spToPx(int sp) {
        return (int) Math.round((double) sp * getContext().getResources().getDisplayMetrics().scaledDensity);
    }
    /**
     * Initialisation common to the constructor
     */
    private void initPaintAndAnimator() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        morphProgress = 0.0f;
        morphAnimator = ValueAnimator.ofFloat();
        morphAnimator.setDuration(animDuration);
        morphAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress and path only follow the animator once it has started, but a redraw is
                // requested on every update.
                if (animation.isStarted()) {
                    morphProgress = (float) animation.getAnimatedValue();
                    buildPath();
                }
                invalidate();
            }
        });
    }
    /**
     * Fast way to get the attributes
     * @param typedArray TriangleView attributes
     * @param theme_typedArray AnimatedView attributes
     */
    private void readAttributes(TypedArray typedArray, TypedArray theme_typedArray) {
        try {
            // This is index 0 of the AnimatedView styleable, in milliseconds, with 300 when unset.
            // The rotation animation uses it too.
            animDuration = theme_typedArray.getInt(0, 300);
            color = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.univers_transvers_dark));
            padding = typedArray.getDimensionPixelSize(1, spToPx(6));
        } finally {
            typedArray.recycle();
            theme_typedArray.recycle();
        }
    }
    /**
     * Constructor, initialising class members
     */
    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray      = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
        TypedArray theme_typedArray= getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AnimatedView, 0, 0);
        // Attributes must be read before the paint and animator are set up, because these take
        // color and animDuration from them.
        readAttributes(typedArray, theme_typedArray);
        initPaintAndAnimator();
    }
    /**
     * Function for building a path using the side and the padding in px
     */
    private void buildPath() {
        float pathBasePosX = 0;
        float pathBasePosY = 0;
        // With side 100, progress 0 gives y1=30, y2=30, x=80, a flat top with the tip pointing
        // down at 80. Progress 1 gives y1=70, y2=20, x=70, so the tip points up at 20.
        float y1 = (float) this.side*( 0.3f+0.4f*morphProgress );
        float y2 = (float) this.side*( 0.3f-0.1f*morphProgress );
        float x  = (float) this.side*( 0.8f-0.1f*morphProgress );
        // The Path is reused across animation frames instead of being allocated on each update.
        if (null == path) {
            path = new Path();
        } else {
            path.reset();
        }
        path.moveTo(pathBasePosX+padding+(float)this.offsetX,     pathBasePosY+padding+y1+(float)offsetY);
        path.lineTo(pathBasePosX+padding+(float)side*0.5f+(float)this.offsetX,pathBasePosY+padding+y2+(float)this.offsetY);
        path.lineTo(pathBasePosX+padding+(float)side*1.0f+(float)this.offsetX,pathBasePosY+padding+y1+(float)this.offsetY);

        // The shape is left open, and the FILL style closes it when filling.
        path.lineTo(pathBasePosX+padding+(float)side*0.5f+(float)this.offsetX, pathBasePosY+padding+x+(float)this.offsetY);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on buildPath having run, which onSizeChanged does once the view has a size.
        canvas.drawPath(path, paint);
    }
    /**
     * Function which is called when the size of the view change.
     * A square based path cannot exceed the smallest side.
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > h) {
            // The triangle fits in a square of the smaller dimension, centred along the longer
            // one. With w=200, h=100 and padding 6, side=88 and offsetX=50.
            this.side    = (double) h-padding*2;
            this.offsetX = (double) (w-h) / 2;
            this.offsetY = 0;
        } else {
            this.side    = (double) w-padding*2;
            this.offsetX = 0;
            this.offsetY = (double) (h-w) / 2;
        }
        buildPath();
    }

    /**
     * Set the expanded state of the view.
     *
     * @param isExpanded The new expanded state of the view.
     */
    public void setExpanded(boolean isExpanded) {
        // This rotates the whole view at once and leaves morphProgress untouched.
        this.setRotation(isExpanded ? endAngle : startAngle);
    }
    private void animateRotation(boolean isExpanded) {
        if (isExpanded) {
            this.animate().rotation(endAngle).setDuration(animDuration).start();
        } else {
            this.animate().rotation(startAngle).setDuration(animDuration).start();
        }
    }

    /**
     * Set the expanded state of the view and animate the rotation.
     *
     * @param isExpanded The new expanded state of the view.
     */
    public void setExpandedAnimated(boolean isExpanded) {
        animateRotation(isExpanded);
    }

    /**
     * Set the expanded state of the view.
     *
     * @param isExpanded The new expanded state of the view.
     */
    public void setExpandedMorphing(boolean isExpanded) {
        morphProgress = isExpanded ? 1.0f : 0.0f;
        buildPath();
        invalidate();
    }

    /**
     * Set the expanded state of the view and animate the morphing.
     *
     * @param isExpanded The new expanded state of the view.
     */
    public void setExpandedMorphingAnimated(boolean isExpanded) {
        if (isExpanded) {
            // Starting from the current progress lets a reversal mid-animation continue from the
            // shape on screen instead of jumping to an end state.
            morphAnimator.setFloatValues(morphProgress, 1.0f);
        } else {
            morphAnimator.setFloatValues(morphProgress, 0.0f);
        }
        morphAnimator.start();
    }
}
