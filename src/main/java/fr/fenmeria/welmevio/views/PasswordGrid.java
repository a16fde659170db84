/*
 * Draws a two-row, five-column grid of circles over an optional background bitmap and reports the
 * cell a touch is released on as a key index. Down and move events fill the touched circle at full
 * alpha, up dispatches row * 5 + column to the listener, and a ValueAnimator then fades the fill
 * toward zero. Layout state (cell size, image offset, scaled image) is recomputed in onSizeChanged
 * or setGridImage and read by onDraw and by the touch-to-cell mapping. Attributes must be read
 * before the paints and animator are built, since those use the colour, stroke, alpha and
 * duration.
 */
package fr.fenmeria.welmevio.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import fr.credit_agricole.fenmeria.welmevio.R;

public class PasswordGrid extends View {

    /**
     * Used both for cell sizing and for the key index in dispatchKey.
     */
    private static final int GRID_ROW_NBR = 2;
    private static final int GRID_COLUMN_NBR = 5;


    // PUBLIC

    public interface PasswordGridListener {
        /**
         * The key is row * GRID_COLUMN_NBR + column; a release in row 1, column 2 gives 7.
         */
        void onKeyPressed(int key);
    }


    // PRIVATE

    private final int gridSize = 5;
    private String firstRowKeys = "12345";
    private String secondRowKeys = "67890";
    private Context context;
    private int cellWidth;
    private int cellHeight;
    /**
     * Fades fillPaint alpha from maxAlpha to 0 over fadeDuration after a release or an outside
     * touch.
     */
    private ValueAnimator animator;
    private Bitmap gridImage, scaledImage;
    private Paint fillPaint, strokePaint, imagePaint;
    private PasswordGridListener listener;
    private Rect imageRect;
    /**
     * Together with selectedRow and selectedColumn this is the current highlight; -1 means no
     * cell.
     */
    private boolean pressed;
    private int selectedRow, selectedColumn;
    private float circleRadius, alphaRatio;
    /**
     * imageOffsetY is the margin above the vertically centred image, and it also shifts both rows
     * down.
     */
    private int padding, strokeWidth, color, accentColor, maxAlpha, imageOffsetY;
    private long fadeDuration;

    public PasswordGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by index from the ReflexTile styleable; initPaints must follow,
        // since it uses the values read here.
        TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ReflexTile, 0, 0);
        readAttributes(styles);
        initPaints();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (scaledImage != null) {
            canvas.drawBitmap(scaledImage, null, imageRect, imagePaint);
        }

        // Row centres: half a cell and one and a half cells below the image top; with imageOffsetY
        // 20 and cellHeight 130 they are at 85 and 215.
        float firstY = imageOffsetY + cellHeight / 2f;
        float secondY = imageOffsetY + 3f * cellHeight / 2f;

        for (int i = 0; i < gridSize; i++) {
            float x = cellWidth * (i + .5f);
            canvas.drawCircle(x, firstY, circleRadius, strokePaint);
            canvas.drawCircle(x, secondY, circleRadius, strokePaint);
        }

        // Only rows 0 and 1 get a filled circle; any other selectedRow draws nothing extra.
        if (pressed) {
            float d = cellWidth * (selectedColumn + .5f);
            if (selectedRow == 0) {
                canvas.drawCircle(d, firstY, circleRadius, fillPaint);
            } else if (selectedRow == 1) {
                canvas.drawCircle(d, secondY, circleRadius, fillPaint);
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        int scaledHeight = 0;
        if (gridImage != null) {
            // Height of the image scaled to the full width with its aspect kept: a 1000x400 image
            // at width 500 gives 200. It stays 0 without an image.
            scaledHeight = (int) (((double) measuredWidth / gridImage.getWidth()) * gridImage.getHeight());
        }

        int requiredHeight = 0;
        // AT_MOST caps the image height at the parent limit, EXACTLY takes the parent height,
        // UNSPECIFIED takes the image height. The width is the spec size whatever its mode.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                requiredHeight = Math.min(scaledHeight, measureHeight);
                break;
            case MeasureSpec.EXACTLY:
                requiredHeight = measureHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                requiredHeight = scaledHeight;
                break;
        }

        setMeasuredDimension(measuredWidth, requiredHeight);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero dimension would give zero-sized cells, so layout waits for a real size.
        if (w != 0 && h != 0) {
            layoutGrid(w, h);
        }
    }

    private void layoutGrid(int w, int h) {
        // The zero checks keep coeff from dividing by zero.
        if (gridImage != null && gridImage.getHeight() != 0 && gridImage.getWidth() != 0) {
            double coeff = w / (double) gridImage.getWidth();
            int newHeight = (int) (gridImage.getHeight() * coeff);
            scaledImage = Bitmap.createScaledBitmap(gridImage, w, newHeight, true);
            // Centres the image vertically; if the view is shorter than the scaled image, the
            // offset is negative.
            imageOffsetY = (h - scaledImage.getHeight()) / 2;
            imageRect = new Rect(0, imageOffsetY, scaledImage.getWidth(), scaledImage.getHeight() + imageOffsetY);
        }

        cellWidth = w / GRID_COLUMN_NBR;
        // Each row gets half the height minus the top margin: h = 300 and offset 20 give 130, so
        // the rows span 20–150 and 150–280, which matches the bounds in isInsideGrid.
        cellHeight = h / GRID_ROW_NBR - imageOffsetY;
        // Each circle spans its cell's width minus padding on both sides.
        circleRadius = cellWidth / 2f - padding;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Touches while disabled or outside the grid start the fade and are not consumed, so they
        // pass to the parent.
        if (!isEnabled() || !isInsideGrid(x, y)) {
            startFadeAnimation();
            return false;
        }
        // ACTION_CANCEL and any other action fall to the default case, which fades out without
        // dispatching a key.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectCell(rowAt(y), columnAt(x));
                break;
            case MotionEvent.ACTION_MOVE:
                selectCell(rowAt(y), columnAt(x));
                break;
            case MotionEvent.ACTION_UP:
                // The key comes from the release position, not from the cell pressed first.
                dispatchKey(rowAt(y), columnAt(x));
                startFadeAnimation();
                break;
            default:
                startFadeAnimation();
                return false;
        }
        return true;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled grid is drawn at half opacity.
        this.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void setGridImage(Bitmap gridImage) {
        this.gridImage = gridImage;
        // A non-null scaledImage means a layout has already happened, so the grid is rescaled at
        // the current size; otherwise a measure pass is requested, because onMeasure derives the
        // height from the image.
        if (scaledImage != null) {
            layoutGrid(getWidth(), getHeight());
        } else {
            requestLayout();
        }
    }

    private int columnAt(float x) {
        // With cellWidth 60, x = 130 gives column 2.
        return (int) Math.floor((double) x / cellWidth);
    }

    private int rowAt(float y) {
        // The row is measured from the image top: offset 20, cellHeight 130 and y = 160 give row
        // 1.
        return (int) Math.floor((double) (y - imageOffsetY) / cellHeight);
    }

    private void startFadeAnimation() {
        animator.start();
    }

    private int spToPx(int sp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Converts sp to px with the font scale: 6 sp at scaledDensity 2 gives 12 px. It is used
        // for the attribute defaults.
        return (int) Math.round(sp * (double) metrics.scaledDensity);
    }


    // INIT

    private void initPaints() {
        scaledImage = null;
        imageOffsetY = 0;

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        // alphaRatio 0.5 gives maxAlpha 127, the fill alpha of a pressed cell.
        maxAlpha = (int) (alphaRatio * 255.0);
        fillPaint.setAlpha(maxAlpha);

        pressed = false;
        selectedRow = -1;
        selectedColumn = -1;

        animator = ValueAnimator.ofInt(maxAlpha, 0);
        animator.setDuration(fadeDuration);
        // While the animator reports started, each update copies the animated alpha into
        // fillPaint; an update arriving when it is not started clears the selection instead.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                if (animator.isStarted()) {
                    int val = (Integer) animator.getAnimatedValue();
                    fillPaint.setAlpha(val);
                } else {
                    pressed = false;
                    selectedRow = -1;
                    selectedColumn = -1;
                }
                // Redraws on every update so that the fade is visible.
                invalidate();
            }
        });
    }

    private void readAttributes(TypedArray styles) {
        try {
            // The indexes refer to the R.styleable.ReflexTile array from the constructor. The array
            // is recycled even if a read throws.
            color = styles.getColor(0, Color.WHITE);
            accentColor = styles.getColor(0, Color.WHITE);
            alphaRatio = styles.getFloat(3, 0.5f);
            // When the attributes are absent, padding defaults to 6 sp, the stroke to 1 sp and the
            // fade to 250 ms.
            padding = styles.getDimensionPixelSize(1, spToPx(6));
            strokeWidth = styles.getDimensionPixelSize(1, spToPx(1));
            fadeDuration = styles.getInt(2, 250);
        } finally {
            styles.recycle();
        }
    }

    private boolean isInsideGrid(float x, float y) {
        // The bounds are strict: x inside the width, and y between imageOffsetY and the same
        // margin above the bottom.
        return x > 0 && x < getWidth() && y > imageOffsetY && y < getHeight() - imageOffsetY;
    }

    private void dispatchKey(int row, int column) {
        if (listener != null) {
            int index = row * GRID_COLUMN_NBR + column;
            listener.onKeyPressed(index);
        }
    }

    private void selectCell(int row, int column) {
        // Ending the fade and restoring full alpha keeps a new press fully opaque even in the
        // middle of a fade.
        animator.end();
        fillPaint.setAlpha(maxAlpha);

        // No redraw is needed when the same cell is still highlighted, as with repeated moves
        // inside one cell.
        if (pressed && row == selectedRow && column == selectedColumn) {
            return;
        }

        pressed = true;
        selectedRow = row;
        selectedColumn = column;
        invalidate();
    }

    public void setPasswordGridListener(PasswordGridListener listener) {
        this.listener = listener;
    }

}
