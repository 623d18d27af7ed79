/*
 * Keeps the search screen's views as public final fields, plus a protected viewModel slot for a
 * subclass to set. The constructor only stores each argument in the field of the same name.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.SearchViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Base for the search screen: the search bar (type dropdown, keyword field, clear button), the
 * order tabs and the refreshable result grid, with a SearchViewModel as the bindable variable.
 */
public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView dropdownText;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final TabLayout tabLayout;
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * Parameters come in alphabetical order of the field names. clearButton and dropdownText are
     * both TextView, so swapping them would compile but fill the wrong fields. _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clearButton, TextView dropdownText, FrameLayout loadingContainer
        , RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, EditText searchEdit
        , TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.dropdownText = dropdownText;
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEdit = searchEdit;
        this.tabLayout = tabLayout;
    }
}
