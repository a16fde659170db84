/*
 * Binds one OutilUIData item into a recycled row view: an icon loaded from an SVG address, a
 * title, and a background tinted in the item's colour. The adapter creates the holder around the
 * inflated row and calls bind from its own bind step, once per item shown.
 */
package app.outils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.glide.SvgSoftwareLayerSetter;
import app.util.DrawableExtKt;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.Intrinsics;

import app.seance.OutilUIData;

public final class OutilViewHolder extends RecyclerView.ViewHolder {
    public OutilViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * Each call replaces the image, text and background set by the previous bind, so a recycled
     * view keeps nothing from the item it showed before.
     */
    public final void bind(Context context, OutilUIData outil) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outil, "outil");
        // The request decodes into PictureDrawable rather than a bitmap, fades in, and runs
        // SvgSoftwareLayerSetter as its listener when the load finishes.
        RequestBuilder<PictureDrawable> requestBuilder = Glide.with(context).as(PictureDrawable.class).transition(DrawableTransitionOptions.withCrossFade()).listener(new SvgSoftwareLayerSetter());
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …SvgSoftwareLayerSetter())");
        // The svg string is parsed as a Uri, so it must be a full address that Uri.parse accepts.
        requestBuilder.load(Uri.parse(outil.getSvg())).into((ImageView) this.itemView.findViewById(ViewIds.outil_iv));
        ((RobotoTextView) this.itemView.findViewById(ViewIds.outil_title_tv)).setText(outil.getName());
        LinearLayout containerLayout = (LinearLayout) this.itemView.findViewById(ViewIds.container_layout);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.coach_outils_item_background);
        // If the background drawable cannot be resolved, the container's background is cleared to
        // null rather than left as the previous item's tinted drawable.
        containerLayout.setBackground(drawable == null ? null : DrawableExtKt.tint(drawable, outil.getColor()));
    }
}
