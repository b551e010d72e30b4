/*
 * Presents a palette of colour swatches, one row per EditColorBean, with a single selected swatch
 * that starts at the first entry. Each bind paints the swatch's background with the bean's colour
 * string. A tap reports the colour string to ColorCallback, then moves the selection and redraws
 * the whole list. getSelectColor lets the owner read the current choice at any time.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.EditColorBean;

public class HandbookColorAdapter extends BaseAdapter<HandbookColorAdapter.ColorHolder, EditColorBean> {

    private int selectIndex = 0;
    private ColorCallback callback;

    public void setCallback(ColorCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the colour string at selectIndex, or "#000000" when the list is not longer than that
     * index; for example, an empty list gives black.
     */
    public String getSelectColor() {
        if (getData().size() > selectIndex) {
            return getData().get(selectIndex).getColor();
        }
        return "#000000";
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_color, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        holder.rlColor.setSelected(selectIndex == position);
        // The cast requires the swatch background in adapter_edit_color to be a GradientDrawable;
        // any other drawable throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.ivColor.getBackground();
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot read.
        gradientDrawable.setColor(Color.parseColor(getData().get(position).getColor()));
    }

    public class ColorHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlColor;
        ImageView ivColor;

        public ColorHolder(View view) {
            super(view);
            rlColor = view.findViewById(R.id.rl_color);
            ivColor = view.findViewById(R.id.iv_color);
            rlColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) {
                        return;
                    }
                    EditColorBean color = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // The callback runs before selectIndex changes, so a getSelectColor call
                        // inside it still returns the old colour. Re-tapping the selected swatch
                        // also triggers it.
                        callback.onSelectColor(color.getColor());
                    }
                    selectIndex = layoutPosition;
                    // A full redraw clears the old highlight without needing its index.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface ColorCallback {

        void onSelectColor(String color);
    }
}
