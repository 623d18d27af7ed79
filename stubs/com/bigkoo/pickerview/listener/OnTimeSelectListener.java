// Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView, not
// served): written from the callers in this tree.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked time when the picker is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
