// Stand-in for NotchFit's NotchScreenType (com.wcl.notchfit:notchfit, not served): written from the
// callers in this tree.
package com.wcl.notchfit.args;

/**
 * How the activity adapts to a notch; CUSTOM leaves it to the callback.
 */
public enum NotchScreenType {
    CUSTOM
}
