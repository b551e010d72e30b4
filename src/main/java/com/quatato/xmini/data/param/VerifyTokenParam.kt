/*
 * Holds an optional token plus app version code and name, defaulting to empty.
 */
package com.quatato.xmini.data.param

data class VerifyTokenParam(var token: String? = null, var appVersionCode: String = "", var appVersionName: String = "")
