// Stands in for the androidx data-binding runtime (its adapters library, androidx.databinding:databinding-adapters,
// not served by any registry): what the generated bindings write on an ImageView.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
