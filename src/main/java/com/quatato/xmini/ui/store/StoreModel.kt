/*
 * Fetches store data through ApiRepository and publishes each response into a LiveData field that
 * the UI observes. Each fetch runs inside launch, and handleRequest gets a success block that
 * writes it.data into the matching field; no other outcome writes anything here. Both purchase
 * methods set buySuccess to true and then invoke the caller's Callback. BuyItem collects the sale
 * fields of a chosen store item or sticker group, together with its list position and item type.
 */
package com.quatato.xmini.ui.store

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig.ITEM_CLASSIFY
import com.quatato.xmini.data.bean.ClassInfosDto
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.listener.Callback

class StoreModel : BaseViewModel() {

    /**
     * Sent with every paged list request, so callers supply only the page index.
     */
    val pageSize = 20

    /**
     * Category tabs from getClassInfos, replaced whole on each successful response rather than
     * appended.
     */
    var tabList = MutableLiveData<List<ClassInfosDto>>()
    var stickerList = MutableLiveData<List<StickerClassifyDo>>()
    var brushList = MutableLiveData<List<ItemInfoDo>>()
    var fontList = MutableLiveData<List<ItemInfoDo>>()
    var bgList = MutableLiveData<List<ItemInfoDo>>()
    /**
     * Items inside one sticker group, loaded by getStickerItems for the given group id.
     */
    var stickerItems = MutableLiveData<List<ItemInfoDo>>()
    /**
     * Holds the entry picked for purchase; this model creates it but never reads it.
     */
    var buyItem = BuyItem()
    /**
     * Set to true after either purchase succeeds and never reset to false here, so a second
     * success posts the same value again.
     */
    var buySuccess = MutableLiveData<Boolean>()

    override fun start() {

    }

    fun getClassInfos() {
        launch({
            val result = ApiRepository.getClassInfos()
            handleRequest(result, {
                tabList.value = it.data
            })
        })
    }

    fun getStickerList(tag: Int, page: Int) {
        launch({
            val result = ApiRepository.getStickerList(tag, page, pageSize)
            handleRequest(result, {
                stickerList.value = it.data
            })
        })
    }

    /**
     * Any type other than the brush, font or background classify values leaves every list
     * unchanged. tag and page are passed through with pageSize.
     */
    fun getStoreItemList(type: Int, tag: Int, page: Int) {
        launch({
            val result = ApiRepository.getStoreItemList(type, tag, page, pageSize)
            handleRequest(result, {
                val list = it.data
                // the item type picks which list receives the result
                when (type) {
                    ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> {
                        brushList.value = list
                    }
                    ITEM_CLASSIFY.CLASSIFY_FONT.value -> {
                        fontList.value = list
                    }
                    ITEM_CLASSIFY.CLASSIFY_BG.value -> {
                        bgList.value = list
                    }
                }
            })
        })
    }

    fun getStickerItems(sId: Int) {
        launch({
            val result = ApiRepository.getStickerInfo(sId)
            handleRequest(result, {
                stickerItems.value = it.data
            })
        })
    }

    fun buySticker(stickerId: Int, saleType: Int, call: Callback) {
        launch({
            val result = ApiRepository.buySticker(stickerId, saleType)
            handleRequest(result, {
                // The flag is set before the callback runs, so the callback already sees
                // buySuccess as true.
                buySuccess.value = true
                call.onCallback()
            })
        })
    }

    /**
     * Same flow as buySticker, but it calls ApiRepository.buyItem with an item id.
     */
    fun buyItem(itemId: Int, saleType: Int, call: Callback) {
        launch({
            val result = ApiRepository.buyItem(itemId, saleType)
            handleRequest(result, {
                buySuccess.value = true
                call.onCallback()
            })
        })
    }

    /**
     * The defaults make an empty purchase record; neither secondary constructor sets adId, so it
     * keeps its default unless assigned later.
     */
    data class BuyItem(
            var saleType:Int = 0,
            var saleGold:Int = 0,
            var itemId:Int = 0,
            var auth:Int = 0,
            var name :String = "",
            var itemType:Int = 0,
            var position :Int = 0,
            var adId:String = ""
    ){
        /**
         * ItemInfoDo backs the brush, font, background and sticker-item lists, so the caller must
         * pass the itemType.
         */
        constructor(
                item:ItemInfoDo,
                position:Int,
                itemType:Int
        ):this(){
            this.saleType = item.saleType
            this.saleGold = item.saleGold
            this.itemId = item.id
            this.auth = item.authType
            this.name = item.itemName
            this.position = position
            this.itemType = itemType

        }
        /**
         * For a sticker group, itemType is fixed to the sticker classify value, and the name comes
         * from item.name rather than itemName.
         */
        constructor(
                item:StickerClassifyDo,
                position:Int
        ):this(){
            this.saleType = item.saleType
            this.saleGold = item.saleGold
            this.itemId = item.id
            this.auth = item.authType
            this.name = item.name
            this.position = position
            this.itemType = ITEM_CLASSIFY.CLASSIFY_STICKER.value
        }
    }

}
