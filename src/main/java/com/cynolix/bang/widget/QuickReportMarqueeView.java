/*
 * Shows a rotating strip of one-line notices: a ViewFlipper whose children are swapped on a timer
 * with the marquee_in and marquee_out animations. Callers pass text to setNotices and then call
 * start, which drops all children, builds one TextView per notice and starts flipping; setViews
 * does the same for views the caller builds. A tap on a row goes to the OnItemClickListener with
 * the index of the row being shown, read back from the tag each text row carries. Only the
 * two-argument constructor calls init, so only it sets the 3000 ms interval and the animations.
 */
package com.cynolix.bang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cynolix.bang.R;

import java.util.ArrayList;
import java.util.List;

public class QuickReportMarqueeView extends ViewFlipper {
    private Context mContext;
    private List<? extends CharSequence> notices;
    private OnItemClickListener onItemClickListener;
    private boolean isSetAnimDuration = false;
    /**
     * Time each child stays shown, in milliseconds, applied by init through setFlipInterval.
     */
    private final int interval = 3000;
    private final int animDuration = 1000;

    public QuickReportMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.notices = new ArrayList<>();
        init(context, attrs, 0);
    }

    public QuickReportMarqueeView(Context context) {
        super(context);
        this.notices = new ArrayList<>();
    }

    /**
     * Builds the row for index pos: left-aligned, vertically centered, single-line, dark gray
     * text, tagged with pos so a tap can be mapped back to its notice. The click handler takes the
     * position from the child currently shown, not from the view passed to it.
     */
    private TextView createTextView(CharSequence text , int pos) {
        TextView textView = (TextView) getChildAt(pos);
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setSingleLine(true);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!= null){
                    onItemClickListener.onItemClick(getPosition(),(TextView) v);
                }
            }
        });
        textView.setText(text);
        textView.setTag(pos);
        return textView;
    }

    /**
     * Reads the Integer tag that createTextView set on the child now shown; unboxing needs that
     * child to carry such a tag.
     */
    private int getPosition() {
        return (int) getCurrentView().getTag();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.marquee_in);
        if (isSetAnimDuration)
            animation.setDuration(animDuration);
        setInAnimation(animation);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.marquee_out);
        if (isSetAnimDuration)
            animation.setDuration(animDuration);
        setOutAnimation(animation);
    }

    public void setNotices(List<String> notices) {
        if (this.notices != notices)
            this.notices.clear();
        // Empties the list held before, including one a caller passed earlier, unless it is the
        // same instance, then keeps the new list by reference without copying it.
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener ;
    }


    /**
     * Replaces all children with the given views in order and starts flipping; a null or empty
     * list leaves the current children and flipping state as they were.
     */
    public void setViews(List<View> views) {
        if (views == null || views.size() == 0)
            return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }

        startFlipping();
    }

    /**
     * Rebuilds one text child per notice, with child i tagged i. With an empty list the flipper is
     * left with no children and flipping is not started.
     */
    public void start() {
        removeAllViews();
        if (notices.isEmpty()) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i), i));
        }

        startFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
