/*
 * Wraps one phone string, empty by default until set.
 */
package com.quatato.xmini.data.param

data class CodeParam(
    var phone:String = ""
)
