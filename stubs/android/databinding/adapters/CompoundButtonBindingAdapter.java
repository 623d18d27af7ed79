/*
 * Stand-in for the Android data binding runtime's binding adapters
 * (com.android.databinding:adapters, which no registry serves): the CompoundButton setter the
 * generated bindings call.
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks view only when that changes it, so its listeners fire once. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
