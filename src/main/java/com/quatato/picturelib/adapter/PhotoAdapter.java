/*
 * Shows picked photos from file paths, each loaded with Glide at a 70dp square, followed by an add
 * tile, with at most MAX rows in total. The adapter copies entries into its own list, and
 * selectIndex marks the selected photo. A photo tap selects it and passes it to
 * PhotoCallback.onClick. A delete tap removes the entry, shifts selectIndex and refreshes every
 * row. The add tile calls onAdd. The callback may be left unset, because each call checks it for
 * null first.
 */
package com.quatato.picturelib.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quatato.picturelib.R;
import com.quatato.picturelib.entity.PhotoBean;
import com.quatato.picturelib.utils.AndroidLifecycleUtils;
import com.quatato.picturelib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PhotoBean> photoPaths = new ArrayList<>();
    private int selectIndex = 0;
    /**
     * Caps the rows, add tile included. With 4 photos there are 4 photo rows plus the add tile.
     * With 5 or more photos only the first 5 are shown and there is no add tile.
     */
    public static final int MAX = 5;

    private PhotoCallback callback;

    static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;

    private int width;

    public PhotoAdapter(Context mContext) {
        this.mContext = mContext;
        // Pixel size passed to Glide's override, so each image is decoded at the thumbnail size
        // instead of full size.
        width = StringUtils.dp2px( mContext, 70.0F );
    }

    /**
     * Replaces the contents of the adapter's own list but keeps selectIndex. If the new list is
     * shorter, getSelectPhoto returns null.
     */
    public void setPhotoPaths(List<PhotoBean> photoPaths) {
        this.photoPaths.clear();
        this.photoPaths.addAll( photoPaths );
        notifyDataSetChanged();
    }

    /**
     * Photos appended past the fifth stay in the list but get no row.
     */
    public void addPhotos(List<PhotoBean> photoPaths) {
        this.photoPaths.addAll( photoPaths );
        notifyDataSetChanged();
    }

    public List<PhotoBean> getPhotoPaths() {
        return photoPaths;
    }

    public String getSelectPhotoPath() {
        PhotoBean photo = getSelectPhoto();
        return photo == null ? null : photo.getPath();
    }

    public void setSelectPhotoPath(String path) {
        // Requires selectIndex to be below the list size, or List.get throws
        // IndexOutOfBoundsException.
        photoPaths.get( selectIndex ).setPath( path );
        notifyItemChanged( selectIndex );
    }

    public PhotoBean getSelectPhoto() {
        // Covers an empty list or a selection left past the end, as after setPhotoPaths with a
        // shorter list.
        if (selectIndex < photoPaths.size()) {
            return photoPaths.get( selectIndex );
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        if (viewType == TYPE_ADD) {
            itemView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_add, parent, false );
            holder = new AddViewHolder( itemView );
        } else {
            itemView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.picker_item_photo, parent, false );
            holder = new PhotoViewHolder( itemView );
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof PhotoViewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) holder1;
            PhotoBean photoBean = photoPaths.get( position );
            holder.rlLayout.setSelected( selectIndex == position );
            // new File throws NullPointerException on a null path, so every bound entry needs a
            // path.
            Uri mUri = Uri.fromFile( new File( photoBean.getPath() ) );
            if (AndroidLifecycleUtils.canLoadImage( holder.ivPhoto.getContext() )) {
                RequestBuilder builder = Glide.with( mContext )
                        .load( mUri );
                ((RequestBuilder) builder.override( width, width ))
                        .into( holder.ivPhoto );
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 photos, getItemCount is 4 and position 3 equals the size, so it is the
        // add tile. With 5 photos, no position reaches 5, so every row is a photo.
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the add tile, and the total is then capped: 3 photos give 4
        // rows and 7 photos give 5.
        int count = photoPaths.size() + 1;
        return count > MAX ? MAX : count;
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAdd;

        public AddViewHolder(View view) {
            super( view );
            ivAdd = view.findViewById( R.id.iv_add );
            ivAdd.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onAdd();
                    }
                }
            } );
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlLayout;
        private ImageView ivPhoto;
        private View ivDelete;

        public PhotoViewHolder(View view) {
            super( view );
            rlLayout = view.findViewById( R.id.rl_layout );
            ivPhoto = view.findViewById( R.id.iv_photo );
            ivDelete = view.findViewById( R.id.iv_delete );
            ivPhoto.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = getLayoutPosition();
                    if(index < 0) return;
                    selectIndex = index;
                    PhotoBean path = photoPaths.get( index );
                    if(callback != null) {
                        callback.onClick( path );
                    }
                    // The old selected row is not tracked, so the whole list is redrawn to clear
                    // its highlight.
                    notifyDataSetChanged();
                }
            } );
            ivDelete.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = getLayoutPosition();
                    if(index < 0) return;
                    // When the selected photo is deleted, the selection moves to the previous
                    // photo, or stays at 0. Example: A, B, C with C selected gives index 1 and
                    // reports B. With A selected, index 0 stays and reports B, which now sits
                    // there.
                    if(index == selectIndex) {
                        photoPaths.remove(index);
                        if(photoPaths.size() == 0) {
                            if(callback != null) {
                                // null 表示最后一张图片没有了
                                callback.onItemDel( null );
                            }
                        }else {
                            if(selectIndex > 0) {
                                selectIndex --;
                            }
                            if(callback != null) {
                                callback.onItemDel( photoPaths.get( selectIndex ) );
                            }
                        }
                        notifyDataSetChanged();
                    }else {
                        // Deleting a photo that is not selected triggers no callback, because the
                        // selected photo stays the same.
                        photoPaths.remove( index );
                        // 删除选中项之前的图片时，选中下标随之前移
                        if(index < selectIndex) {
                            selectIndex --;
                        }
                        // A full refresh is used because the row count may stay the same when
                        // the add tile or a hidden photo takes the freed row.
                        notifyDataSetChanged();
                    }
                }
            } );
        }
    }

    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }

    /**
     * onItemDel receives the photo selected after a delete of the selected photo, onClick receives
     * the tapped photo, and onAdd has no argument.
     */
    public interface PhotoCallback {
        void onItemDel(PhotoBean bean);

        void onClick(PhotoBean bean);

        void onAdd();
    }
}
