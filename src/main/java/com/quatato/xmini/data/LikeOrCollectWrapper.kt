/*
 * Mutable pair of integers, hId and type, kept together with no validation.
 */
package com.quatato.xmini.data

class LikeOrCollectWrapper(
    var hId: Int, //手帐id
    var type: Int
)
