/*
 * Callback interface that passes one untyped, possibly null value to its implementer.
 */
package com.quatato.xmini.listener

interface OneObjectCallback {
    fun callback(value: Any?)
}
