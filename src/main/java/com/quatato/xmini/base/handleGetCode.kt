/*
 * Does nothing with the get-code response; the factory returns a reference to it.
 */
package com.quatato.xmini.base

import com.quatato.libcom.data.bean.ApiResponse

fun handleGetCode(it: ApiResponse<String>) {

}

fun getCodeResponseHandler(): (ApiResponse<String>) -> Unit = ::handleGetCode
