// Stands in for XPopup (com.lxj.xpopup), which no registry serves: a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Cannot be dragged down to close and does not slide in, unlike XPopup's bottom popup.
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }
}
