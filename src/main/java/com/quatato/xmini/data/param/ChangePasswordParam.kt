/*
 * Pairs a new bookPwd value with a verifyCode; both start empty.
 */
package com.quatato.xmini.data.param

data class ChangePasswordParam(
    var bookPwd:String = "",
    var verifyCode:String = ""
)
