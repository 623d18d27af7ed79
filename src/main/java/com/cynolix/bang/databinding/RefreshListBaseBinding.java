/*
 * Declares an abstract binding base for a list screen with a toolbar, a RecyclerView, a
 * TwinklingRefreshLayout and a bindable TaskTypeViewModel2. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It then keeps the three views as
 * public final fields that callers use directly.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynolix.bang.viewmodel.TaskTypeViewModel2;
import com.cynolix.bang.widget.MyToolbar;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @Bindable
    protected TaskTypeViewModel2 listInfo;

    /**
     * The subclass has already located the views, so this constructor does no lookup of its own.
     */
    protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyToolbar toolbar
        , RecyclerView recyclerView
        , TwinklingRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
