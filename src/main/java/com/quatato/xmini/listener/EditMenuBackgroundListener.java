/*
 * Callbacks for the background menu: showing it, switching the menu by position, opening the
 * store, and picking an item, a color or a custom background.
 */
package com.quatato.xmini.listener;

import com.quatato.xmini.data.bean.ItemInfoDo;

public interface EditMenuBackgroundListener {
    void onShow();

    void onMenuClick(int position);

    void onStoreClick();

    void onBackgroundClick(ItemInfoDo itemInfoDo);

    void onColorBgClick();

    void onCustomBgClick();
}
