/*
 * Glide transcoder that turns a decoded Bitmap resource into a BitmapDrawable resource built with
 * the Resources given at construction.
 */
package app.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources fails here, when the transcoder is built, rather than on a later
        // transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // LazyBitmapDrawableResource creates the drawable only when get() is called; the options
        // argument is ignored.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
