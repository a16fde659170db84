/*
 * Shows a fixed list of photo slots, each holding a file path or nothing: filled slots display a
 * scaled bitmap with a delete button, empty ones a camera placeholder. Deleting sets the slot to
 * null in the list and rebinds every row. Each view holder receives the adapter's own list
 * reference, PhotoStore callback and origin.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.utils.AppHelpers;

import java.util.ArrayList;

import photo.PhotoStore;

public class DeclaPhotoAdapter extends RecyclerView.Adapter<DeclaPhotoViewHolder> {

    private ArrayList<String> photos;
    private Context context;
    private PhotoStore callback;
    private String origin;

    public DeclaPhotoAdapter(Context context, ArrayList<String> photos, PhotoStore callback, String origin) {
        this.context = context;
        this.photos = photos;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public int getItemCount() {
        // photos must be non-null; null slots still count as rows, so the number of slots stays
        // fixed.
        return this.photos.size();
    }

    @Override
    public void onBindViewHolder(DeclaPhotoViewHolder holder, final int position) {

        // A null path and an empty path both mean an empty slot.
        if(this.photos.get(position) != null && !this.photos.get(position).isEmpty()){
            Bitmap bm = AppHelpers.loadScaledBitmap(photos.get(position), true);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bm);
            holder.ivPhoto.setImageDrawable(drawable);
            holder.ibDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_camera));
            holder.ibDelete.setVisibility(View.GONE);
        }
        holder.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is cleared rather than removed, so the other photos keep their
                // positions; notifyDataSetChanged then rebinds all rows, turning this one into the
                // camera placeholder.
                photos.set(position, null);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public DeclaPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_photo, null);
        DeclaPhotoViewHolder declaPhotoViewHolder = new DeclaPhotoViewHolder(view, parent.getContext(), this.photos, this.callback, this.origin);
        return declaPhotoViewHolder;
    }

}
