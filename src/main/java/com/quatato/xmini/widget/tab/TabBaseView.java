/*
 * Base for custom tab views: every constructor chains to the three-argument one, which inflates
 * the subclass layout into this view and then calls create() so the subclass can look up its
 * children; setSelect does nothing unless overridden.
 */
package com.quatato.xmini.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TabBaseView extends RelativeLayout {

    public TabBaseView(@NonNull Context context) {
        this(context, null);
    }

    public TabBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBaseView(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // create() runs inside this constructor, before subclass field initializers, so a subclass
        // field given an initializer would overwrite what create() assigned.
        inflate(context, getLayout(), this);
        create();
    }

    protected abstract int getLayout();

    protected void create() {

    }

    public void setSelect(boolean isOpen) {
        // Empty
    }
}
