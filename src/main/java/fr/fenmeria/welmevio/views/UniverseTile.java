/*
 * Custom view that draws a tile: a filled shape, an optional image tinted in the text color and
 * centered in a left square, and upper-cased title text shrunk to fit the height. The constructor
 * reads styled attributes, then builds paints. onSizeChanged marks the view as laid out, computes
 * the image and text layout, and builds the shape path. onDraw paints the shape, then the image,
 * then the text. bindUniverse swaps in new content, rebuilds the paints and, once sized, the
 * layout, then requests a redraw.
 */
package fr.fenmeria.welmevio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import fr.credit_agricole.fenmeria.welmevio.R;

import fr.fenmeria.welmevio.utils.DrawableUtils;

import java.util.Locale;

public class UniverseTile extends View {

    private static final float ROBOTO_TEXT_SCALE_FACTOR = 0.5f;

    /**
     * Set by onSizeChanged. Before that the size is unknown, so bindUniverse leaves layout to the
     * first size change.
     */
    private boolean laidOut = false;
    private boolean hasSecondLine;

    private int universeId;

    private String title;
    private String subtitle;

    private int textColor;
    private int shapeColor;
    private int gradientStart;
    private int gradientEnd;
    private Bitmap image;

    /**
     * The source image resized for the left square; null when there is no image, which tells
     * onDraw to skip it.
     */
    private Bitmap scaledImage;

    private int imagePadding;
    private int titleSize;
    private int subtitleSize;
    private int margin;

    private float textX;
    private float textY;

    private Paint imagePaint;
    private TextPaint titlePaint;
    private TextPaint subtitlePaint;
    private Paint shapePaint;

    private StaticLayout titleLayout;
    private StaticLayout subtitleLayout;

    private Rect imageRect;
    private Path shapePath;

    /**
     * readAttributes must run before initPaints, because the paints use the colors and sizes it
     * reads; readAttributes also recycles both TypedArrays.
     */
    public UniverseTile(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray universeAttrs = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.UniverseTile,
                0, 0);

        final TypedArray tileAttrs = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TileView,
                0, 0);

        readAttributes(universeAttrs, tileAttrs);
        initPaints();
    }

    private void layoutContent(final int width, final int height) {
        if (image != null) {
            layoutImage(height);
        } else {
            scaledImage = null;
        }

        // Example: width 600, height 100 and margin 24 give a 36 px gap and a textWidth of 600 -
        // 100 - 36 = 464. The height doubles as the width of the square image area.
        final int verticalSquareFormatMargin = (int) (margin * 1.5);
        final int textWidth = width - height - verticalSquareFormatMargin; // text starts to the right of the square image area
        fitTextToHeight(textWidth, height);
    }

    private void layoutImage(final int tileHeight) {
        // Scales the longer side to the height minus padding on both sides, keeping the aspect
        // ratio. Example: tileHeight 100, padding 11 and a 200x100 image give scale 0.39, a 78x39
        // bitmap and imageRect (11, 31, 89, 69). That rect is 38 tall, and drawBitmap scales into
        // the rect.
        final int maxImageSize = tileHeight - 2 * imagePadding;

        // scale the image to fit the tile
        final int l = Math.max(image.getWidth(), image.getHeight());
        final double scale = maxImageSize / (double) l;
        scaledImage = Bitmap.createScaledBitmap(
                image,
                (int) (image.getWidth() * scale),
                (int) (image.getHeight() * scale),
                true);

        // center the image in the square on the left of the tile
        final int left = tileHeight / 2 - scaledImage.getWidth() / 2;
        final int top = tileHeight / 2 - scaledImage.getHeight() / 2;
        imageRect = new Rect(left, top, tileHeight - left, tileHeight - top);
    }

    /**
     * Starts from the configured sizes and lowers both by 0.5 px per pass. The loop always runs at
     * least once and stops when the title layout is shorter than maxHeight, or before the title
     * size would reach zero.
     */
    private void fitTextToHeight(final int textWidth, final int maxHeight) {
        // Kept as floats so the 0.5 px steps can lower them below the whole-pixel sizes read from
        // attributes.
        float savedTitleSize = titleSize;
        float savedSubtitleSize = subtitleSize;

        float step = 0f;

        // shrink the text until the title fits into the tile height
        do {
            titlePaint.setTextSize(savedTitleSize - step);
            titleLayout = new StaticLayout(
                    title,
                    titlePaint,
                    textWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false);

            if (hasSecondLine) {
                subtitlePaint.setTextSize(savedSubtitleSize - step);
                subtitleLayout = new StaticLayout(
                    subtitle,
                    subtitlePaint,
                    textWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false);
            }
            step += ROBOTO_TEXT_SCALE_FACTOR;
        } while (titleLayout.getHeight() >= maxHeight && savedTitleSize - step > 0);

        // vertically center the title in the tile
        textX = margin + (float) maxHeight;
        // textX places the text one margin past the square image area, whose side equals the
        // height. textY centers the title vertically: height 100 and a layout height of 40 give
        // 30.
        textY = (float) maxHeight / 2.0f - titleLayout.getHeight() / 2.0f;
    }

    private void buildShapePath(final int tileSize) {
        if (shapePath == null) {
            shapePath = new Path();
        } else {
            shapePath.reset();
        }

        final float factor = 1.23f;

        // For tileSize 100 the outline runs (0,0), (123,0), (77,100), (0,100), or with a second
        // line (0,0), (123,0), (100,50), (123,100), (0,100). The FILL paint closes it back to the
        // origin.
        shapePath.moveTo(0f, 0f);

        if (hasSecondLine) {
            // arrow-shaped right edge
            shapePath.lineTo(factor * tileSize, 0f);
            shapePath.lineTo(tileSize, tileSize / 2);
            shapePath.lineTo(factor * tileSize, (float) tileSize);
        } else {
            // slanted right edge
            shapePath.lineTo(factor * tileSize, 0f);
            shapePath.lineTo(0.77f * tileSize, (float) tileSize);
        }

        shapePath.lineTo(0f, (float) tileSize);
    }

    private int dpToPx(final int dp) {
        // Uses scaledDensity, so the user's font scale is included, and rounds the result: 17 dp
        // at 2.625 gives 44.625, which rounds to 45.
        final float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) Math.round(dp * (double) scaledDensity);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The drawing order sets the stacking: the image paints over the shape, and the text over
        // both.
        super.onDraw(canvas);

        drawShape(canvas);

        if (scaledImage != null) {
            drawImage(canvas);
        }

        drawText(canvas);
    }

    private void drawImage(final Canvas canvas) {
        canvas.drawBitmap(scaledImage, null, imageRect, imagePaint);
    }

    private void drawText(final Canvas canvas) {
        // save and restore keep the translation from leaking into later drawing. The subtitle is
        // shifted down by textY again from the title's origin.
        canvas.save();
        canvas.translate(textX, textY);
        titleLayout.draw(canvas);

        if (hasSecondLine) {
            canvas.translate(0, textY);
            subtitleLayout.draw(canvas);
        }

        canvas.restore();
    }

    private void drawShape(final Canvas canvas) {
        canvas.drawPath(shapePath, shapePaint);
    }

    private void initPaints() {
        // Called from the constructor and again from bindUniverse, so the background and paints
        // follow the current colors. The typeface asset is loaded on each call.
        setBackgroundDrawable(DrawableUtils.createRippleDrawable(gradientStart, gradientEnd));

        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(shapeColor);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        final Typeface roboto = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        titlePaint.setTypeface(roboto);
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleSize);

        if (hasSecondLine) {
            subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            subtitlePaint.setTypeface(roboto);
            subtitlePaint.setColor(textColor);
            subtitlePaint.setTextSize(subtitleSize);
        }

        imagePaint = new Paint();
        // SRC_ATOP keeps the image's alpha but replaces its colors with textColor, so the image is
        // drawn as a silhouette in the text color.
        imagePaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP));
    }

    private void readAttributes(final TypedArray universeAttrs, final TypedArray tileAttrs) {
        // -1 stands for no image resource. The numeric indexes are positions in the two styleable
        // arrays, and each read falls back to the default given with it.
        int imageRes = -1;

        try {
            universeId = universeAttrs.getInt(2, -1);
            imageRes = tileAttrs.getResourceId(1, -1);
            title = tileAttrs.getString(3);
            textColor = tileAttrs.getColor(6, 0xFFFFFFFF);

            shapeColor = universeAttrs.getColor(1, 0xFFF06292);
            gradientStart = universeAttrs.getColor(0, 0xFFE91E63);
            gradientEnd = tileAttrs.getColor(2, shapeColor);

            imagePadding = tileAttrs.getDimensionPixelSize(0, dpToPx(11));
            titleSize = tileAttrs.getDimensionPixelSize(5, dpToPx(17));
            subtitleSize = tileAttrs.getDimensionPixelSize(5, dpToPx(10));
            margin = tileAttrs.getDimensionPixelSize(4, dpToPx(24));
        } finally {
            universeAttrs.recycle();
            tileAttrs.recycle();
        }

        if (imageRes != -1) {
            image = BitmapFactory.decodeResource(getResources(), imageRes);
        }

        // Title and subtitle become upper-cased copies of the same text. A missing title becomes
        // empty strings, so the StaticLayouts always get text.
        if (title != null) {
            subtitle = title.toUpperCase(Locale.getDefault());
            title = title.toUpperCase(Locale.getDefault());
        } else {
            title = subtitle = "";
        }
    }

    public int getUniverseId() {
        return universeId;
    }

    /**
     * universeName must not be null, because it is upper-cased directly. The subtitle and shape
     * path stay as they are, and the new fill color reaches the shape through the rebuilt
     * shapePaint.
     */
    public void bindUniverse(final String universeName, final int textColor, final int fillColor, final int border, final Bitmap bitmap) {
        this.textColor = textColor;
        title = universeName.toUpperCase(Locale.getDefault());
        shapeColor = fillColor;
        gradientStart = border;
        gradientEnd = fillColor;
        image = bitmap;

        initPaints();

        if (laidOut) {
            final int width = getWidth();
            final int height = getHeight();
            layoutContent(width, height);
        }

        invalidate();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        laidOut = true;
        layoutContent(w, h);

        buildShapePath(h);
    }

}
