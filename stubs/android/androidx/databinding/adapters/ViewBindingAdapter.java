// Stands in for the androidx data-binding runtime (its adapters library, androidx.databinding:databinding-adapters,
// not served by any registry): what the generated bindings write on any View.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    /**
     * Calls setBackground on every API; the library uses setBackgroundDrawable below API 16.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
