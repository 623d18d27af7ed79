/*
 * Applies a choice from the repeat-claim picker. It shows the chosen label and sets repeatReceive
 * on the view model reached through the picker's owner.
 */
package com.cynolix.bang.viewmodel;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class PickerSelectListener implements OnOptionsSelectListener {
    final RepeatClaimPicker owner;
    final List options;

    PickerSelectListener(RepeatClaimPicker repeatClaimPicker, List list) {
        this.owner = repeatClaimPicker;
        this.options = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // The label is cast from the options list, so each entry must be a CharSequence or this
        // throws ClassCastException.
        owner.owner.binding.tvRepeatReceive.setText((CharSequence)options.get(options1));
        // Index 0 sets repeatReceive to 1 and index 1 sets it to 0. Any other index changes the
        // label but leaves repeatReceive as it was.
        if(options1 == 0){
            owner.owner.repeatReceive = 1;
        }else if(options1 == 1){
            owner.owner.repeatReceive = 0;
        }
    }
}
