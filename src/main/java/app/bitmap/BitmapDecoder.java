package app.bitmap;

import android.graphics.Bitmap;

import a1.h_2;
import a1.j_2;
import d1.v_2;
import e1.d_2;
import k1.e_2;
import z0.a_2;

/**
 * Decoder that builds a Bitmap from a_2 sources, drawing from the shared bitmap pool.
 */
public final class BitmapDecoder implements j_2<a_2, Bitmap> {

    private final d_2 bitmapPool;

    public BitmapDecoder(d_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean a(a_2 source, h_2 options) {
        // Claims every source regardless of options.
        return true;
    }

    @Override
    public v_2<Bitmap> b(a_2 source, int width, int height, h_2 options) {
        return e_2.e(source.a(), bitmapPool);
    }
}
