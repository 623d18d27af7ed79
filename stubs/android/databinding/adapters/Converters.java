/*
 * Stand-in for the Android data binding runtime's binding adapters
 * (com.android.databinding:adapters, which no registry serves): the conversion the generated
 * bindings call.
 */
package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
