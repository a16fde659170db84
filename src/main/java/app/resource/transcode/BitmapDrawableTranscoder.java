package app.resource.transcode;

import app.options.Options;
import app.resource.SizedResource;
import app.resource.drawable.BitmapDrawableResource;
import util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Turns a bitmap resource into a BitmapDrawable resource tied to the Resources given at
 * construction. The options argument plays no part.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // Rejects a missing Resources when the transcoder is built, not on its first transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public SizedResource<BitmapDrawable> transcode(SizedResource<Bitmap> toTranscode, Options options) {
        return BitmapDrawableResource.obtain(resources, toTranscode);
    }
}
