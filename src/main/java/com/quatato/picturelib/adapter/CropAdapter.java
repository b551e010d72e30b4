/*
 * Lists PhotoBean entries as crop choices in a RecyclerView, with one row drawn as selected. Row 0
 * always shows a text label on a fixed background and never reads its entry's getRid(); the other
 * rows show that drawable resource. A tap stores the row as selectIndex, reports the index to the
 * listener and then redraws every row. The constructor keeps the caller's list itself, so changes
 * the caller makes appear after the next notify call.
 */
package com.quatato.picturelib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.picturelib.R;
import com.quatato.picturelib.entity.PhotoBean;

import java.util.ArrayList;

public class CropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<PhotoBean> photoPaths;
    /**
     * Starts at 0, so the label row is drawn as selected before any tap.
     */
    private int selectIndex = 0;

    static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;

    public CropAdapter( Context mContext, ArrayList<PhotoBean> photoPaths ) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from( mContext );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.clip_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof PhotoViewHolder) {
            PhotoViewHolder holder = (PhotoViewHolder) holder1;
            if (position == 0) {
                holder.tvText.setVisibility( View.VISIBLE );
                holder.ivPhoto.setBackgroundResource( R.drawable.image_r12_bg );
                // A recycled holder may still show a resource from another row, so row 0 clears
                // the image.
                holder.ivPhoto.setImageBitmap( null );

            } else {
                holder.tvText.setVisibility( View.GONE );
                // The background is reset because a recycled holder may still carry the rounded
                // background set for row 0.
                holder.ivPhoto.setBackgroundColor( ContextCompat.getColor( mContext, R.color.clip_item_tr ) );
                holder.ivPhoto.setImageResource( photoPaths.get( position ).getRid() );
            }

            holder.rlLayout.setSelected( selectIndex == position );
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlLayout;
        private ImageView ivPhoto;
        private TextView tvText;
        public PhotoViewHolder(View view) {
            super(view);
            rlLayout = view.findViewById( R.id.rl_layout );
            ivPhoto = view.findViewById( R.id.iv_photo );
            tvText = view.findViewById( R.id.tv_text );
            rlLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is negative (NO_POSITION) while the holder is not laid
                    // out, and such taps are ignored.
                    int index = getLayoutPosition();
                    if (index < 0) return ;
                    selectIndex = index;
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick( index );
                    }
                    // A full refresh is needed because the previously selected index is not kept,
                    // so its row could not be unselected on its own.
                    notifyDataSetChanged();
                }
            } );
        }
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
