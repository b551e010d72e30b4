/*
 * Shows crop choices. Position 0 is a free-cut entry, and every later position is a thumbnail of a
 * local image file whose path is the data item. Tapping the free-cut entry calls onFreeCutClick,
 * and tapping a thumbnail passes its path to onPictureClick. Paths are read with the raw adapter
 * position, so the path at data index 0 is never shown as a thumbnail.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.widget.ProportionLayout;
import com.quatato.xmini.widget.RoundishImageView;

import java.io.File;

public class HandbookCutAdapter extends BaseAdapter<RecyclerView.ViewHolder, String> {

    private CutPictureCallback callback;

    public void setCallback(CutPictureCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1, used for positions after the first, builds a thumbnail holder with the sticker
        // tile layout; type 0 builds the free-cut entry.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_sticker, parent, false);
            return new HBStickerHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_free_cut, parent, false);
            return new FreeCutHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HBStickerHolder) {
            HBStickerHolder hbStickerHolder = (HBStickerHolder) holder;
            // Treated as a filesystem path, not a URL, and wrapped in a File for Glide.
            String path = getData().get(position);
            RequestOptions requestOptions = new RequestOptions();
            // Asks Glide to size the image to the view's current laid-out width and height.
            requestOptions.override(hbStickerHolder.rivBg.getWidth(), hbStickerHolder.rivBg.getHeight());
            Glide.with(hbStickerHolder.rivBg.getContext())
                    .load(new File(path))
                    .apply(requestOptions)
                    .into(hbStickerHolder.rivBg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The numbering is reversed from the other adapters here: 0 is the header type and 1 the
        // item type.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public class HBStickerHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;

        public HBStickerHolder(View view) {
            super(view);
            rivBg = view.findViewById(R.id.riv_bg);
            rivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) {
                        return;
                    }
                    // Read at tap time from the holder's current position, the same unshifted
                    // index used in binding.
                    String path = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onPictureClick(path);
                    }
                }
            });
        }
    }

    public class FreeCutHolder extends RecyclerView.ViewHolder {

        ProportionLayout plCut;

        public FreeCutHolder(View view) {
            super(view);
            plCut = view.findViewById(R.id.pl_cut);
            plCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no position check here because the entry carries no data, so the
                    // tap is forwarded as is.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFreeCutClick();
                    }
                }
            });
        }
    }

    public interface CutPictureCallback {

        void onFreeCutClick();

        void onPictureClick(String path);
    }
}
