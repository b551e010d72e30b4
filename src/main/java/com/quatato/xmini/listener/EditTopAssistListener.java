/*
 * Two no-argument actions from the top assist bar: baseline and rotate.
 */
package com.quatato.xmini.listener;

public interface EditTopAssistListener {

    void onBaseLine();

    void onRotate();
}
