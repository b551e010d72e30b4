/*
 * Holds an id, a URL string and an integer type, with defaults allowing construction without
 * arguments.
 */
package com.quatato.xmini.data.bean

data class ExtractBodyDo(var id: Long = 0,
                         var returnUrl: String = "",
                         var toolType: Int = 0)
