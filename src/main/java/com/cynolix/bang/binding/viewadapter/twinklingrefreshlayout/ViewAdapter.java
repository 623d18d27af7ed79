/*
 * Binding adapter that runs view-model commands when a TwinklingRefreshLayout reports a
 * pull-to-refresh or a load-more gesture.
 */
package com.cynolix.bang.binding.viewadapter.twinklingrefreshlayout;

import android.databinding.BindingAdapter;

import com.cynolix.bang.binding.command.BindingCommand;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * <p>
 * TwinklingRefreshLayout的下拉刷新/上拉加载数据绑定适配器
 * </p>
 */
public class ViewAdapter {

    /**
     * 下拉刷新执行onRefreshCommand，上拉加载执行onLoadMoreCommand；两者都可为null
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout layout, final BindingCommand onRefreshCommand, final BindingCommand onLoadMoreCommand) {
        // setOnRefreshListener replaces any earlier listener, so both commands have to come
        // through this one adapter call. They are captured when the binding runs the adapter.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (onRefreshCommand != null) {
                    // The no-argument execute is used, so a command built from a BindingConsumer
                    // does nothing here.
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}
