/*
 * Shows a list of items as swipeable pages, each made by a fresh holder from the creator, with one
 * dot per item marking the current page. When looping is on and there is more than one item, the
 * adapter reports the list repeated many times and starts in the middle. Every adapter position is
 * reduced modulo the list size before it reaches holders, dots or listeners. Auto-turning is a
 * Runnable on a main-thread Handler that posts itself again, gated by the playing flag. start and
 * pause switch it on and off, touches postpone it, and detaching drops the pending post.
 */
package com.cynolix.bang.widget.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynolix.bang.R;
import com.cynolix.bang.widget.mzbanner.holder.MZHolderCreator;
import com.cynolix.bang.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of pages made by MZViewHolders, with dot indicators at the bottom. When it
 * loops, it pages endlessly and start() turns pages automatically every few seconds. Positions
 * handed to listeners are always indexes into the page list.
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * The wait between automatic turns, and also the wait after a finger lifts before the next
     * turn.
     */
    private static final long DELAY_MILLIS = 3000;
    /**
     * Loop mode pretends to have this many copies of the list.
     */
    private static final int LOOP_COPIES = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Called in the order they were added, with positions already reduced to list indexes;
     * duplicates are not filtered, so a listener added twice is called twice.
     */
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private List<T> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    /**
     * True from start until pause; turnPage and dispatchTouchEvent check it before posting.
     */
    private boolean playing;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Checked again on each run, so a pause, or pages that now number one or none, ends
            // the chain without another post.
            if (playing && canLoop && datas.size() > 1) {
                // Smooth-scrolls to the next adapter position; in loop mode that may cross into
                // the next copy of the list, which realPosition maps back to index 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.widget_padding_small);
        addView(indicatorContainer, lp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    // Positions are reduced before forwarding, while the offsets and the scroll
                    // state pass through unchanged.
                    l.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(realPosition(position));
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /**
     * Whether the pages loop endlessly (and turn automatically after start()). Set before
     * setPages.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /**
     * Shows the pages, each made by a fresh holder from the creator; the first page is shown.
     */
    public void setPages(List<T> pages, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // Stops any turning first; start has to be called again after new pages are set.
        pause();
        // null becomes an empty list; a non-null list is stored as given, by reference.
        datas = pages == null ? new ArrayList<T>() : pages;
        holderCreator = creator;
        // The dots are built before the adapter is set, so updateIndicator below finds one dot per
        // item.
        buildIndicators();
        viewPager.setAdapter(new BannerAdapter());
        if (loops()) {
            // Example: 3 items give 1500 adapter positions and a start at 3 × 250 = 750, where 750
            // % 3 = 0 is the first item, with 750 pages of room each way.
            int middle = datas.size() * (LOOP_COPIES / 2);
            viewPager.setCurrentItem(middle, false);
        }
        // New dots have no background until this call; index 0 matches both the looping middle
        // start and the first page when not looping.
        updateIndicator(0);
    }

    /**
     * Starts turning pages automatically; only a looping banner with more than one page turns.
     */
    public void start() {
        // Clears an earlier post so that calling start twice never queues two chains.
        pause();
        playing = true;
        if (loops()) {
            handler.postDelayed(turnPage, DELAY_MILLIS);
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The automatic turning waits while a finger is on the banner.
        if (playing) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger going down removes the pending turn, so the page does not turn under
                // it.
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Removed again before posting anew, so a lift restarts the full delay instead of
                // adding a second post.
                handler.removeCallbacks(turnPage);
                if (loops()) {
                    handler.postDelayed(turnPage, DELAY_MILLIS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the handler stops turning a detached view; the playing flag is
        // left as it is.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private boolean loops() {
        return canLoop && datas.size() > 1;
    }

    private int realPosition(int position) {
        // Example: with 3 items, adapter position 751 maps to 1; an empty list gives 0 rather than
        // dividing by zero.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.widget_indicator_dot);
        int margin = getResources().getDimensionPixelSize(R.dimen.widget_padding_tiny);
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicatorContainer.addView(dot, lp);
        }
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            indicatorContainer.getChildAt(i).setBackgroundResource(i == selected
                    ? R.drawable.widget_dot_selected : R.drawable.widget_dot_normal);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With one item, or with looping off, the count is just the list size.
            return loops() ? datas.size() * LOOP_COPIES : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            // A new holder for each page as it is instantiated; holders are not reused.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        // Reports the list index captured when the page was built, not the adapter
                        // position.
                        pageClickListener.onPageClick(v, real);
                    }
                }
            });
            container.addView(view);
            // The view itself is the page key, which isViewFromObject compares by identity and
            // destroyItem removes.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
