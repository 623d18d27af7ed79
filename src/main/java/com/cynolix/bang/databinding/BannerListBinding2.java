/*
 * Abstract binding base for a screen with a banner, a header, a toolbar, two RecyclerViews and an
 * empty-state text. It exposes these views as final public fields and holds one bindable
 * VipCentreViewModel for a concrete subclass to read. The constructor only forwards the framework
 * arguments and stores the view references; it binds no data.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class BannerListBinding2 extends ViewDataBinding {
    @NonNull
    public final com.cynolix.bang.widget.mzbanner.MZBannerView bannerView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.cynolix.bang.widget.MyToolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @NonNull
    public final android.support.v7.widget.RecyclerView gridView;
    @NonNull
    public final android.widget.TextView emptyText;
    @Bindable
    protected com.cynolix.bang.viewmodel.VipCentreViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; each view
     * must already be resolved from the root, because it is stored exactly as passed.
     */
    protected BannerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynolix.bang.widget.mzbanner.MZBannerView bannerView
        , android.widget.LinearLayout headerLayout, com.cynolix.bang.widget.MyToolbar toolbar
        , android.support.v7.widget.RecyclerView listView, android.support.v7.widget.RecyclerView gridView
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.listView = listView;
        this.gridView = gridView;
        this.emptyText = emptyText;
    }
}
