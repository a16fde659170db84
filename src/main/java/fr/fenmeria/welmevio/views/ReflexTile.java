/*
 * A clickable Button that paints its own content: an optional icon scaled into an upper band and a
 * centred multi-line label below it, both in one text colour. The id, colours, ratios and sizes
 * come from the ReflexTile and TileView styleables. onSizeChanged computes the scaled icon, its
 * rectangle, the text layout and its offset, and onDraw only paints them. The label's size is
 * shrunk in 0.5 px steps until it fits below the band.
 */
package fr.fenmeria.welmevio.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.credit_agricole.fenmeria.welmevio.R;

public class ReflexTile extends Button {
    
    private int reflexId, imagePadding, startColor, endColor, textColor, horizontalPadding, textSize;
    /**
     * topRatio and bottomRatio are fractions of the tile height: their sum sizes the icon band,
     * and their difference places the text area.
     */
    private float topRatio, bottomRatio, textX, textY;
    private String text;

    private Bitmap icon, scaledImage;
    private Paint imagePaint;
    private TextPaint textPaint;
    private StaticLayout textLayout;
    private Rect imageRect;

    public int getReflexId() {
        return reflexId;
    }

    /**
     * Returns the label from the TileView attribute, not the Button's own text; it is "" when
     * unset.
     */
    public String getText() {
        return text;
    }

    public ReflexTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ReflexTile, 0, 0);
        // Two styleables are read, and readAttributes recycles both.
        TypedArray tileView = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TileView, 0, 0);
        readAttributes(styles, tileView);
        // initPaints runs after readAttributes because it uses the colours and textSize.
        initPaints();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is drawn only once a size change has scaled it.
        if (scaledImage != null) { drawImage(canvas); }
        drawText(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text width leaves out horizontalPadding on both sides; textX later shifts the text
        // right by one padding.
        if (icon != null) { layoutImage(w, h); }
        layoutText(w - 2 * horizontalPadding, h);
    }

    private void layoutImage(int w, int h) {
        // The band is (topRatio + bottomRatio) of the height; with about 0.6 and 0.07 and h = 300
        // that is about 201 px.
        int imageHeight = (int) (h * ((double) topRatio + bottomRatio));

        // The icon's larger side is fitted to the smaller of width and band, minus padding on both
        // sides: w 200, band 201 and padding 16 give 168, so a 100x50 icon becomes 168x84.
        int max = Math.min(w, imageHeight) - imagePadding * 2;
        double coeff = max / (double) Math.max(icon.getWidth(), icon.getHeight());

        scaledImage = Bitmap.createScaledBitmap(icon,
                (int) (icon.getWidth() * coeff),
                (int) (icon.getHeight() * coeff),
                true);

        int x = w / 2 - scaledImage.getWidth() / 2;
        int y = imageHeight / 2 - scaledImage.getHeight() / 2;

        // The rectangle is symmetric: for w 200 and a 168x84 icon in a 201 band, x = 16 and y =
        // 58, so it spans 16–184 by 58–143.
        imageRect = new Rect(x, y, w - x, imageHeight - y);
    }

    private void layoutText(int w, int h) {
        // availableHeight is the part of the height from topRatio minus bottomRatio; maxHeight is
        // the part below topRatio, which the label must fit in.
        int availableHeight = (int) (h * ((double) topRatio - bottomRatio));
        int maxHeight = (int) (h * (1.0 - topRatio));

        float shrinkFactor = 0f;
        // Each pass sets the paint size, starting at textSize and 0.5 px smaller each time, then
        // builds a layout at it. The loop stops at the first layout shorter than maxHeight, or
        // when the next size would not be positive.
        do {
            textPaint.setTextSize(textSize - shrinkFactor);
            textLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            shrinkFactor += 0.5f;
        } while (textLayout.getHeight() >= maxHeight && textSize - shrinkFactor > 0);

        textX = horizontalPadding;
        // Centres the layout between availableHeight and the bottom: 159, h 300 and a 60 px layout
        // give textY 199.5.
        textY = (availableHeight + h - textLayout.getHeight()) / 2f;
    }

    private int spToPx(int sp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return (int) Math.round(sp * (double) metrics.scaledDensity);
    }

    private void drawImage(Canvas canvas) {
        canvas.drawBitmap(scaledImage, null, imageRect, imagePaint);
    }

    private void drawText(Canvas canvas) {
        // save and restore keep the translation from affecting later drawing.
        canvas.save();
        canvas.translate(textX, textY);
        textLayout.draw(canvas);
        canvas.restore();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Bitmap loadBitmap(Context context, int id) {
        // Bitmap drawables are decoded straight from the resource; any other drawable is rendered
        // into a new bitmap, and a null drawable leaves the icon null.
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Bitmap result = null;
        if (drawable instanceof BitmapDrawable) {
            result = BitmapFactory.decodeResource(context.getResources(), id);
        } else if (drawable != null) {
            result = drawableToBitmap(drawable);
        }
        return result;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, and the drawable is stretched to fill
        // it.
        Bitmap bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    // INIT

    private void initPaints() {
        setClickable(true);
        setBackgroundDrawable(DrawableUtils.createRippleDrawable(startColor, endColor));
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The label font is always Roboto Light from assets, whatever the attributes say.
        Typeface roboto = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
        textPaint.setTypeface(roboto);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        imagePaint = new Paint();
        // SRC_ATOP paints the icon's visible pixels in textColor and keeps its alpha, so the icon
        // matches the label.
        imagePaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP));
    }

    private void readAttributes(TypedArray styles, TypedArray tileView) {
        // -1 marks "no icon", which skips loadBitmap below.
        int iconRes = -1;
        String textRes = null;
        try {
            reflexId = styles.getInt(3, -1);
            iconRes = tileView.getResourceId(1, -1);
            textRes = tileView.getString(3);
            // The fallback of -1 as a colour int is opaque white.
            textColor = tileView.getColor(6, -1);
            startColor = styles.getColor(0, 0xffc2185b);
            endColor = tileView.getColor(2, DrawableUtils.withAlpha(textColor, 0.6666666667f));
            topRatio = styles.getFloat(2, 0.8f - 0.2f);
            bottomRatio = styles.getFloat(1, 0.07f);
            imagePadding = tileView.getDimensionPixelSize(0, spToPx(8));
            textSize = tileView.getDimensionPixelSize(5, spToPx(14));
            horizontalPadding = tileView.getDimensionPixelSize(4, spToPx(8));
        } finally {
            styles.recycle();
            tileView.recycle();
        }
        // The icon is loaded after both arrays are recycled, since it needs only the resource id.
        if (iconRes != -1) {
            icon = loadBitmap(getContext(), iconRes);
        }
        // A missing label becomes the empty string, so StaticLayout always gets text.
        if (textRes != null) {
            text = textRes;
        } else {
            text = "";
        }
    }
    
}
