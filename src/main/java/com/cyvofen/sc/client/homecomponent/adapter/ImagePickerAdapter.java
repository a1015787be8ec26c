/*
 * Shows the picked images as thumbnails with delete buttons, plus an add tile while there is room.
 * setImages replaces the list and redraws it, getItemCount adds the tile slot, and the holder's
 * clicks go to one listener. The listener gets an image index, or -1 for the add tile.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvofen.sc.client.homecomponent.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the picked images, each with a delete button, followed by an "add" tile while
 * fewer than maxImgCount are picked. The add tile reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final Context mContext;
    /**
     * The upper bound that decides whether the add tile is shown.
     */
    private final int maxImgCount;
    /**
     * The adapter's own list: setImages replaces it with a new copy and nothing else changes it.
     */
    private List<ImageItem> mImageValues = new ArrayList<>();
    /**
     * Optional: when null, clicks on rows and delete buttons do nothing.
     */
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a copy, so the caller may clear and refill its own list and pass it again.
     */
    public void setImages(List<ImageItem> data) {
        mImageValues = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // A copy is returned, so editing it does not change what is shown until it is passed back
        // through setImages.
        return new ArrayList<>(mImageValues);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while below the limit: with a limit of 9 and 3 images
        // there are 4 items, with the tile at position 3, and with 9 images there are 9 items and
        // no tile.
        return mImageValues.size() < maxImgCount ? mImageValues.size() + 1 : mImageValues.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_image_picker, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        // Positions below the image count are thumbnails, and the only other position is the add
        // tile.
        if (position < mImageValues.size()) {
            // All three visibilities are set on every bind, because a holder can move between a
            // thumbnail and the add tile when it is recycled.
            holder.iv_img.setVisibility(View.VISIBLE);
            holder.tv_add.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mImageValues.get(position).path).into(holder.iv_img);
        } else {
            holder.iv_img.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * An inner, non-static class, so its click handlers can read the adapter's listener and image
     * list.
     */
    class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_img;
        private final View tv_add;
        private final View tv_delete;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    // The position is read when the click happens, so it is current even if items
                    // moved since the bind.
                    int position = getAdapterPosition();
                    // Maps the add tile to -1: with 3 images, tapping position 3 reports -1, and
                    // tapping position 1 reports 1.
                    listener.onItemClick(v, position < mImageValues.size() ? position : -1);
                }
            });
            // The delete button is visible only on thumbnails, so the position it reports is an
            // index into the image list.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemDeleteClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
