// Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore:tkrefreshlayout, not served):
// written from the callers in this tree (widget.HeaderLayout implements it).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * A refresh header: the layout reports the pull as a fraction of the header height.
 */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
