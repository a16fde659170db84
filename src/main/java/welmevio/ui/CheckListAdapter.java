/*
 * Feeds a RecyclerView with checklist items, each showing a description, a checkbox tied to the
 * item's checked flag, an optional detail text that can be expanded, and an optional link.
 * expandedPosition records the one row whose detail is open, so onBindViewHolder can restore that
 * state on recycled views. A row click either collapses that row's detail or, after asking the
 * hosting CheckListDetailsActivity to refresh the previously open row, expands it with a 300 ms
 * height animation. Checkbox changes are written back into the item list and reported to the
 * CheckListListener. Link clicks go to the LinkHandler, using a referential URL from the session
 * when the type is 101.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.checklist.CheckListDetailsActivity;
import fr.fenmeria.welmevio.model.ItemCheckList;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.TriangleView;

import java.util.ArrayList;

import listeners.CheckListListener;
import listeners.LinkHandler;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder> {
    private Context context;
    private ArrayList<ItemCheckList> items;
    /**
     * Adapter position of the row whose detail is open, or -1 when none; written by the holder's
     * onClick and read by onBindViewHolder.
     */
    private int expandedPosition;
    private CheckListListener listener;
    private LinkHandler urlHandler;
    /**
     * Checklist type code given by the caller; 101 swaps every item link for the referential URL.
     */
    private int type;

    public CheckListAdapter(
            Context layoutContext,
            ArrayList<ItemCheckList> list,
            CheckListListener listener,
            LinkHandler urlHandler,
            int checkListType
    ) {
        this.context = layoutContext;
        this.items = list;
        // No row starts expanded.
        this.expandedPosition = -1;
        this.listener = listener;
        this.urlHandler = urlHandler;
        this.type = checkListType;
    }

    /**
     * The URL is handed to the LinkHandler's showMessage, which decides how it is presented.
     */
    private void openLink(String urlLink, View view) {
        urlHandler.showMessage(urlLink);
    }

    /**
     * Converts scaled pixels to pixels with the display's scaledDensity and rounds; for example 16
     * at a scaledDensity of 2.0 gives 32 px.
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

    /**
     * Returns the same list the adapter binds, which the holder's checkbox listener updates in
     * place.
     */
    public ArrayList<ItemCheckList> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(CheckListViewHolder holder, int position) {
        String ui;
        ItemCheckList item = items.get(position);
        holder.contentText.setText(item.getDesc());
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire onCheckedChanged and write into the item or notify the listener; it is
        // reattached right after.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setOnCheckedChangeListener(holder);
        // With no detail text both the toggle and the text are hidden, so the row offers nothing
        // to expand.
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
            // Pour ce type de check list, le lien est remplacé par l'URL du référentiel
            String url = type == 101
                    ? SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers().getUrlPomTls()
                    : ui;
            holder.linkText.setVisibility(View.VISIBLE);
            holder.linkText.setText(item.getLinkText());
            // The lambda captures the URL worked out for this bind, so a recycled view opens the
            // link of the item it currently shows.
            holder.linkText.setOnClickListener(view -> CheckListAdapter.this.openLink(url, view));
            // Returns early so the hiding code below only runs for items without a link.
            return;
        }
        // The click listener is cleared as well, so a hidden link on a recycled view cannot open a
        // previous item's URL.
        holder.linkText.setVisibility(View.GONE);
        holder.linkText.setOnClickListener(null);
    }

    @Override
    public CheckListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_check_list_detail, parent, false);
        // The holder receives this context and later casts it to CheckListDetailsActivity, so this
        // list has to be shown inside that activity.
        this.context = parent.getContext();
        return new CheckListViewHolder(context, itemLayoutView);
    }

    /**
     * Holds one row's views and is both the row click listener and the checkbox listener, reading
     * and writing the enclosing adapter's expandedPosition and items.
     */
    public class CheckListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private Context context;
        private final View view;
        public final CheckBox checkBox;
        public final TextView contentText;
        public final TextView linkText;
        public final TextView moreText;
        public final TriangleView moreToggle;

        public CheckListViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.view = itemView;
            this.moreToggle = itemView.findViewById(R.id.item_check_list_more);
            this.checkBox = itemView.findViewById(R.id.item_check_list_check_box);
            this.contentText = itemView.findViewById(R.id.item_check_list_content);
            this.moreText = itemView.findViewById(R.id.item_check_list_content_more);
            this.linkText = itemView.findViewById(R.id.item_check_list_content_link);
            Typeface stdFont = Typeface.createFromAsset(itemView.getContext().getAssets(),
                    "fonts/Roboto-Light.ttf");
            this.contentText.setTypeface(stdFont);
            this.moreText.setTypeface(stdFont);
            itemView.setOnClickListener(this);
            // Set here once; onBindViewHolder later detaches and reattaches it around each
            // setChecked.
            this.checkBox.setOnCheckedChangeListener(this);
        }

        private void openDetailsOfOtherItem() {
            // Does nothing when no row is open or when the open row is this one.
            if (expandedPosition != -1 && expandedPosition != getAdapterPosition()) {
                ((CheckListDetailsActivity) context).refreshItemAt(expandedPosition);
            }
        }

        public void collapseMore() {
            this.moreToggle.setExpandedMorphingAnimated(false);
            // The detail shrinks linearly from its measured height: with 120 px and an
            // interpolatedTime of 0.25 the height becomes 120 - 30 = 90 px.
            final int initialHeight = this.moreText.getMeasuredHeight();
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
                    int i = initialHeight;
                    double d2 = (double) initialHeight;
                    Double.isNaN(d);
                    Double.isNaN(d2);
                    layoutParams.height = i - ((int) (d2 * d));
                    moreText.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // 300 ms, the same length as the expand animation.
            a.setDuration(300);
            this.moreText.startAnimation(a);
        }

        public void expandMore() {
            this.moreToggle.setExpandedMorphingAnimated(true);
            // The target height is taken from a StaticLayout of the detail text at the content
            // text's width with a 16 sp paint, since the view has been GONE and has no real height
            // to measure.
            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setColor(-1);
            textPaint.setTextSize(toPixels(16));
            StaticLayout staticLayout = new StaticLayout(this.moreText.getText().toString(), textPaint,
                    contentText.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            this.moreText.measure(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int expandedHeight = staticLayout.getHeight();
            // Height 0 while visible, so the grow animation starts from nothing.
            this.moreText.getLayoutParams().height = 0;
            this.moreText.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    ViewGroup.LayoutParams layoutParams = moreText.getLayoutParams();
                    double d = interpolatedTime;
                    Double.isNaN(d);
                    int i;
                    // At the last frame the height switches to WRAP_CONTENT so the view settles at
                    // its real height; before that it is expandedHeight times progress, for
                    // example 200 px at 0.5 gives 100 px.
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
            this.moreText.startAnimation(a);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The item is found through the holder's current adapter position, and the flag is
            // stored on it so a later bind restores the checkbox.
            int adapterPosition = getAdapterPosition();
            ((ItemCheckList) getItems().get(adapterPosition)).setIsChecked(isChecked);
            // The listener receives only the new state, not which item changed.
            listener.onCheckedChanged(isChecked);
        }

        @Override
        public void onClick(View v) {
            // A visible detail, or a row with no detail text, takes the collapse path; only a
            // hidden, non-empty detail expands. expandedPosition is cleared only when it pointed
            // at this row.
            if (moreText.getVisibility() != View.GONE || moreText.getText().toString().isEmpty()) {
                if (CheckListAdapter.this.expandedPosition == getAdapterPosition()) {
                    CheckListAdapter.this.expandedPosition = -1;
                }
                collapseMore();
                return;
            }
            // The previously open row is refreshed before expandedPosition moves to this row,
            // while the old position is still known.
            openDetailsOfOtherItem();
            CheckListAdapter.this.expandedPosition = getAdapterPosition();
            expandMore();
        }
    }
}
