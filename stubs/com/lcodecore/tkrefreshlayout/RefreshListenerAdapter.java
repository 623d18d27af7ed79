// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout, not
// served): written from the callers in this tree.
package com.lcodecore.tkrefreshlayout;

/**
 * Refresh and load-more callbacks of a {@link TwinklingRefreshLayout}; override the ones needed.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
