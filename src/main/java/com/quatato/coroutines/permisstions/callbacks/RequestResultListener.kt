/*
 * Callback pairing onSuccess and onFailed, so one listener receives either outcome.
 */
package com.quatato.coroutines.permisstions.callbacks

interface RequestResultListener {
    fun onSuccess()
    fun onFailed()
}
