/*
 * Acts as the pull-to-refresh header. While the user pulls, it hides the linear layout and shows
 * the rotate view, then fades, scales and turns it with the pull. When refresh starts it runs the
 * rotate view. When refresh finishes it stops that view, shows the linear layout again and fades
 * it in before reporting the end. The callbacks share the visibility of these two children:
 * pulling and starting show the rotate view, and finishing shows the linear layout. reset stops
 * the rotation and cancels the latest fade.
 */
package com.cynolix.bang.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.cynolix.bang.R;

public class HeaderLayout extends FrameLayout implements IHeaderView {
    private FrameLayout mHeaderLayout;
    private LinearLayout mLinearLayout;
    private RotateView mRotateView;
    private ObjectAnimator mAlphaAnimator;

    public HeaderLayout(@NonNull Context context) {
        super(context, null);
        init(null);
    }

    public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs);
    }

    public HeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with a null root drops the layout root's own layout_ attributes, so addView
        // gives it this FrameLayout's default params. The cast needs layout_header's root to be a
        // FrameLayout.
        mHeaderLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_header, null);
        mRotateView = mHeaderLayout.findViewById(R.id.rotate_view);
        mLinearLayout = mHeaderLayout.findViewById(R.id.linear_layout);
        addView(mHeaderLayout);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        mRotateView.stop();
        if (mRotateView.getVisibility() == VISIBLE) {
            mRotateView.setVisibility(GONE);
        }
        if (mLinearLayout.getVisibility() == GONE) {
            mLinearLayout.setVisibility(VISIBLE);
        }
        // A 500 ms linear alpha fade from 0 to 1.
        mAlphaAnimator = ObjectAnimator.ofFloat(mLinearLayout, "alpha", 0f, 1f);
        mAlphaAnimator.setDuration(500);
        mAlphaAnimator.setInterpolator(new LinearInterpolator());
        // Only the end callback acts. An Android animator also calls onAnimationEnd after cancel,
        // so a cancel from reset still reports the end to the listener.
        mAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animEndListener.onAnimEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAlphaAnimator.start();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Below a full pull, the rotate view fades and shrinks by the ratio fraction * headHeight
        // / maxHeadHeight. For example, fraction 0.5, headHeight 100 and maxHeadHeight 200 give
        // 0.25. At fraction 1 or more the last values stay, and rotation is never changed here.
        if (fraction < 1.0f) {
            mRotateView.setAlpha(fraction * headHeight / maxHeadHeight);
            mRotateView.setScaleX(fraction * headHeight / maxHeadHeight);
            mRotateView.setScaleY(fraction * headHeight / maxHeadHeight);
        }
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        if (mLinearLayout.getVisibility() == VISIBLE) {
            mLinearLayout.setVisibility(GONE);
        }
        if (mRotateView.getVisibility() == GONE) {
            mRotateView.setVisibility(VISIBLE);
        }
        mRotateView.setAlpha(fraction * headHeight / maxHeadHeight);
        // The same ratio turns the view by up to 90 degrees, so a ratio of 0.25 gives 22.5
        // degrees.
        mRotateView.setRotation(90 * (fraction * headHeight / maxHeadHeight));
        mRotateView.setScaleX(fraction * headHeight / maxHeadHeight);
        mRotateView.setScaleY(fraction * headHeight / maxHeadHeight);
    }

    @Override
    public void reset() {
        mRotateView.stop();
        if (mAlphaAnimator != null) {
            mAlphaAnimator.cancel();
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if (mLinearLayout.getVisibility() == VISIBLE) {
            mLinearLayout.setVisibility(GONE);
        }
        if (mRotateView.getVisibility() == GONE) {
            mRotateView.setVisibility(VISIBLE);
        }
        // The heights are not used; only the visibility swap and the rotate view's start happen
        // here.
        mRotateView.start();
    }

    @Override
    public View getView() {
        // Returns this view rather than the inflated child, since the child already sits inside
        // it.
        return this;
    }
}
