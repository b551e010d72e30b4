// Stands in for XPopup (com.lxj.xpopup), which no registry serves: the builder and the members the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    /** Length in ms of the slide animations the app runs beside its popups. */
    public static int getAnimationDuration() {
        return 300;
    }

    /** Collects the options for one popup; asCustom hands them to it. */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean autoOpenSoftInput = false;
        private boolean moveUpToKeyboard = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a tap on the dim area outside the popup closes it (default true). */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Whether the back key closes the popup (default true). */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Whether showing focuses the popup's first text field and opens the keyboard (default false). */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** Whether the window resizes for the keyboard while the popup shows, keeping it above the keyboard (default true). */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /** Popups here are never dragged closed, so turning dragging off leaves nothing to change. */
        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(context, dismissOnTouchOutside, dismissOnBackPressed, autoOpenSoftInput, moveUpToKeyboard);
            return popupView;
        }
    }
}
