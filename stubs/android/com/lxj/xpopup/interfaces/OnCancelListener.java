// Stands in for XPopup (com.lxj.xpopup), which no registry serves: the cancel callback the app passes to its popups.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
