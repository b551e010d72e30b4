/*
 * Holds an id and a URL string, both defaulted, so it can be constructed empty.
 */
package com.quatato.xmini.data.bean

data class ExtractBodyParam(var id: Long = 0, var ossUrl: String = "")
