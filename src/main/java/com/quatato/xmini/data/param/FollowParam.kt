/*
 * Wraps one userId; zero is the default when none is given.
 */
package com.quatato.xmini.data.param

data class FollowParam(
    var userId:Int = 0
)
