/*
 * Registers with Glide a path that decodes an InputStream into an SVG using a DeclaViewModel
 * instance, then transcodes that SVG into a PictureDrawable using a TimelineItemState instance, so
 * SVG bytes can be shown as drawables.
 */
package fr.fenmeria.welmevio.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import svg.DeclaViewModel;
import svg.TimelineItemState;

import java.io.InputStream;

import com.caverock.androidsvg.SVG;

public final class SvgModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new TimelineItemState())
                .append(InputStream.class, SVG.class, new DeclaViewModel());
    }

    /**
     * Returning false makes Glide skip scanning the manifest for GlideModule entries, so only the
     * registrations made in this module apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
