/*
 * Wraps the frame a GifDecoder produces as a Glide Bitmap resource tied to the shared bitmap pool,
 * so the bitmap goes back to that pool when the resource is recycled.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Decoder that builds a Bitmap from GifDecoder sources, drawing from the shared bitmap pool.
 */
public final class BitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

    private final BitmapPool bitmapPool;

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(GifDecoder source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        // The requested width, height and options play no part here, so the bitmap keeps whatever
        // size the decoder yields; since handles returns true, every GifDecoder source reaches
        // this method.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }
}
