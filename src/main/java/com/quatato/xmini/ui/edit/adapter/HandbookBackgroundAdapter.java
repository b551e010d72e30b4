/*
 * Lists handbook backgrounds with a fixed header row at position 0 and image tiles after it. The
 * header offers two actions, plain colour and custom background. Each tile loads the item's
 * preview image and passes the tapped ItemInfoDo to the BackgroundCallback. Rows index straight
 * into the data list, so the item at data index 0 is never drawn or reported as a tile.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.utils.GlideUtil;
import com.quatato.xmini.widget.RoundishImageView;

public class HandbookBackgroundAdapter extends BaseAdapter<RecyclerView.ViewHolder, ItemInfoDo> {

    /**
     * Receives all three kinds of tap. It may be left unset, in which case taps are ignored.
     */
    private BackgroundCallback callback;

    public void setCallback(BackgroundCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 marks the header row (see getItemViewType); any other type builds an image
        // tile.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_background_first, parent, false);
            return new HBFirstBgHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_background, parent, false);
            return new HBBackgroundHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only tiles have data to bind; the header's content comes entirely from its layout.
        if (holder instanceof HBBackgroundHolder) {
            HBBackgroundHolder hbBgHolder = (HBBackgroundHolder) holder;
            // position indexes the data list directly, with no offset for the header; for example,
            // the tile at position 3 shows data item 3.
            ItemInfoDo iid = getData().get(position);
            GlideUtil.INSTANCE.show(iid.getItemPreview(), hbBgHolder.ivBg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever item sits at data index 0.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public class HBBackgroundHolder extends RecyclerView.ViewHolder {

        RoundishImageView ivBg;

        public HBBackgroundHolder(View view) {
            super(view);
            ivBg = view.findViewById(R.id.iv_bg);
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) {
                        return;
                    }
                    if (ObjectUtil.isNotNull(callback)) {
                        // Passes the item under this tile, looked up by the same unshifted index
                        // used when binding.
                        callback.onBackgroundClick(getData().get(layoutPosition));
                    }
                }
            });
        }
    }

    public class HBFirstBgHolder extends RecyclerView.ViewHolder {

        LinearLayout llColorBg;
        LinearLayout llCustomBg;

        public HBFirstBgHolder(View view) {
            super(view);
            llColorBg = view.findViewById(R.id.ll_color_bg);
            llCustomBg = view.findViewById(R.id.ll_custom_bg);
            llColorBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header taps carry no item, but they still drop clicks made while the holder
                    // has no position.
                    if (getLayoutPosition() < 0) {
                        return;
                    }
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onColorBgClick();
                    }
                }
            });
            llCustomBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getLayoutPosition() < 0) {
                        return;
                    }
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onCustomBgClick();
                    }
                }
            });
        }
    }

    public interface BackgroundCallback {

        void onColorBgClick();

        void onCustomBgClick();

        void onBackgroundClick(ItemInfoDo itemInfoDo);
    }
}
