package com.cynolix.bang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolix.bang.widget.LineBreakLayout;
import com.cynolix.bang.widget.MyToolbar;

/**
 * The binding type FeedBackActivity declares. The views and the FeedbackViewModel variable are
 * those of AbstractEditBinding; ActivityFeedbackBinding is the concrete class for
 * activity_feedback.
 */
public abstract class FeedBackBinding extends AbstractEditBinding {

    protected FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etContent
            , LineBreakLayout photoLayout
            , MyToolbar toolbar
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount, etContent, photoLayout, toolbar, textView);
    }
}
