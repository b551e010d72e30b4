/*
 * Panel for choosing stickers, with a horizontal, paged menu of sticker classes and a four-column
 * sticker grid. A menu tap records the tapped class and reports its id. A sticker tap closes the
 * panel and reports the sticker together with that recorded class. setClassifyData either replaces
 * or appends class pages and decides whether scrolling the menu may request the next page.
 * setStickerList fills the grid but, unlike setClassifyData, does not create the views first.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.data.bean.StickerClassifyDo;
import com.quatato.xmini.listener.EditMenuStickerListener;
import com.quatato.xmini.ui.edit.HorizontalLoadMoreListener;
import com.quatato.xmini.ui.edit.adapter.HandbookStickerAdapter;
import com.quatato.xmini.ui.edit.adapter.StickerMenuAdapter;
import com.quatato.xmini.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontStickerView extends EditFrontBaseView {
    RecyclerView rvMenu, rvBackground;
    RelativeLayout rlBackground;
    LinearLayout editStickerLayout;
    ImageView editStoreUn;
    HandbookStickerAdapter stickerAdapter;
    StickerMenuAdapter menuAdapter;
    /**
     * Null until setListener is called; every callback and the load-more trigger check it first.
     */
    private EditMenuStickerListener listener;
    /**
     * Class from the last menu tap; it stays null until the first tap, so a sticker picked before
     * then is reported with a null class.
     */
    StickerClassifyDo classifyDo;
    /**
     * Gates load-more requests from the menu scroll. It is cleared when an appended page comes
     * back empty or flagged as the last page and set again on refresh.
     */
    private boolean isLoadMore = true;

    public EditFrontStickerView(Context context) {
        super(context);
    }

    public void setListener(EditMenuStickerListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        editStoreUn = findViewById(R.id.edit_store_un);
        editStickerLayout = findViewById(R.id.edit_sticker_layout);
        rvBackground = findViewById(R.id.rv_background);
        rvMenu = findViewById(R.id.rv_menu);
        rlBackground = findViewById(R.id.rl_background);
        stickerAdapter = new HandbookStickerAdapter();
        stickerAdapter.setCallback(new HandbookStickerAdapter.StickerCallback() {

            @Override
            public void onStickerClick(ItemInfoDo data) {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onStickerClick(classifyDo, data);
                }
            }

        });
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvBackground.setAdapter(stickerAdapter);
        menuAdapter = new StickerMenuAdapter();
        menuAdapter.setCallback(new StickerMenuAdapter.MenuCallback() {
            @Override
            public void onClick(int pos) {
                rvMenu.smoothScrollToPosition(pos);
                // The class is read from the adapter at the tapped position, so classes from
                // appended pages are included.
                StickerClassifyDo data = menuAdapter.getData().get(pos);
                classifyDo = data;
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onMenuClick(data.getId());
                }
            }
        });
        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Load-more fires only while isLoadMore is true, so after an empty or last page the menu
        // stops asking until a refresh.
        rvMenu.setOnScrollListener(new HorizontalLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ObjectUtil.isNotNull(listener) && isLoadMore) {
                    listener.onStickerLoadMore();
                }
            }
        });
        rvMenu.setAdapter(menuAdapter);

        editStickerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onStoreClick();
                }
            }
        });
    }

    @Override
    public View getStoreView() {
        return editStickerLayout;
    }

    /**
     * Invoked by the base class when the opening spring animation ends.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (ObjectUtil.isNotNull(listener)) {
            listener.onShow();
        }
    }


    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_sticker;
    }

    /**
     * Refresh with isLast true still leaves isLoadMore true, because the first check applies only
     * when not refreshing. An appended page of 5 classes with isLast false adds them and keeps
     * load-more on. An appended page of 5 with isLast true adds them and turns it off. An empty or
     * null appended page also turns it off.
     */
    public void setClassifyData(List<StickerClassifyDo> data, boolean isRefresh, boolean isLast) {
        ensureCreated();
        if (!isRefresh && isLast) {
            isLoadMore = false;
        }
        if (isRefresh) {
            isLoadMore = true;
            // A null refresh keeps the previous classes on screen but still re-enables load-more.
            if (ObjectUtil.isNotNull(data)) {
                menuAdapter.setData(data);
            }
        } else {
            if (ObjectUtil.isNotEmpty(data)) {
                menuAdapter.addData(data);
            } else {
                isLoadMore = false;
            }
        }
    }


    /**
     * Throws if called before onCreate, because it skips ensureCreated and stickerAdapter is still
     * null at that point.
     */
    public void setStickerList(List<ItemInfoDo> data) {
        stickerAdapter.setData(data);
    }
}
