// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served):
// written from the callers in this tree. One wheel (NumberPicker) per shown field of year, month, day,
// hour, minute and second; each wheel's range follows the wheels before it and the allowed range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Calendar selected = Calendar.getInstance();

    /**
     * @param type which of year, month, day, hour, minute and second get a wheel
     * @param startDate earliest time, or null for the start of 1900
     * @param endDate latest time, or null for the end of 2100
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        super(context, null, "");
        this.listener = listener;
        this.startDate = startDate != null ? startDate : bound(1900, Calendar.JANUARY, 1, 0, 0, 0);
        this.endDate = endDate != null ? endDate : bound(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                apply(true);
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
            pickers[i] = picker;
            wheels.addView(picker);
        }
        apply(false);
    }

    private static Calendar bound(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /**
     * Rebuilds the selected time, kept inside the range, from the wheels (or at first from the current
     * time) and resets the wheels' ranges.
     */
    private void apply(boolean fromWheels) {
        Calendar next = Calendar.getInstance();
        next.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = atStart ? startDate.get(field) : next.getActualMinimum(field);
            int high = atEnd ? endDate.get(field) : next.getActualMaximum(field);
            // The month wheel holds 1 to 12 (a formatter's "12" above a maximum of 11 would show blank).
            int shown = field == Calendar.MONTH ? 1 : 0;
            int wanted = fromWheels && pickers[i] != null ? pickers[i].getValue() - shown : selected.get(field);
            int value = Math.max(low, Math.min(high, wanted));
            next.set(field, value);
            atStart = atStart && value == startDate.get(field);
            atEnd = atEnd && value == endDate.get(field);
            if (pickers[i] != null) {
                pickers[i].setMinValue(low + shown);
                pickers[i].setMaxValue(high + shown);
                pickers[i].setValue(value + shown);
            }
        }
        selected = next;
    }

    @Override
    protected void returnData() {
        listener.onTimeSelect(selected.getTime(), null);
    }
}
