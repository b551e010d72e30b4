/*
 * Single-method callback that is notified of a failure through onFailed.
 */
package com.quatato.coroutines.permisstions.callbacks

interface FailCallback {
    fun onFailed()
}
