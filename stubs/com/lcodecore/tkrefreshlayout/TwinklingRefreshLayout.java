// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): written from the
// callers in this tree. A FrameLayout around one scrolling child: pulling down at the top (or
// startRefresh) fires onRefresh, pulling up at the bottom or, with auto load-more, scrolling a
// RecyclerView to its end fires onLoadMore while load-more is enabled.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * Wraps one scrolling child and lets a vertical drag move that child by half the distance once the
 * drag passes the touch slop and the child cannot scroll further that way. Releasing beyond 60 dp
 * calls onRefresh (pulling down) or onLoadMore (pulling up), and each stays blocked until
 * finishRefreshing or finishLoadmore is called. Unlike the library, this stub draws no header or
 * footer view and never uses an IHeaderView: only the child slides, then springs back over 200 ms.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /** Pull distance, in dp, that starts a refresh or a load-more when released. */
    private static final int PULL_DP = 60;

    private final int touchSlop;
    private final float pullDistance;
    private RefreshListenerAdapter refreshListener;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private RecyclerView watchedList;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && autoLoadMore && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Refreshes as if pulled; runs from the message queue, after pending bindings set the listener. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        settle();
    }

    public void finishLoadmore() {
        loadingMore = false;
        settle();
    }

    private void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (!enableLoadmore || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = scrollTarget();
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(endListener);
            }
            watchedList = list;
            if (list != null) {
                list.addOnScrollListener(endListener);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - downY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && !startDrag(dy)) {
                    return true;
                }
                View content = getChildAt(0);
                if (content != null) {
                    float offset = dy / 2;
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View pulled = getChildAt(0);
                float pulledBy = pulled == null ? 0 : pulled.getTranslationY();
                int direction = dragDirection;
                dragDirection = 0;
                settle();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && pulledBy >= pullDistance) {
                        refresh();
                    } else if (direction < 0 && -pulledBy >= pullDistance) {
                        loadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a pull when the move passes the slop and the content cannot scroll that way. */
    private boolean startDrag(float dy) {
        if (dy > touchSlop && !refreshing && !canScroll(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && !loadingMore && !canScroll(1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    private boolean canScroll(int direction) {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private void settle() {
        View content = getChildAt(0);
        if (content != null && content.getTranslationY() != 0) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    /** The first scrolling view inside, else the first child. */
    private View scrollTarget() {
        View found = findScrolling(this);
        return found != null ? found : getChildAt(0);
    }

    private static View findScrolling(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AbsListView
                    || child instanceof ScrollView || child instanceof NestedScrollView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View inner = findScrolling((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
