// Stand-in for com.devs.vectorchildfinder.VectorDrawableCompat (library not served by a
// registry). A small drawable that parses a <vector> resource (viewport, size and its <path>
// children with name, pathData and fillColor) and draws its paths filled, scaled to its bounds.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths are collected flat in document order and `<group>` elements are not read, so group
 * transforms are ignored, whereas the library's VectorDrawableCompat applies each group's
 * rotation, scale and translation to the paths inside it.
 */
public class VectorDrawableCompat extends Drawable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final List<VFullPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth;
    private float viewportHeight;
    private int intrinsicWidth = -1;
    private int intrinsicHeight = -1;
    private int alpha = 255;

    /**
     * Parses the vector resource resId.
     */
    public static VectorDrawableCompat create(Context context, int resId) {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        try (XmlResourceParser parser = resources.getXml(resId)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("vector".equals(parser.getName())) {
                        drawable.readVector(parser, density);
                    } else if ("path".equals(parser.getName())) {
                        drawable.paths.add(readPath(context, parser, drawable));
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector drawable " + resId, e);
        }
        return drawable;
    }

    private void readVector(XmlResourceParser parser, float density) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("viewportWidth".equals(name)) {
                viewportWidth = parser.getAttributeFloatValue(i, 0);
            } else if ("viewportHeight".equals(name)) {
                viewportHeight = parser.getAttributeFloatValue(i, 0);
            } else if ("width".equals(name)) {
                intrinsicWidth = Math.round(leadingNumber(parser.getAttributeValue(i)) * density);
            } else if ("height".equals(name)) {
                intrinsicHeight = Math.round(leadingNumber(parser.getAttributeValue(i)) * density);
            }
        }
    }

    private static VFullPath readPath(Context context, XmlResourceParser parser, VectorDrawableCompat owner) {
        String name = parser.getAttributeValue(ANDROID_NS, "name");
        String pathData = parser.getAttributeValue(ANDROID_NS, "pathData");
        int fillColor = 0;
        // Only fillColor is read, as a plain colour or a colour resource; stroke attributes and
        // fillAlpha are ignored and nothing is stroked, unlike the library, whose paths also carry
        // stroke colour, stroke width and fill alpha.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("fillColor".equals(parser.getAttributeName(i))) {
                int colorRes = parser.getAttributeResourceValue(i, 0);
                fillColor = colorRes != 0 ? ContextCompat.getColor(context, colorRes) : parser.getAttributeIntValue(i, 0);
            }
        }
        return new VFullPath(owner, name, PathParser.createPathFromPathData(pathData), fillColor);
    }

    // "24.0dip" -> 24
    private static float leadingNumber(String value) {
        int end = 0;
        while (end < value.length() && (Character.isDigit(value.charAt(end)) || value.charAt(end) == '.')) end++;
        return Float.parseFloat(value.substring(0, end));
    }

    VFullPath findPath(String name) {
        for (VFullPath path : paths) {
            if (name.equals(path.name)) return path;
        }
        return null;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || viewportWidth <= 0 || viewportHeight <= 0) return;
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        for (VFullPath path : paths) {
            paint.setColor(path.fillColor);
            paint.setAlpha(Math.round(((path.fillColor >>> 24) * alpha) / 255f));
            canvas.drawPath(path.path, paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One filled path of the vector.
     */
    public static class VFullPath {
        private final VectorDrawableCompat owner;
        private final String name;
        private final Path path;
        private int fillColor;

        VFullPath(VectorDrawableCompat owner, String name, Path path, int fillColor) {
            this.owner = owner;
            this.name = name;
            this.path = path;
            this.fillColor = fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
            owner.invalidateSelf();
        }
    }
}
