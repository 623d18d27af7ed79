/*
 * Stand-in for the Android data binding runtime's binding adapters
 * (com.android.databinding:adapters, which no registry serves): the View setter the generated
 * bindings call.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
