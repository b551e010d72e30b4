/*
 * Lists fonts behind a fixed font-store entry. Position 0 opens the store through onAddFontClick,
 * and every later position shows a font's preview image and name. A font tap hands both the
 * ItemInfoDo and its adapter position to FontCallback, so the receiver can map back to the row.
 * Data is indexed with the raw adapter position, so the item at data index 0 is never shown as a
 * font.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.utils.GlideUtil;
import com.quatato.xmini.widget.ProportionLayout;
import com.quatato.xmini.widget.RoundishImageView;

public class HandbookFontAdapter extends BaseAdapter<RecyclerView.ViewHolder, ItemInfoDo> {

    private FontCallback callback;

    public void setCallback(FontCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the store entry, matching getItemViewType for position 0; every other type
        // builds a font row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_font_store, parent, false);
            return new HBFontStoreHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_font, parent, false);
            return new HBFontHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The store entry binds nothing; only font rows read from the data.
        if (holder instanceof HBFontHolder) {
            ItemInfoDo iid = getData().get(position);
            HBFontHolder hbFontHolder = (HBFontHolder) holder;
            GlideUtil.INSTANCE.show(iid.getItemPreview(), hbFontHolder.rivFont);
            // The name is set on each bind, so a recycled row shows the current font's name rather
            // than the last one it held.
            hbFontHolder.tvName.setText(iid.getItemName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public class HBFontHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivFont;
        TextView tvName;

        public HBFontHolder(View view) {
            super(view);
            rivFont = view.findViewById(R.id.riv_font);
            tvName = view.findViewById(R.id.tv_name);
            rivFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    ItemInfoDo iid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        // position is the layout position, which is also the data index because no
                        // header offset is applied.
                        callback.onFontClick(iid, position);
                    }
                }
            });
        }
    }

    public class HBFontStoreHolder extends RecyclerView.ViewHolder {

        ProportionLayout plFont;

        public HBFontStoreHolder(View view) {
            super(view);
            plFont = view.findViewById(R.id.pl_font);
            plFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fires without a position check, since the store entry is not tied to a data
                    // item.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onAddFontClick();
                    }
                }
            });
        }
    }

    public interface FontCallback {

        void onAddFontClick();

        void onFontClick(ItemInfoDo iid, int position);
    }
}
