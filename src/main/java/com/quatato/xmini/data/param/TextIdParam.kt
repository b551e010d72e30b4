/*
 * Single-field wrapper for a text ID, which defaults to zero.
 */
package com.quatato.xmini.data.param

data class TextIdParam(
    var textId: Int = 0
)
