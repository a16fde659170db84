// Stand-in for com.devs:vectorchildfinder (VectorChildFinder), a library no registry serves.
// It reads a <vector> drawable resource, shows it in the given ImageView and hands out its named
// paths so that callers can recolour them.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

public class VectorChildFinder {

    private final VectorDrawableCompat vectorDrawable;

    /**
     * Loads the vector resource and sets it as the image of imageView.
     */
    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        vectorDrawable = VectorDrawableCompat.create(context, vectorRes);
        imageView.setImageDrawable(vectorDrawable);
    }

    /**
     * The path whose android:name is pathName, or null when the vector has none.
     */
    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return vectorDrawable.findPath(pathName);
    }
}
