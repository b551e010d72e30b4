/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager is scrolled until its last item
 * is fully visible, at most once for each item count.
 */
package com.quatato.xmini.ui.edit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HorizontalLoadMoreListener extends RecyclerView.OnScrollListener {
    private int lastItemCount;
    private int lastPosition;
    private int itemCount;
    private LinearLayoutManager linearLayoutManager;

    public HorizontalLoadMoreListener() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            itemCount = linearLayoutManager.getItemCount();
            lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // lastItemCount holds the count at the last trigger. With 20 items, reaching position
            // 19 fires once. It fires again only after the adapter grows, for example to 30 items,
            // and position 29 is reached.
            if (lastItemCount != itemCount) {
                if (lastPosition == itemCount - 1) {
                    lastItemCount = itemCount;
                    onLoadMore();
                }
            }
        }
    }

    public abstract void onLoadMore();
}
