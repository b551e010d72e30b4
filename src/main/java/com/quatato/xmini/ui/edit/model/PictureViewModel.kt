/*
 * A view model with an empty start hook and no state of its own.
 */
package com.quatato.xmini.ui.edit.model

import com.quatato.libcom.base.BaseViewModel

class PictureViewModel : BaseViewModel(){

    override fun start() {
    }
}
