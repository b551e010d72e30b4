/*
 * Carries a phone string with its verifyCode; both default to empty.
 */
package com.quatato.xmini.data.param

data class BindPhoneParam(
    var phone:String = "",
    var verifyCode:String = "",
)
