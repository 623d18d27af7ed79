// Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView, not
// served): written from the callers in this tree.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the picked index of each option wheel when the picker is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
