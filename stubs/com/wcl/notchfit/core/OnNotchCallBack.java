// Stand-in for NotchFit's OnNotchCallBack (com.wcl.notchfit:notchfit, not served): written from the
// callers in this tree.
package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}
