/*
 * Single-method callback that is notified of success through onSuccess, with no payload.
 */
package com.quatato.coroutines.permisstions.callbacks

interface SuccessCallback {
    fun onSuccess()
}
