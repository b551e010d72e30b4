/*
 * Login response holding the token, its expiry string and an optional user record.
 */
package com.quatato.xmini.data.bean

data class AppUserLoginDto(
        var token: String = "",
        var expires_time: String = "",
        var user: UserInfoDo? = null,
)
