package com.cynolix.bang;

/**
 * Ids of the binding variables, as the bindings' setVariable switches and
 * DataBinderMapperImpl.InnerBrLookup number them: 0 is the whole object, 1 a list row's item and
 * 2 a screen's view model.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int viewModel = 2;
}
