/*
 * Shows sticker items as image tiles, one row per ItemInfoDo with no header row. Each tile loads
 * the item's getItemUrl value instead of its preview. A tap passes the item under the tile to
 * StickerCallback.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.utils.GlideUtil;
import com.quatato.xmini.widget.RoundishImageView;

public class HandbookStickerAdapter extends BaseAdapter<HandbookStickerAdapter.HBStickerHolder, ItemInfoDo> {

    private StickerCallback callback;

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public HBStickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the adapter_edit_sticker layout with the thumbnails in HandbookCutAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_sticker, parent, false);
        return new HBStickerHolder(view);
    }

    @Override
    public void onBindViewHolder(HBStickerHolder holder, int position) {
        ItemInfoDo iid = getData().get(position);
        // Loads getItemUrl, unlike the paint and background lists, which load getItemPreview.
        GlideUtil.INSTANCE.show(iid.getItemUrl(), holder.rivBg);
    }

    public class HBStickerHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;

        public HBStickerHolder(View view) {
            super(view);
            rivBg = view.findViewById(R.id.riv_bg);
            rivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A negative position means the row is detached from the adapter, so the tap
                    // is ignored.
                    if (position < 0) {
                        return;
                    }
                    // Read at tap time from the holder's current position, so inserts or removals
                    // since binding do not send the wrong item.
                    ItemInfoDo iid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onStickerClick(iid);
                    }
                }
            });
        }
    }

    public interface StickerCallback {

        void onStickerClick(ItemInfoDo iid);
    }
}
