// Stand-in for TwinklingRefreshLayout's OnAnimEndListener (com.lcodecore:tkrefreshlayout, not served):
// written from the callers in this tree.
package com.lcodecore.tkrefreshlayout;

/**
 * Told by a header when its finish animation has ended.
 */
public interface OnAnimEndListener {
    void onAnimEnd();
}
