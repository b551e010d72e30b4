/*
 * selectIndex is the only selection state. onBindViewHolder marks a row selected when its position
 * matches, and the holder's click listener moves selectIndex, rebinds the old and new rows, then
 * reports the new position. Rows come from BaseAdapter's getData().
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
import com.quatato.xmini.data.bean.StickerClassifyDo;
import com.quatato.xmini.utils.GlideUtil;
import com.quatato.xmini.widget.RoundishImageView;

/**
 * Horizontal menu of the user's sticker packs (icon and name), one selected at a time; a tap on
 * another pack selects it and reports its position.
 */
public class StickerMenuAdapter extends BaseAdapter<StickerMenuAdapter.MenuHolder, StickerClassifyDo> {

    /**
     * Starts at 0, so the first pack shows as selected before any tap.
     */
    private int selectIndex = 0;
    private MenuCallback callback;

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_sticker_menu, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        StickerClassifyDo data = getData().get(position);
        // Sets the row's selected state, which selector drawables in the item layout can react to.
        holder.itemView.setSelected(selectIndex == position);
        holder.tvTitle.setText(data.getName());
        GlideUtil.INSTANCE.show(data.getIcon(), holder.rivBg);
    }

    public class MenuHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;
        TextView tvTitle;

        public MenuHolder(View view) {
            super(view);
            rivBg = view.findViewById(R.id.riv_bg);
            tvTitle = view.findViewById(R.id.tv_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    // getLayoutPosition is negative while the row has no position, for example
                    // while it is being removed. Tapping the pack that is already selected does
                    // nothing and sends no callback.
                    if (layoutPosition < 0 || layoutPosition == selectIndex) {
                        return;
                    }
                    int oldPosition = selectIndex;
                    selectIndex = layoutPosition;
                    // Both rows are rebound so one loses the highlight and the other gains it. For
                    // example, with selectIndex 0, tapping row 3 rebinds rows 0 and 3.
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(selectIndex);
                    // The callback is optional; without it the selection still moves.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(layoutPosition);
                    }
                }
            });
        }
    }

    public interface MenuCallback {

        void onClick(int position);
    }
}
