/*
 * Builds and shows an in-window popup by inflating a shared backdrop layout, filling its content
 * area with one of several layouts chosen by the type code, and adding it to the host activity's
 * content view. Every constructor ends in init, which picks the layout, wires the buttons to one
 * shared click listener, sets the content gravity and loads the matching in and out animations.
 * show attaches the backdrop and plays the in-animation. dismiss plays the out-animation, whose
 * end listener calls dismissImmediately to detach the view and notify the dismiss listener. Button
 * taps are reported through OnItemClickListener with a POSI_SELECT code.
 */
package com.cynolix.bang.widget.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynolix.bang.R;
import com.cynolix.bang.base.Constants;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.utils.SpanUtils;

import java.lang.ref.WeakReference;

public class CustomAlertView {

    /**
     * Type codes passed to the constructors; init compares them one by one, and a value matching
     * none adds no content layout and keeps centre gravity.
     */
    public static final int TYPE_PICTURE_SELECT = 1;
    public static final int TYPE_TASK_TIP = 2;
    public static final int TYPE_TASK_GET = 3;
    public static final int TYPE_TASK_ABANBON = 4;
    public static final int TYPE_PAY_TIP = 5;
    public static final int TYPE_ORDER_RULE = 6;
    public static final int TYPE_RELEASE_RULE = 7;
    public static final int TYPE_REFRESH_TIP = 8;
    public static final int TYPE_TASK_COMMIT1 = 9;
    public static final int TYPE_TASK_COMMIT2 = 10;
    /**
     * 删除账号提示
     */
    public static final int TYPE_DELETE_ACCOUNT = 11;

    /**
     * 首次进入
     */
    public static final int TYPE_FIRST_ENTER = 13;

    /**
     * 首页活动
     */
    public static final int TYPE_HOME_ACTION = 14;

    /**
     * Position codes handed to OnItemClickListener: 1 for tv_btn1, 2 for tv_btn2, 3 for tv_btn3.
     */
    public static final int POSI_SELECT1 = 1;
    public static final int POSI_SELECT2 = 2;
    public static final int POSI_SELECT3 = 3;

    /**
     * Returned by getAnimationResource for any gravity other than BOTTOM or CENTER.
     */
    private static final int INVALID = -1;

    /**
     * One shared params instance for the content container; each branch of init overwrites its
     * gravity and copies that value into the gravity field.
     */
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    /**
     * Held weakly so the popup does not keep the activity alive; getInAnimation and
     * getOutAnimation return null once the reference is cleared.
     */
    private WeakReference<Context> contextWeak;

    /**
     * The pop_mainview child of rootView that receives the type-specific layout; only this view
     * plays the in and out animations.
     */
    private ViewGroup contentContainer;
    private ViewGroup decorView; //activity的根View
    private ViewGroup rootView; //总布局
    /**
     * Decides which animation pair initAnim loads; stays CENTER when no type branch matches.
     */
    private int gravity = Gravity.CENTER;

    private Animation outAnim;
    private Animation inAnim;
    private String title = "";
    private String msg = "";

    /**
     * Set in onAttached and cleared in dismissImmediately; isShowing() also requires rootView to
     * have a parent.
     */
    private boolean isShowing;

    private int type;

    private OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;

    /**
     * Shared by every button that init wires to it. The close view animates out without reporting
     * anything. The first two buttons detach at once and then report their position. The third
     * reports without dismissing, so the popup stays up.
     */
    private View.OnClickListener onClickConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_chacha:
                    dismiss();
                    break;
                case R.id.tv_btn1:
                    // Detaching first means the popup is already removed, and the dismiss listener
                    // has already run, by the time onItemClick is called.
                    dismissImmediately();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, POSI_SELECT1);
                    }
                    break;
                case R.id.tv_btn2:
                    dismissImmediately();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, POSI_SELECT2);
                    }
                    break;
                case R.id.tv_btn3:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, POSI_SELECT3);
                    }
                    break;
            }

        }
    };


    /**
     * Completes an animated dismiss: when the out-animation ends, the view is removed and the
     * dismiss listener is notified.
     */
    private Animation.AnimationListener outAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            dismissImmediately();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };


    /**
     * Attached to the backdrop by setCancelable(true); any press-down dismisses, and returning
     * false leaves the event unconsumed.
     */
    private final View.OnTouchListener onCancelableTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    public CustomAlertView(Context context, int type,
                           OnItemClickListener onItemClickListener) {
        init(context, type, onItemClickListener);
    }

    /**
     * title and msg must be stored before init, because the TASK_GET, TASK_COMMIT2 and HOME_ACTION
     * branches read them while building the view.
     */
    public CustomAlertView(Context context, int type, String title, String msg,
                           OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        init(context, type, onItemClickListener);
    }

    /**
     * With no listener, buttons still dismiss the popup but report nothing.
     */
    public CustomAlertView(Context context, int type) {
        init(context, type, null);
    }

    /**
     * The context must be an Activity, because it is cast to reach the window's content view. A
     * null context makes init return early, leaving every view and animation null.
     */
    private void init(final Context mContext, int type, OnItemClickListener onItemClickListener) {
        this.type = type;
        this.contextWeak = new WeakReference<>(mContext);
        Context context = contextWeak.get();
        if (context == null) {
            return;
        }
        this.onItemClickListener = onItemClickListener;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // android.R.id.content is the activity's content frame, so the popup is laid over the
        // activity's own layout.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against decorView only to resolve its layout params, and not attached; show
        // attaches it later.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepopup, decorView, false);
        // Full-size params make the backdrop cover the whole content area.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = (ViewGroup) rootView.findViewById(R.id.pop_mainview);
        if (type == TYPE_PICTURE_SELECT) {
            // inflate with a root attaches the new layout to that root and returns the root, so
            // inflater is contentContainer itself and findViewById searches the new content.
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_image_bottom, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_chacha).setOnClickListener(onClickConfirmListener);
            // Only the picture chooser sits at the bottom; BOTTOM makes getAnimationResource pick
            // pop_window_in_bottom and pop_window_out_bottom.
            params.gravity = Gravity.BOTTOM;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_TASK_TIP) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_get_task, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_chacha).setOnClickListener(onClickConfirmListener);
            // TASK_TIP is the only type that wires tv_btn3, which reports POSI_SELECT3 without
            // closing the popup.
            inflater.findViewById(R.id.tv_btn3).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_TASK_GET) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_get_task_success, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            TextView title_tip = (TextView) inflater.findViewById(R.id.title_tip);
            title_tip.setText(title);
            TextView message_tip = (TextView) inflater.findViewById(R.id.message_tip);
            message_tip.setText(msg);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_TASK_ABANBON) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_give_up_task, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_PAY_TIP) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_pay_tip, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_ORDER_RULE) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_order_rule, contentContainer);
            inflater.findViewById(R.id.tv_chacha).setOnClickListener(onClickConfirmListener);
            TextView textView = (TextView) inflater.findViewById(R.id.title_tip);
            // Scrolling movement lets the rule text scroll when it is longer than its view.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_RELEASE_RULE) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_order_release_rule, contentContainer);
            inflater.findViewById(R.id.tv_chacha).setOnClickListener(onClickConfirmListener);
            TextView textView = (TextView) inflater.findViewById(R.id.title_tip);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_REFRESH_TIP) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_task_refresh, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_TASK_COMMIT1) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_task_commod1, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_TASK_COMMIT2) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_task_commit2, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            TextView title_tip = (TextView) inflater.findViewById(R.id.title_tip);
            title_tip.setText(title);
            TextView message_tip = (TextView) inflater.findViewById(R.id.message_tip);
            message_tip.setText(msg);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        }else if (type == TYPE_DELETE_ACCOUNT) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_delete_account, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if (type == TYPE_FIRST_ENTER) {
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_first_enter, contentContainer);
            inflater.findViewById(R.id.tv_btn1).setOnClickListener(onClickConfirmListener);
            inflater.findViewById(R.id.tv_btn2).setOnClickListener(onClickConfirmListener);
            TextView message_tip = (TextView) inflater.findViewById(R.id.message_tip);
            // LinkMovementMethod is needed for the ClickableSpans set below to receive taps.
            message_tip.setMovementMethod(LinkMovementMethod.getInstance());
            message_tip.setText(new SpanUtils()
                    .append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供图片上传、内容编辑等服务，我们需要搜集你的设备信息、日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可以阅读")
                    .append("《服务协议》").setForegroundColor(Color.parseColor("#AC8B80")).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Opens the in-app web page, passing the address as "url" inside a
                            // Bundle stored under the "bundle" extra; the privacy span below does
                            // the same with its own address.
                            Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://www.app.example/app/xieyi/zcxy");
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    })
                    .append("和").append("《隐私政策》").setForegroundColor(Color.parseColor("#AC8B80")).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", "https://www.app.example/app/xieyi/yinsi");
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    })
                    .append("里了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
                    .create());
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        } else if(type == TYPE_HOME_ACTION){
            ViewGroup inflater = (ViewGroup) layoutInflater.inflate(R.layout.pop_home_action, contentContainer);
            // Closing sets the shared Constants.isShowHomeAction flag and then dismisses with
            // animation.
            inflater.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.isShowHomeAction = true;
                    dismiss();
                }
            });
            ImageView imageView = (ImageView) inflater.findViewById(R.id.iv_joinActivity);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a user id, the tap opens login instead of the page; in neither case
                    // does this listener dismiss the popup.
                    if(TextUtils.isEmpty(UserManager.getUId())){
                        Intent intent2 = new Intent(v.getContext(), LoginActivity.class);

                        v.getContext().startActivity(intent2);
                    }else {
                        // For this type, msg is the address opened in the web view, so an empty
                        // msg makes a logged-in tap do nothing.
                        if(!TextUtils.isEmpty(msg)){
                            Intent intent = new Intent(v.getContext(),CustomWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            // The session goes only to the app's own server, not to another site.
                            bundle.putString("url",msg.startsWith(RetrofitClient.baseUrl) ? msg
                                    + "?uid="
                                    + UserManager.getUId()
                                    + "&sessKey="
                                    + UserManager.getSessKey() : msg);
                            intent.putExtra("bundle",bundle);
                            v.getContext().startActivity(intent);
                        }
                    }
                }
            });
            // For this type, title is the image address; Glide loads it into the image view only
            // when it is non-empty.
            if(!TextUtils.isEmpty(title)){
                Glide.with(imageView.getContext())
                        .load(title)
                        .into(imageView);
            }
            params.gravity = Gravity.CENTER;
            gravity = params.gravity;
            contentContainer.setLayoutParams(params);
        }
        // Runs after the branches so that the gravity chosen above decides which animations are
        // loaded.
        initAnim();
    }

    /**
     * Marks the popup showing, adds rootView to decorView, then animates only the content
     * container, so the backdrop appears at once.
     */
    private void onAttached(View view) {
        isShowing = true;
        decorView.addView(view);
        contentContainer.startAnimation(inAnim);
    }

    /**
     * 隐藏弹窗
     */
    public void dismiss() {
        // The listener makes the end of the animation call dismissImmediately; until then the
        // popup stays attached and isShowing() stays true.
        outAnim.setAnimationListener(outAnimListener);
        contentContainer.startAnimation(outAnim);
    }

    /**
     * 立刻隐藏弹窗
     */
    public void dismissImmediately() {
        // The dismiss listener is called on every call, even when rootView had already been
        // removed.
        decorView.removeView(rootView);
        isShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /**
     * Maps a gravity to an animation resource; for example CENTER with isInAnimation false gives
     * pop_window_out_center, and any other gravity gives INVALID.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pop_window_in_bottom : R.anim.pop_window_out_bottom;
            case Gravity.CENTER:
                return isInAnimation ? R.anim.pop_window_in_center : R.anim.pop_window_out_center;
        }
        return INVALID;
    }

    public Animation getInAnimation() {
        // Returns null when the context is gone, which leaves inAnim null as well.
        Context context = contextWeak.get();
        if (context == null) {
            return null;
        }

        int res = getAnimationResource(this.gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        Context context = contextWeak.get();
        if (context == null) {
            return null;
        }

        int res = getAnimationResource(this.gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }


    /**
     * Called at the end of init, once gravity is final; being protected, it can be overridden by a
     * subclass.
     */
    protected void initAnim() {
        inAnim = getInAnimation();
        outAnim = getOutAnimation();
    }

    public boolean isShowing() {
        // Both checks must hold, so the popup counts as showing only while the flag is set and
        // rootView is still attached to a parent.
        return rootView.getParent() != null && isShowing;
    }

    /**
     * 设置是否点击外部可关闭
     */
    public CustomAlertView setCancelable(boolean cancelable) {
        // Touches on the pop_bgview view close the popup when cancelable is true; false removes
        // that listener.
        View shadowView = rootView.findViewById(R.id.pop_bgview);
        if (cancelable) {
            shadowView.setOnTouchListener(onCancelableTouchListener);
        } else {
            shadowView.setOnTouchListener(null);
        }
        return this;
    }

    public CustomAlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Returns early when already showing, because rootView already has a parent and adding it
     * again would throw.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        onAttached(rootView);
    }

    /**
     * The constructors take this nested type; positon receives a POSI_SELECT code and o the tapped
     * view.
     */
    public interface OnItemClickListener {
        void onItemClick(Object o, int positon);
    }

    /**
     * o is the CustomAlertView that was dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(Object o);
    }
}
