/*
 * A Lollipop toolbar that inflates a three-label bar (back, title and more) into itself and offers
 * setters for their text, color and icons. A tap on the back label runs an optional callback and
 * then finishes the hosting Activity. A tap on the more label only runs its optional callback.
 * Listeners are read when a tap happens, so they can be set at any time after construction.
 */
package com.cynolix.bang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.R;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * 自定义TopBar
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MyToolbar extends Toolbar {

    private Context mContext;
    private TextView backTv,TitleTv,moreTv;
    private onBackClickListener mBackClickListener;
    private onMoreClickListener mMoreClickListener;

    /**
     * This constructor and the Context-only one do not inflate the layout, so the label setters
     * and getters rely on the bar being built through the (Context, AttributeSet) constructor.
     */
    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children of the toolbar,
        // which lets the lookups below find them.
        View inflate = LayoutInflater.from(mContext).inflate(com.cynolix.bang.R.layout.top_bar_layout, this);
        backTv = inflate.findViewById(com.cynolix.bang.R.id.left_button);
        TitleTv = inflate.findViewById(R.id.title);
        moreTv = inflate.findViewById(com.cynolix.bang.R.id.right_button);
        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // In both branches the context is cast to Activity and finished, so the bar must
                // live in an Activity context. The listener runs first and cannot stop the finish.
                if (mBackClickListener != null) {
                    mBackClickListener.onBackClick();
                    ((Activity)getContext()).finish();
                }else {
                    ((Activity)getContext()).finish();
                }
            }
        });
        moreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap on the more label does nothing.
                if (mMoreClickListener != null) {
                    mMoreClickListener.onMoreClick();
                }
            }
        });
    }

    public void setTopBar(String title){
        TitleTv.setText(title);
    }

    public void setTopBar(String left,String title,String right){
        backTv.setText(left);
        TitleTv.setText(title);
        moreTv.setText(right);
    }

    public void setTopBar(String title,String right){
        TitleTv.setText(title);
        moreTv.setText(right);
    }

    public void setBackTv(String back){
        backTv.setText(back);
    }

    public TextView getBackTv() {
        return backTv;
    }

    public TextView getMoreTv() {
        return moreTv;
    }

    public void setMoreTv(String right){
        moreTv.setVisibility(VISIBLE);
        moreTv.setText(right);
    }
    public void setTitleTvColor(int color){
        TitleTv.setTextColor(color);
    }

    public void setMoreTvColor(int color){
        moreTv.setTextColor(color);
    }

    /**
     * Forces 12sp text and places the icon to the left of the label.
     */
    public void setMoreTv(String right,int drawableId){
        moreTv.setVisibility(VISIBLE);
        moreTv.setText(right);
        moreTv.setTextSize(12);
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set from its
        // minimum size first; without this step the icon would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        moreTv.setCompoundDrawables(drawable,null,null,null);
    }
    public void  setBackTvTv(String back,int drawableId){
        backTv.setVisibility(VISIBLE);
        backTv.setText(back);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        backTv.setCompoundDrawables(drawable,null,null,null);
    }

    public interface onBackClickListener{
        void onBackClick();
    }

    /**
     * Replaces any earlier listener; passing null goes back to only finishing the Activity.
     */
    public void setBackClickListener(onBackClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }

    public interface onMoreClickListener{
        void onMoreClick();
    }

    /**
     * Replaces any earlier listener; passing null makes the more label do nothing when tapped.
     */
    public void setMoreClickListener(onMoreClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
    }
}
