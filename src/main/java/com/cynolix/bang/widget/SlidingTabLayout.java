/*
 * Draws a horizontally scrolling row of text tabs that mirrors a ViewPager's pages, with an
 * indicator bar that slides between tabs as the pager scrolls. setViewPager registers a page
 * listener and builds the tabs. onPageScrolled stores the current page and fraction in shared
 * fields, scrolls the strip and invalidates, and onDraw reads the same fields to place the bar.
 * onPageSelected only recolours titles, and a tap on a tab goes back to the pager, which then
 * fires those callbacks. onMeasure gives the tabs equal minimum widths when all their text fits.
 */
package com.cynolix.bang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolix.bang.R;

/**
 * Scrollable tab strip for a ViewPager: one tab per page, titled by the adapter's page titles,
 * with an indicator line under the selected tab that follows the paging. Tabs share the width
 * equally when they all fit.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; it holds one TextView per page in page order, so a child's
     * index equals its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;

    private ViewPager viewPager;
    /**
     * Written by onPageScrolled and by the tab rebuild, read by scrollToCurrentTab and onDraw; the
     * offset is the fraction, from 0 to 1, of the way toward the next page.
     */
    private int currentPosition;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to at least the viewport width, so the equal minimum widths set in
        // onMeasure fill it.
        setFillViewport(true);
        // Needed so onDraw is called to paint the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.widget_indicator_height);
        tabPadding = getResources().getDimensionPixelSize(R.dimen.widget_padding);
        selectedColor = ContextCompat.getColor(context, R.color.widget_accent);
        normalColor = ContextCompat.getColor(context, R.color.widget_text);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Builds the tabs from the pager's adapter (set it first) and keeps tabs and pages in step.
     */
    public void setViewPager(ViewPager pager) {
        // The pager must already have its adapter; the tabs are built once here from that
        // adapter's count and titles.
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a swipe, so the strip scroll and the indicator follow
                // the finger instead of jumping when a page is selected.
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter there are zero tabs, so the strip stays empty and onDraw finds no tab to
        // mark.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widget_text_normal));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the page here makes the pager fire the scroll and selection
                    // callbacks, and those move the indicator and recolour the titles.
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Resynced to the pager so that after a rebuild the indicator and colours match the page
        // it is on.
        currentPosition = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // Example: a 100 px tab at left 300 with offset 0.5, in a 400 px strip, gives 300 + 50 -
        // 150 = 200; a negative target is clamped to 0.
        int offset = (int) (currentOffset * tab.getWidth());
        // Keeps the selected tab roughly centred.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the natural widths of all tabs fit, each tab gets an equal share of the width.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = tabsContainer.getChildCount();
        // An UNSPECIFIED width gives no size to share, so in that case the tabs keep their natural
        // widths.
        if (count > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int total = 0;
            for (int i = 0; i < count; i++) {
                TextView tab = (TextView) tabsContainer.getChildAt(i);
                // Uses title text plus padding rather than the measured width, so a minimum width
                // set earlier does not feed back into the total.
                total += (int) Math.ceil(tab.getPaint().measureText(tab.getText().toString()))
                        + tab.getPaddingLeft() + tab.getPaddingRight();
            }
            // Example: 600 px available and three tabs totalling 450 px give each tab a minimum of
            // 200; at 600 or more, 0 removes the minimum and the strip scrolls.
            int minWidth = total < available ? available / count : 0;
            for (int i = 0; i < count; i++) {
                TextView tab = (TextView) tabsContainer.getChildAt(i);
                // Only a changed value is set, since setMinWidth requests another layout.
                if (tab.getMinWidth() != minWidth) {
                    tab.setMinWidth(minWidth);
                }
            }
        }
        // Runs after the minimum widths change, so this pass measures the tabs with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Example: tab spans 0 to 100, the next spans 100 to 260, offset 0.5, so the bar spans 50
        // to 180 before the inset; on the last tab there is no next one and the bar stays put.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // A third of the tab's width, centred under it.
        float inset = (right - left) / 3;
        // The bar sits on the bottom edge, inside the padding, and is indicatorHeight tall.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left + inset, bottom - indicatorHeight, right - inset, bottom, indicatorPaint);
    }
}
