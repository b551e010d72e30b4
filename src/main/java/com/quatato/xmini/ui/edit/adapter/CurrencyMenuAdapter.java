/*
 * Shows a list of category names in which one row is marked selected, starting with the first.
 * Tapping another row moves the mark, redraws only the old and new rows, and reports the new index
 * to the registered MenuCallback. Tapping the row that is already marked does nothing.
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
import com.quatato.xmini.data.bean.UserItemClassifyDo;

public class CurrencyMenuAdapter extends BaseAdapter<CurrencyMenuAdapter.MenuHolder, UserItemClassifyDo> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is marked before any tap.
     */
    private int selectIndex = 0;
    private MenuCallback callback;

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_menu, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        UserItemClassifyDo uicd = getData().get(position);
        // Selected state is set on every bind because a recycled holder keeps the state of the row
        // it showed before.
        holder.tvTitle.setSelected(selectIndex == position);
        holder.tvTitle.setText(uicd.getName());
    }

    public class MenuHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public MenuHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    // getLayoutPosition is negative while the holder has no position, for example
                    // during removal, so the tap is dropped.
                    if (layoutPosition < 0) {
                        return;
                    }
                    // Example: with row 0 marked, tapping row 2 sets selectIndex to 2, rebinds
                    // rows 0 and 2, then calls back with 2.
                    if (layoutPosition != selectIndex) {
                        int oldPosition = selectIndex;
                        selectIndex = layoutPosition;
                        notifyItemChanged(oldPosition);
                        notifyItemChanged(selectIndex);
                        if (ObjectUtil.isNotNull(callback)) {
                            callback.onClick(layoutPosition);
                        }
                    }
                }
            });
        }
    }

    public interface MenuCallback {

        void onClick(int position);
    }
}
