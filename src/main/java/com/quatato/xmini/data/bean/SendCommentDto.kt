/*
 * Carries an optional TaskRewardDto alongside the id; reward defaults to null.
 */
package com.quatato.xmini.data.bean

data class SendCommentDto(
    var id: Int = 0,      // Comment id
    var reward: TaskRewardDto? = null
)
