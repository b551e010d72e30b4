// Stands in for XPopup (com.lxj.xpopup), which no registry serves: the popup base class. show() lays the popup
// (a full-size dim layer holding the inflated impl layout) over the content of the activity's top window, so it
// is drawn with the window; dismiss() takes it off again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int DIM_COLOR = 0x80000000;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FrameLayout content;
    private Context hostContext;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean autoOpenSoftInput = false;
    private boolean moveUpToKeyboard = true;
    private boolean created;
    private boolean showing;
    private Window hostWindow;
    private int savedSoftInputMode;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setDefaultFocusHighlightEnabled(false);
        }
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxHeight = getMaxHeight();
                if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps inside the popup that no child takes must not count as taps outside it.
        content.setClickable(true);
        addView(content, new LayoutParams(contentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
    }

    /** The layout shown in the popup. */
    protected abstract int getImplLayoutId();

    /** Runs once, after the impl layout is inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been taken off the screen. */
    protected void onDismiss() {
    }

    /** Runs once, when the activity the popup was shown in is destroyed. */
    protected void onDestroy() {
    }

    /** The tallest the popup may grow in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Takes the options collected by XPopup.Builder. */
    public void applyOptions(Context hostContext, boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                      boolean autoOpenSoftInput, boolean moveUpToKeyboard) {
        this.hostContext = hostContext;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.moveUpToKeyboard = moveUpToKeyboard;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The activity the popup's context belongs to. */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Shows at once with no animation, unlike XPopup, which fades in the dim layer and animates
     * the content over the animation duration.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = hostContext != null ? findActivity(hostContext) : null;
        if (activity == null) {
            activity = getActivity();
        }
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            // Before the popup joins a window, so that getRootView() in onCreate is the popup itself.
            onCreate();
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                        onDestroy();
                    }
                });
            }
        }
        hostWindow = topWindow(activity);
        if (moveUpToKeyboard) {
            savedSoftInputMode = hostWindow.getAttributes().softInputMode;
            hostWindow.setSoftInputMode((savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup host = hostWindow.getDecorView().findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        EditText input = autoOpenSoftInput ? firstEditText(content) : null;
        if (input != null) {
            input.requestFocus();
            input.post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            });
        } else {
            // Focus brings the back key to this popup.
            requestFocus();
        }
        return this;
    }

    /**
     * Takes the popup off at once and runs onDismiss before returning. XPopup first plays its
     * dismiss animation and calls onDismiss only after it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        if (findFocus() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
        ViewGroup parent = (ViewGroup) getParent();
        finishDismiss();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private void finishDismiss() {
        showing = false;
        if (moveUpToKeyboard) {
            hostWindow.setSoftInputMode(savedSoftInputMode);
        }
        hostWindow = null;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window went away under the popup (its dialog closed, its activity ended).
        if (showing) {
            finishDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dim layer takes every touch so nothing under the popup reacts; a tap on it may close the popup.
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window on top in the activity: the dialog of a showing DialogFragment if there is one. */
    private static Window topWindow(Activity activity) {
        Dialog dialog = activity instanceof FragmentActivity
                ? topDialog(((FragmentActivity) activity).getSupportFragmentManager()) : null;
        return dialog != null ? dialog.getWindow() : activity.getWindow();
    }

    private static Dialog topDialog(FragmentManager fragmentManager) {
        Dialog top = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    top = dialog;
                }
            }
            if (fragment.isAdded()) {
                Dialog child = topDialog(fragment.getChildFragmentManager());
                if (child != null) {
                    top = child;
                }
            }
        }
        return top;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
