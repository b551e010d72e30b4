/*
 * Callbacks for the sticker menu: showing it, switching the menu by position, opening the store,
 * picking a sticker along with its classification, and asking for more stickers.
 */
package com.quatato.xmini.listener;

import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.data.bean.StickerClassifyDo;

public interface EditMenuStickerListener {
    void onShow();

    void onMenuClick(int position);

    void onStoreClick();

    void onStickerClick(StickerClassifyDo classifyDo, ItemInfoDo itemInfoDo);

    void onStickerLoadMore();
}
