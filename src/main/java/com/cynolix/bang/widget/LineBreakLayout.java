/*
 * Lays children out left to right and starts a new line when the next one would pass the right
 * padding edge. The same spacing dimension separates items and lines. onMeasure and onLayout use
 * the same wrap rule, so the measured height matches where the children are placed. The set*
 * methods rebuild the children from a list, while setPhotoAdd appends without clearing and so must
 * come after them. Each tap reaches the one listener as a tag plus the position captured when its
 * view was made, and taps are dropped while no listener is set.
 */
package com.cynolix.bang.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynolix.bang.R;

import java.util.List;

/**
 * Flow layout: children are placed left to right and wrap to a new line when the width runs
 * out. Fills itself with tag chips, read-only thumbnails, or editable thumbnails with a delete
 * control and an add button. Taps are reported with a tag: "add", "watch" (a photo) or "delete".
 */
public class LineBreakLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private OnCertainButtonClickListener listener;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both spacings read the same dimension, so gaps between items and between lines are
        // equal.
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.widget_flow_spacing);
        verticalSpacing = getResources().getDimensionPixelSize(R.dimen.widget_flow_spacing);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the children with one chip per tag; null just clears.
     */
    public void setTagLables(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String tag : tags) {
            // Inflating with attachToRoot false keeps the chip's XML layout params (built by
            // generateLayoutParams) and leaves the adding to addView.
            TextView chip = (TextView) inflater.inflate(R.layout.line_break_layout_tag, this, false);
            chip.setText(tag);
            addView(chip);
        }
    }

    /**
     * Replaces the children with thumbnails of the URLs; a tap reports "watch" and its position.
     */
    public void setPhotoShowLables(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            View item = addPhoto(urls.get(i), i);
            // These thumbnails are view-only, so the delete control is hidden and never gets a
            // listener.
            item.findViewById(R.id.line_break_layout_delete).setVisibility(GONE);
        }
    }

    /**
     * Replaces the children with thumbnails of the photos, each with a delete control ("delete")
     * and tappable to view ("watch").
     */
    public void setPhotoLables(List<Uri> photos) {
        removeAllViews();
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            // Positions are fixed when the views are made, so after a photo is removed the caller
            // must call setPhotoLables again for the later positions to shift down.
            final int position = i;
            View item = addPhoto(photos.get(i), i);
            item.findViewById(R.id.line_break_layout_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyClick("delete", position);
                }
            });
        }
    }

    /**
     * Appends the add button ("add").
     */
    public void setPhotoAdd() {
        View add = LayoutInflater.from(getContext()).inflate(R.layout.line_break_layout_photo_add, this, false);
        // The add button's position is the child count when it is added. With three photos already
        // shown it reports "add" with position 3.
        final int position = getChildCount();
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClick("add", position);
            }
        });
        addView(add);
    }

    /**
     * The model is passed straight to Glide, so both a URL String and a Uri work.
     */
    private View addPhoto(Object model, final int position) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.line_break_layout_photo, this, false);
        ImageView image = item.findViewById(R.id.line_break_layout_image);
        Glide.with(getContext()).load(model).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClick("watch", position);
            }
        });
        addView(item);
        return item;
    }

    void notifyClick(String tag, int position) {
        if (listener != null) {
            listener.onCertainButtonClick(tag, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps and all children go on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins subtracts this layout's padding and the child's margins from
            // the spec, so a child can't be measured wider than the content area.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than the line on a line of its own instead of
            // wrapping before it. For example, with a 300 limit, spacing 10 and three 120-wide
            // children: 120, then 120+10+120 = 250, and the third would make 380, so it wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is only counted here, after the loop, since wrapping counts a line only
        // when the next one starts.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the parent's width, otherwise the widest line plus padding is used, capped
        // by AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous child, so this test matches
            // onMeasure's lineWidth + spacing + childWidth check and children wrap where
            // measurement expected.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins are inside childWidth for line fitting, but the child itself is placed at
            // its measured size offset by its left and top margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams. Rejecting other
        // types makes addView convert them through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick(String tag, int position);
    }
}
