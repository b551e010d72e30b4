/*
 * Shows paint items as preview images, one row per ItemInfoDo with a single view type. GlideUtil
 * loads each preview on bind, and a tap passes the row's item to PaintCallback. With no callback
 * set, taps do nothing.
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

public class HandbookPaintAdapter extends BaseAdapter<HandbookPaintAdapter.HBPaintHolder, ItemInfoDo> {

    /**
     * Optional receiver of taps, checked for null on each click.
     */
    private PaintCallback callback;

    public void setCallback(PaintCallback callback) {
        this.callback = callback;
    }

    @Override
    public HBPaintHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_paint, parent, false);
        return new HBPaintHolder(view);
    }

    @Override
    public void onBindViewHolder(HBPaintHolder holder, int position) {
        ItemInfoDo iid = getData().get(position);
        // Loads the item's preview image, the same field the background and font lists show.
        GlideUtil.INSTANCE.show(iid.getItemPreview(), holder.rivBg);
    }

    public class HBPaintHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;

        public HBPaintHolder(View view) {
            super(view);
            rivBg = view.findViewById(R.id.riv_bg);
            rivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Negative while the row has no adapter position, for example during removal;
                    // the tap is dropped then.
                    if (position < 0) {
                        return;
                    }
                    // Looked up at tap time, not captured at bind, so the item matches the row's
                    // current position.
                    ItemInfoDo iid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onPaintClick(iid);
                    }
                }
            });
        }
    }

    public interface PaintCallback {

        void onPaintClick(ItemInfoDo iid);
    }
}
