// Stand-in for NotchFit's NotchProperty (com.wcl.notchfit:notchfit, not served): written from the
// callers in this tree.
package com.wcl.notchfit.args;

/**
 * Whether the screen has a usable notch, and its height in pixels.
 */
public class NotchProperty {
    private final boolean notchEnable;
    private final int notchHeight;

    public NotchProperty(boolean notchEnable, int notchHeight) {
        this.notchEnable = notchEnable;
        this.notchHeight = notchHeight;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }

    public int getNotchHeight() {
        return notchHeight;
    }
}
