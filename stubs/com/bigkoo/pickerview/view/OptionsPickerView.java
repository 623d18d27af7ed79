// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served):
// written from the callers in this tree. Up to three linked wheels (NumberPickers) of options; the
// second and third lists are indexed by the choices of the wheels before them.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             ViewGroup decorView, int contentTextSize) {
        super(context, decorView, title);
        this.listener = listener;
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The content text size takes effect only from API 29, where NumberPicker.setTextSize
            // exists; the library draws its own wheels and applies the size on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            final int level = i;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    refill(level + 1);
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refill(0);
    }

    /** Refills the wheels from {@code level} on, after a change of the wheel before it. */
    private void refill(int level) {
        for (int i = level; i < pickers.length; i++) {
            List<T> items = itemsOf(i);
            NumberPicker picker = pickers[i];
            if (items == null || items.isEmpty()) {
                picker.setVisibility(NumberPicker.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = String.valueOf(items.get(j));
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setValue(0);
            picker.setVisibility(NumberPicker.VISIBLE);
        }
    }

    private List<T> itemsOf(int level) {
        if (level == 0) {
            return options1Items;
        }
        if (level == 1) {
            return options2Items == null ? null : options2Items.get(pickers[0].getValue());
        }
        return options3Items == null ? null : options3Items.get(pickers[0].getValue()).get(pickers[1].getValue());
    }

    @Override
    protected void returnData() {
        // The listener is called without a null check and gets a null view, whereas the library
        // skips a null listener and passes the view the picker was shown from.
        listener.onOptionsSelect(valueOf(0), valueOf(1), valueOf(2), null);
    }

    private int valueOf(int level) {
        return pickers[level].getVisibility() == NumberPicker.VISIBLE ? pickers[level].getValue() : 0;
    }
}
