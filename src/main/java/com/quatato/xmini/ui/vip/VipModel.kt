/*
 * Holds the state of the VIP screen: a pay type set to 1 in start, and two LiveData fields that
 * are filled when the goods list and order API calls succeed.
 */
package com.quatato.xmini.ui.vip

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.VipGoodsDo
import com.quatato.xmini.data.bean.VipOrderSuccessDto
import com.quatato.xmini.data.bean.VipPayParam

class VipModel : BaseViewModel() {

    var payType = ObservableField<Int>()

    var goodsList = MutableLiveData<List<VipGoodsDo>>()
    var orderData = MutableLiveData<VipOrderSuccessDto>()

    override fun start() {
        payType.set(1)
    }

    fun getGoodsList_2() {
        launch {
            val response = ApiRepository.goodsList()
            handleRequest(response, {
                // A null data list is replaced with an empty list, so observers of goodsList get a
                // non-null list from this path.
                goodsList.value = it.data ?: ArrayList()
            })
        }
    }

    fun userOrder(param: VipPayParam) {
        launch {
            val response = ApiRepository.userOrder(param)
            handleRequest(response, {
                // Unlike goodsList, the order data is posted as it is and may be null.
                orderData.value = it.data
            })
        }
    }
}
