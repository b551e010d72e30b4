/*
 * Bottom panel for choosing a page background, with a vertical class menu beside a three-column
 * grid of backgrounds, both filled by the caller. Classes come in through setClassifyData and
 * backgrounds through setBackgroundData. User choices go out through EditMenuBackgroundListener,
 * and the base class supplies the open, close and expand behaviour. Each grid pick closes the
 * panel before it is reported, while menu and store clicks leave it open.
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
import com.quatato.xmini.data.bean.UserItemClassifyDo;
import com.quatato.xmini.listener.EditMenuBackgroundListener;
import com.quatato.xmini.ui.edit.adapter.CurrencyMenuAdapter;
import com.quatato.xmini.ui.edit.adapter.HandbookBackgroundAdapter;
import com.quatato.xmini.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontBackgroundView extends EditFrontBaseView {
    RecyclerView rvMenu, rvBackground;
    RelativeLayout rlBackground;
    LinearLayout editStickerLayout;
    ImageView editStoreUn;
    HandbookBackgroundAdapter backgroundAdapter;
    CurrencyMenuAdapter menuAdapter;


    /**
     * Null until setListener is called; every callback below checks it first, so clicks before
     * then are dropped.
     */
    private EditMenuBackgroundListener listener;

    public EditFrontBackgroundView(Context context) {
        super(context);
    }

    public void setListener(EditMenuBackgroundListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once, from the task the base constructor posts, or from setClassifyData or
     * setBackgroundData when data arrives first. Until then the views and adapters below are null.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        editStoreUn = findViewById(R.id.edit_store_un);
        editStickerLayout = findViewById(R.id.edit_sticker_layout);
        rvBackground = findViewById(R.id.rv_background);
        rvMenu = findViewById(R.id.rv_menu);
        rlBackground = findViewById(R.id.rl_background);
        backgroundAdapter = new HandbookBackgroundAdapter();
        backgroundAdapter.setCallback(new HandbookBackgroundAdapter.BackgroundCallback() {
            @Override
            public void onColorBgClick() {
                // Dismissing before the listener runs means a listener that opens this or another
                // panel is not hidden again by the dismiss.
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onColorBgClick();
                }
            }

            @Override
            public void onCustomBgClick() {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onCustomBgClick();
                }
            }

            @Override
            public void onBackgroundClick(ItemInfoDo data) {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onBackgroundClick(data);
                }
            }
        });
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvBackground.setAdapter(backgroundAdapter);
        menuAdapter = new CurrencyMenuAdapter();
        menuAdapter.setCallback(new CurrencyMenuAdapter.MenuCallback() {

            @Override
            public void onClick(int pos) {
                // Only the id of the tapped class goes out; the grid itself does not change here
                // until new items come back through setBackgroundData.
                rvMenu.smoothScrollToPosition(pos);
                UserItemClassifyDo data = menuAdapter.getData().get(pos);
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onMenuClick(data.getId());
                }
            }
        });
        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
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

    /**
     * Returns the store entry layout, which is null until onCreate has run.
     */
    @Override
    public View getStoreView() {
        return editStickerLayout;
    }

    /**
     * The base class calls this when the opening spring animation ends, so the listener hears
     * about a panel that is fully in place.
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
        return R.layout.widget_edit_front_currency;
    }

    /**
     * Hands the classes straight to the menu adapter, replacing what it showed before.
     */
    public void setClassifyData(List<UserItemClassifyDo> data) {
        ensureCreated();
        menuAdapter.setData(data);
    }

    public void setBackgroundData(List<ItemInfoDo> data) {
        ensureCreated();
        // A blank ItemInfoDo is inserted into the caller's own list, so that list must accept add.
        // For 9 backgrounds the adapter then holds 10 items, with the real ones at positions 1 to
        // 9.
        data.add(0, new ItemInfoDo());
        backgroundAdapter.setData(data);
    }

}
