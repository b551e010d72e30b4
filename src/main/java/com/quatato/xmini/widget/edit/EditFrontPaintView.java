/*
 * Panel for choosing a paint item, with a vertical class menu beside a two-column grid of paints.
 * It is wired like the background panel but adds no blank leading grid item. Menu taps report the
 * class id to EditMenuPaintListener, and the caller supplies classes through setClassifyData and
 * paints through setPaintList. A paint pick closes the panel and then reports the item, while menu
 * and store taps leave it open.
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
import com.quatato.xmini.listener.EditMenuPaintListener;
import com.quatato.xmini.ui.edit.adapter.CurrencyMenuAdapter;
import com.quatato.xmini.ui.edit.adapter.HandbookPaintAdapter;
import com.quatato.xmini.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontPaintView extends EditFrontBaseView {
    RecyclerView rvMenu, rvBackground;
    RelativeLayout rlBackground;
    LinearLayout editStickerLayout;
    ImageView editStoreUn;
    HandbookPaintAdapter paintAdapter;
    CurrencyMenuAdapter menuAdapter;


    /**
     * Null until setListener is called; each callback checks it first, so events before then are
     * lost.
     */
    private EditMenuPaintListener listener;

    public EditFrontPaintView(Context context) {
        super(context);
    }

    public void setListener(EditMenuPaintListener listener) {
        this.listener = listener;
    }

    /**
     * Runs once, from the base view's posted task, or from setClassifyData when the classes arrive
     * first. setPaintList called before this would throw, because the adapters are still null.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        editStoreUn = findViewById(R.id.edit_store_un);
        editStickerLayout = findViewById(R.id.edit_sticker_layout);
        rvBackground = findViewById(R.id.rv_background);
        rvMenu = findViewById(R.id.rv_menu);
        rlBackground = findViewById(R.id.rl_background);
        paintAdapter = new HandbookPaintAdapter();
        paintAdapter.setCallback(new HandbookPaintAdapter.PaintCallback() {
            @Override
            public void onPaintClick(ItemInfoDo data) {
                // Dismissing first means a listener that opens this or another panel is not hidden
                // afterwards.
                dismissView();
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onPaintClick(data);
                }
            }
        });
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvBackground.setAdapter(paintAdapter);
        menuAdapter = new CurrencyMenuAdapter();
        menuAdapter.setCallback(new CurrencyMenuAdapter.MenuCallback() {
            @Override
            public void onClick(int pos) {
                // The id is read from the adapter's current data at the tapped position, so it
                // reflects the most recent setClassifyData.
                rvMenu.smoothScrollToPosition(pos);
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onMenuClick(menuAdapter.getData().get(pos).getId());
                }
            }
        });


        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();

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
     * Runs when the base spring animation ends, so the listener hears about a fully opened panel.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (ObjectUtil.isNotNull(listener)) {
            listener.onShow();
        }
    }


    /**
     * Uses the same layout as the background panel, which is why both look up the same view ids in
     * onCreate.
     */
    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_currency;
    }

    public void setClassifyData(List<UserItemClassifyDo> data) {
        ensureCreated();
        menuAdapter.setData(data);
    }

    /**
     * The paints go to the grid as given, with no blank item at position 0 like the background
     * panel adds.
     */
    public void setPaintList(List<ItemInfoDo> data) {
        paintAdapter.setData(data);
    }

}
