/*
 * Four mutable counts for a user, each defaulting to zero.
 */
package com.quatato.xmini.data.bean

data class UserExtInfo(
    var beFollowNum: Int = 0,
    var followNum: Int = 0,
    var likeNum: Int = 0,
    var textNum: Int = 0,
)
