/*
 * Binds photos to square grid tiles and keeps the checked paths in selectedPhotos, seeded from the
 * caller's paths. A tap works out whether the photo is checked and what the count would become,
 * then asks the listener. The state flips only if the listener agrees or none is set.
 * notifyItemChanged then rebinds the tile, which reads its checked state back from the list.
 */
package com.quatato.picturelib.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatato.picturelib.R;
import com.quatato.picturelib.entity.Photo;
import com.quatato.picturelib.event.OnPicCheckListener;
import com.quatato.picturelib.utils.AndroidLifecycleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid: one tile per photo; a tap checks or unchecks it after asking the
 * OnPicCheckListener. The checked paths are kept in tap order.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

    private final List<Photo> photos = new ArrayList<>();
    /**
     * Holds paths rather than Photo objects, so a seeded path matches any Photo with an equal
     * path.
     */
    private final List<String> selectedPhotos = new ArrayList<>();
    private OnPicCheckListener onPicCheckListener;
    private final int imageSize;

    public PhotoGridAdapter(Context context, List<String> originalPhotos, int column) {
        if (originalPhotos != null) {
            // Seeded paths count as checked even when no tile in the grid has them, so they add to
            // the count.
            selectedPhotos.addAll(originalPhotos);
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Tile edge in pixels, e.g. 1080 wide over 4 columns gives 270; a column count below 1 is
        // treated as 1.
        imageSize = width / Math.max(1, column);
    }

    public void setPhotos(List<Photo> photos) {
        this.photos.clear();
        // Copies the given list, so later changes to it do not reach the grid.
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * The live list of checked paths: a change to it shows after notifyDataSetChanged.
     */
    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setOnPicCheckListener(OnPicCheckListener onPicCheckListener) {
        this.onPicCheckListener = onPicCheckListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Photo photo = photos.get(position);
        // Read from selectedPhotos on every bind, so recycled views never carry another photo's
        // state.
        boolean checked = selectedPhotos.contains(photo.getPath());
        holder.vSelected.setSelected(checked);
        holder.ivPhoto.setSelected(checked);
        // Loading is skipped when canLoadImage returns false for the tile's context.
        if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
            // Decodes at the tile size, and centerCrop fills the square.
            Glide.with(holder.ivPhoto)
                    .load(Uri.fromFile(new File(photo.getPath())))
                    .override(imageSize, imageSize)
                    .centerCrop()
                    .into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivPhoto;
        private final View vSelected;

        public PhotoViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            vSelected = view.findViewById(R.id.v_selected);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is negative, e.g. while the item is being removed, so such taps are
                // ignored.
                if (position < 0) return;
                Photo photo = photos.get(position);
                boolean checked = selectedPhotos.contains(photo.getPath());
                // Count after the tap: with 3 checked, tapping an unchecked photo offers 4 and
                // tapping a checked one offers 2.
                int count = selectedPhotos.size() + (checked ? -1 : 1);
                // False from the listener cancels the change; with no listener every tap applies.
                if (onPicCheckListener != null && !onPicCheckListener.onItemCheck(position, photo, count)) {
                    return;
                }
                if (checked) {
                    selectedPhotos.remove(photo.getPath());
                } else {
                    // Appended, so the list keeps tap order.
                    selectedPhotos.add(photo.getPath());
                }
                // Only this tile is rebound, since no other tile's checked state changed.
                notifyItemChanged(position);
            });
        }
    }
}
