// Stand-in for NotchFit (com.wcl.notchfit:notchfit, not served): written from the callers in this tree.
// It models a screen without a notch: the callback always gets a property with isNotchEnable() false.
package com.wcl.notchfit;

import android.app.Activity;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public final class NotchFit {
    private NotchFit() {
    }

    /** Reports the activity's notch to the callback, at once. */
    public static void fit(Activity activity, NotchScreenType notchScreenType, OnNotchCallBack callBack) {
        callBack.onNotchReady(new NotchProperty(false, 0));
    }
}
