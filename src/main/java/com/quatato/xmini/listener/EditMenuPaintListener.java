/*
 * Callbacks for the paint menu: showing it, switching the menu by position, opening the store and
 * picking a paint item.
 */
package com.quatato.xmini.listener;

import com.quatato.xmini.data.bean.ItemInfoDo;

public interface EditMenuPaintListener {
    void onShow();

    void onMenuClick(int position);

    void onStoreClick();

    void onPaintClick(ItemInfoDo itemInfoDo);
}
