/*
 * Feeds a RecyclerView with numbered reflex items, each showing its list position, a description,
 * an optional detail text that can be expanded, and an optional link. expandedPosition records the
 * one row whose detail is open, so onBindViewHolder can restore that state on recycled views. A
 * row click either collapses that row's detail or, after asking the hosting ReflexDetailsActivity
 * to update the previously open row, expands it with a 300 ms height animation. Expanding the last
 * row also asks the ReflexListener to scroll to it. Link clicks go to the LinkHandler, using a
 * referential URL from the session when the type is 202.
 */
package welmevio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.reflexes.ReflexDetailsActivity;
import fr.fenmeria.welmevio.model.ItemReflex;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.TriangleView;

import java.util.ArrayList;

import listeners.LinkHandler;
import listener.ReflexListener;

public class ReflexAdapter extends RecyclerView.Adapter<ReflexAdapter.ReflexViewHolder> {

    private Context context;
    private ArrayList<ItemReflex> items;
    private ReflexListener listener;
    /**
     * Adapter position of the row whose detail is open, or -1 when none; written by the holder's
     * onClick and read by onBindViewHolder.
     */
    private int expandedPosition;
    private LinkHandler urlHandler;
    /**
     * Type code given by the caller; 202 swaps every item link for the referential URL.
     */
    private int type;

    public ReflexAdapter(
            Context layoutContext,
            ArrayList<ItemReflex> list,
            ReflexListener listener,
            LinkHandler urlHandler,
            int checkListType
    ) {
        this.context = layoutContext;
        this.items = list;
        this.listener = listener;
        this.expandedPosition = -1;
        this.urlHandler = urlHandler;
        this.type = checkListType;
    }

    private void openLink(String urlLink, View view) {
        urlHandler.showMessage(urlLink);
    }

    /**
     * Converts scaled pixels to pixels with the display's scaledDensity and rounds; for example 16
     * at a scaledDensity of 1.5 gives 24 px.
     */
    private int toPixels(int scaledPixels) {
        double d = scaledPixels;
        double d2 = context.getResources().getDisplayMetrics().scaledDensity;
        Double.isNaN(d);
        Double.isNaN(d2);
        return (int) Math.round(d * d2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReflexViewHolder holder, final int position) {
        String ui;
        final ItemReflex item = this.items.get(position);
        holder.contentText.setText(item.getDesc());
        // The number comes from the row's position, not from the item: position 0 shows "1.", so
        // reordering the list renumbers the rows.
        holder.position.setText((position + 1) + ".");

        if (item.getMore() == null || item.getMore().isEmpty()) {
            holder.moreToggle.setVisibility(View.GONE);
            holder.moreText.setVisibility(View.GONE);
        } else {
            holder.moreText.setText(item.getMore());
            holder.moreToggle.setVisibility(View.VISIBLE);
            if (expandedPosition == position) {
                // The height is reset to WRAP_CONTENT because the animations write fixed pixel
                // heights into the layout params, which a recycled view would otherwise keep.
                holder.moreText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.moreText.setVisibility(View.VISIBLE);
                holder.moreToggle.setExpandedMorphing(true);
            } else {
                holder.moreText.setVisibility(View.GONE);
                holder.moreToggle.setExpandedMorphing(false);
            }
        }

        ui = item.getLink();
        // getLink is read without a null check, so an item with no link must carry an empty
        // string.
        if (!ui.isEmpty()) {
            // Pour ce type de réflexes, le lien est remplacé par l'URL du référentiel
            String url = this.type == 202
                    ? SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers().getUrlPomTls()
                    : ui;
            holder.linkText.setVisibility(View.VISIBLE);
            holder.linkText.setText(item.getLinkText());
            // The lambda captures the URL worked out for this bind, so a recycled view opens the
            // link of the item it currently shows.
            holder.linkText.setOnClickListener(view -> ReflexAdapter.this.openLink(url, view));
        } else {
            // Hiding the link and clearing its listener stops a recycled view from opening a
            // previous item's URL.
            holder.linkText.setVisibility(View.GONE);
            holder.linkText.setOnClickListener(null);
        }
    }

    @Override
    public ReflexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_reflexe_detail, parent, false);
        // The holder receives this context and later casts it to ReflexDetailsActivity, so this
        // list has to be shown inside that activity.
        this.context = parent.getContext();
        return new ReflexViewHolder(context, itemLayoutView);
    }

    /**
     * Holds one row's views and is its click listener, reading and writing the enclosing adapter's
     * expandedPosition.
     */
    public class ReflexViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private final View view;
        public final TextView contentText;
        public final TextView linkText;
        public final TextView moreText;
        public final TriangleView moreToggle;
        public final TextView position;

        public ReflexViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.view = itemView;
            this.moreToggle = itemView.findViewById(R.id.item_reflexe_more);
            this.position = itemView.findViewById(R.id.item_reflexe_position);
            this.contentText = itemView.findViewById(R.id.item_reflexe_content);
            this.moreText = itemView.findViewById(R.id.item_reflexe_content_more);
            this.linkText = itemView.findViewById(R.id.item_reflexe_content_link);
            // The position label uses the medium Roboto face from the app assets, the texts the
            // light one.
            this.position.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Roboto-Medium.ttf"));
            Typeface stdFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Roboto-Light.ttf");
            this.contentText.setTypeface(stdFont);
            this.moreText.setTypeface(stdFont);
            itemView.setOnClickListener(this);
        }

        private void openDetailsOfOtherItem() {
            // Does nothing when no row is open or when the open row is this one.
            if (expandedPosition != -1 && expandedPosition != getAdapterPosition()) {
                ((ReflexDetailsActivity) this.context).updateItemHolder(expandedPosition);
            }
        }

        public void collapseMore() {
            moreToggle.setExpandedMorphingAnimated(false);
            // The detail shrinks linearly from its measured height: with 80 px and an
            // interpolatedTime of 0.5 the height becomes 80 - 40 = 40 px.
            final int initialHeight = moreText.getMeasuredHeight();
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    double d = interpolatedTime;
                    Double.isNaN(d);
                    // At the last frame the view is set to GONE instead of height 0, and onClick
                    // reads GONE as closed.
                    if (1.0d - d <= 0.0d) {
                        moreText.setVisibility(View.GONE);
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = moreText.getLayoutParams();
                    double d2 = (double) initialHeight;
                    double d3 = (double) initialHeight;
                    Double.isNaN(d3);
                    Double.isNaN(d);
                    Double.isNaN(d2);
                    layoutParams.height = (int) (d2 - d3 * d);
                    moreText.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setDuration(300);
            this.moreText.startAnimation(a);
        }

        public void expandMore() {
            moreToggle.setExpandedMorphingAnimated(true);
            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setColor(-1);
            textPaint.setTextSize(toPixels(16));
            // The target height is taken from a StaticLayout of the detail text at the content
            // text's width with a 16 sp paint, since the view has been GONE and has no real height
            // to measure.
            StaticLayout staticLayout = new StaticLayout(this.moreText.getText().toString(), textPaint, this.contentText.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            this.moreText.measure(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int expandedHeight = staticLayout.getHeight();
            // Height 0 while visible, so the grow animation starts from nothing.
            this.moreText.getLayoutParams().height = 0;
            this.moreText.setVisibility(View.VISIBLE);
            final Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ViewGroup.LayoutParams layoutParams = moreText.getLayoutParams();
                    double d = interpolatedTime;
                    Double.isNaN(d);
                    int i;
                    // At the last frame the height switches to WRAP_CONTENT so the view settles at
                    // its real height; before that it is expandedHeight times progress, for
                    // example 150 px at 0.2 gives 30 px.
                    if (1.0d - d <= 0.0d) {
                        i = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        double d2 = (double) expandedHeight;
                        Double.isNaN(d2);
                        Double.isNaN(d);
                        i = (int) (d2 * d);
                    }
                    layoutParams.height = i;
                    moreText.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setDuration(300);
            moreText.startAnimation(a);
        }

        @Override
        public void onClick(View v) {
            // A visible detail, or a row with no detail text, takes the collapse path; only a
            // hidden, non-empty detail expands. expandedPosition is cleared only when it pointed
            // at this row.
            if (this.moreText.getVisibility() != View.GONE || this.moreText.getText().toString().isEmpty()) {
                if (expandedPosition == getAdapterPosition()) {
                    expandedPosition = -1;
                }
                collapseMore();
                return;
            }
            // The previously open row is updated before expandedPosition moves to this row, while
            // the old position is still known.
            openDetailsOfOtherItem();
            expandedPosition = getAdapterPosition();
            // Only the last row asks the listener to scroll, passing its own position, before its
            // expansion starts.
            if (getAdapterPosition() == getItemCount() - 1) {
                listener.scrollToPosition(getAdapterPosition());
            }
            expandMore();
        }
    }
}
