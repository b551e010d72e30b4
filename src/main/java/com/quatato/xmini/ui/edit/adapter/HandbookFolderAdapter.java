/*
 * Lists handbook folders through data binding, marking one row with a select icon. The owner can
 * set the marked row with setSelectIndex. A tap moves the mark only for folders whose id is
 * positive, while every tapped folder is passed to FolderCallback. Both paths redraw the whole
 * list.
 */
package com.quatato.xmini.ui.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.HandbookFolderDo;
import com.quatato.xmini.databinding.AdapterHandbookFolderBinding;

public class HandbookFolderAdapter extends BaseAdapter<HandbookFolderAdapter.FolderHolder, HandbookFolderDo> {

    /**
     * Package-private, unlike the selection index, so code in this package can assign it without
     * setCallback.
     */
    FolderCallback callback;
    private int selectIndex = 0;

    public void setCallback(FolderCallback callback) {
        this.callback = callback;
    }

    /**
     * There is no bounds check; an index outside the data leaves every row showing the unselected
     * icon.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_handbook_folder, parent, false);
        return new FolderHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        HandbookFolderDo hfd = getData().get(position);
        holder.folderBinding.setBookInfo(hfd);
        // Applies the new bookInfo immediately, so a recycled row does not show the previous
        // folder for a frame.
        holder.folderBinding.executePendingBindings();
        if (selectIndex == position) {
            holder.folderBinding.ivSelect.setImageResource(R.drawable.mini_login_select);
        } else {
            holder.folderBinding.ivSelect.setImageResource(R.drawable.mini_login_unselect);
        }
    }

    public class FolderHolder extends RecyclerView.ViewHolder {

        AdapterHandbookFolderBinding folderBinding;

        public FolderHolder(View view) {
            super(view);
            // Binds from the child with id root, whose generated binding field is used below for
            // the click listener.
            folderBinding = DataBindingUtil.bind(view.findViewById(R.id.root));
            folderBinding.root.setOnClickListener(v -> {
                int position = getLayoutPosition();
                if (position < 0) {
                    return;
                }
                HandbookFolderDo hfd = getData().get(position);
                // Folders with id 0 or below are reported but never marked. For example, with row
                // 1 marked, tapping row 3 whose id is 0 keeps row 1 marked and still calls
                // onFolderClick.
                if (hfd.getId() > 0) {
                    selectIndex = position;
                    notifyDataSetChanged();
                }
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onFolderClick(hfd);
                }
            });
        }
    }

    public interface FolderCallback {

        void onFolderClick(HandbookFolderDo item);
    }
}
