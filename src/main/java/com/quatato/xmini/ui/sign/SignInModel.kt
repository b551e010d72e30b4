/*
 * Loads the sign-in list and submits a sign-in through ApiRepository, each inside launch. Results
 * are published through LiveData only when handleRequest accepts the response.
 */
package com.quatato.xmini.ui.sign

import androidx.lifecycle.MutableLiveData
import com.quatato.libcom.base.BaseViewModel
import com.quatato.libcom.ext.handleRequest
import com.quatato.libcom.ext.launch
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.bean.SignDto
import com.quatato.xmini.data.param.SignParam
import com.quatato.xmini.listener.Callback

class SignInModel : BaseViewModel() {

    var signList = MutableLiveData<List<SignDto>>()
    fun getSignList() {
        launch({
            val response = ApiRepository.signList()
            handleRequest(response, {
                // Replaces the whole list, which the fragment's observer then renders.
                signList.value = it.data
            })
        })
    }

    var signDay = MutableLiveData<Int>()
    fun userSign(para: SignParam, call: Callback) {
        launch({
            val response = ApiRepository.userSign(para)
            handleRequest(response, {
                // The recorded day comes from the request parameter, not from the response. The
                // callback fires only after that value is set.
                signDay.value = para.day
                call.onCallback()
            })
        })
    }

    override fun start() {
    }

}
