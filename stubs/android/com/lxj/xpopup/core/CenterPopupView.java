// Stands in for XPopup (com.lxj.xpopup), which no registry serves: a popup shown in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * No scale-in animation here, unlike XPopup's center popup.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    int contentGravity() {
        return Gravity.CENTER;
    }
}
