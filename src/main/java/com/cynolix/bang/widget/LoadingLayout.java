package com.cynolix.bang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynolix.bang.R;

/**
 * Frame around a content view that switches between four states: the content itself, an empty
 * page, an error page with a retry button, and a loading page. The three pages are inflated on
 * first use.
 */
public class LoadingLayout extends FrameLayout {

    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts a LoadingLayout in the place of content in its parent (same index and layout params)
     * and moves content into it. The content is shown.
     */
    public static LoadingLayout wrap(View content) {
        LoadingLayout layout = new LoadingLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        } else if (params != null) {
            layout.setLayoutParams(params);
        }
        layout.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.contentView = content;
        return layout;
    }

    /**
     * Called by a tap on the error page's retry button.
     */
    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    public LoadingLayout showContent() {
        show(contentView);
        return this;
    }

    public LoadingLayout showEmpty() {
        if (emptyView == null) {
            emptyView = inflatePage(R.layout.loading_layout_empty);
        }
        show(emptyView);
        return this;
    }

    public LoadingLayout showError() {
        if (errorView == null) {
            errorView = inflatePage(R.layout.loading_layout_error);
            errorView.findViewById(R.id.loading_layout_retry).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
        }
        show(errorView);
        return this;
    }

    public LoadingLayout showLoading() {
        if (loadingView == null) {
            loadingView = inflatePage(R.layout.loading_layout_loading);
        }
        show(loadingView);
        return this;
    }

    private View inflatePage(int layoutId) {
        View page = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(page);
        return page;
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }
}
