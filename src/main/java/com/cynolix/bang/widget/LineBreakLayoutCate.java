/*
 * Turns a list of category entries into tappable text labels inside the line-wrapping parent
 * layout. setCateLables rebuilds the children from scratch, and each label's click handler passes
 * its text and list index to the one registered listener.
 */
package com.cynolix.bang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynolix.bang.R;
import com.cynolix.bang.entity.HomeIndexEntity;

import java.util.List;

/**
 * The home header's category labels, laid out like LineBreakLayout. A tap reports the label's
 * text and its position in the category list.
 */
public class LineBreakLayoutCate extends LineBreakLayout {

    /**
     * Read at tap time, not when labels are built, so it may be set before or after setCateLables;
     * while it is null, taps do nothing.
     */
    private OnCertainButtonClickListener cateListener;

    public LineBreakLayoutCate(Context context) {
        super(context);
    }

    public LineBreakLayoutCate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBreakLayoutCate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        cateListener = listener;
    }

    /**
     * Replaces the children with one label per category title; null just clears.
     */
    public void setCateLables(List<HomeIndexEntity.DataBean.CagegoryBean> categories) {
        // Cleared first so that calling it again replaces the labels instead of adding to them.
        removeAllViews();
        if (categories == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < categories.size(); i++) {
            // A copy for each loop pass for the click handler; with three categories the labels
            // report 0, 1 and 2.
            final int position = i;
            // Inflated against this layout with attach set to false so the item's XML layout
            // params are kept; it is added below.
            final TextView label = (TextView) inflater.inflate(R.layout.line_break_layout_cate_item, this, false);
            label.setText(categories.get(i).getTitle());
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cateListener != null) {
                        cateListener.onCertainButtonClick(label.getText().toString(), position);
                    }
                }
            });
            addView(label);
        }
    }

    /**
     * Receives the label's text as currently shown and its index in the list passed to
     * setCateLables.
     */
    public interface OnCertainButtonClickListener {
        void onCertainButtonClick(String text, int position);
    }
}
