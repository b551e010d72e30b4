// Stands in for XPopup (com.lxj.xpopup), which no registry serves: a popup meant to sit beside a view. The app gives
// it no view to sit beside, so it shows in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(Context context) {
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
