/*
 * Callback interface that passes a single non-null View to its implementer.
 */
package com.quatato.xmini.listener

import android.view.View

interface ViewCallback {
    fun callback(view: View)
}
