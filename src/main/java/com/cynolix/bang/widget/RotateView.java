/*
 * Draws a spinning loading indicator: one stroked arc per configured color, turning at a fixed
 * rate while its sweep shrinks and grows by one degree each frame. start launches a worker thread
 * that advances a shared millisecond counter every 8 ms and posts a redraw, and onDraw on the UI
 * thread turns that counter into the rotation angle. The counter and the start flag are volatile
 * because one thread writes them and another reads them. stop clears the flag so the worker loop
 * ends, and resets the counter and sweep. onSizeChanged must run before the first draw, since it
 * creates the rectangle the arcs are drawn in.
 */
package com.cynolix.bang.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cynolix.bang.R;
import com.cynolix.bang.utils.Utils;

import java.lang.ref.WeakReference;

public class RotateView extends View {

    /**
     * Separator between colors in the colors attribute, e.g. "#f06364_#65b6ef" yields two colors.
     */
    private static final String COLOR_SPLIT = "_";
    private final String DEFAULT_COLORS = "#f06364" + COLOR_SPLIT + "#65b6ef";
    private static final float DEFAULT_STROKE_WIDTH = 6F;
    /**
     * Rotation rate in degrees per second; with the 8 ms step the arcs turn 3.6 degrees per frame.
     */
    private static final int DEFAULT_SPEED_OF_DEGREE = 450;
    /**
     * The first color starts at 105 degrees and every other color at 285, half a turn apart, so
     * two colors sit on opposite sides of the circle.
     */
    private static final int DEFAULT_LEFT_START_ANGLE = 105;
    private static final int DEFAULT_RIGHT_START_ANGLE = 285;
    private static final int DEFAULT_ARC = 150;
    private static final long REFRESH_DURATION = 8;


    private int stroke_width;
    private String colors;
    private int[] mLayerColors;
    private RectF loadingRectF;
    private volatile long mCircleTime;
    private float arc;
    private boolean changeBigger = true;
    private Paint mPaint;
    private volatile Thread mThread;
    private volatile boolean isStart = false;

    private WeakReference<Context> contextWeak;

    public RotateView(Context context) {
        super(context);
        initView(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Reads colors and stroke_width from the RotateView attributes, falling back to the two
     * built-in colors and 6 dp. The stroke width must be resolved before the Paint is built
     * because the paint takes it; round caps give the arc ends rounded tips.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.contextWeak = new WeakReference<>(context);
        if (attrs != null) {
            TypedArray typedArray = contextWeak.get().obtainStyledAttributes(attrs, R.styleable.RotateView);
            colors = typedArray.getString(R.styleable.RotateView_colors);
            if (TextUtils.isEmpty(colors)) {
                colors = DEFAULT_COLORS;
            }
            parseStringToLayerColors(colors);
            stroke_width = typedArray.getDimensionPixelSize(R.styleable.RotateView_stroke_width, dpToPx(Utils.getApp(), DEFAULT_STROKE_WIDTH));
            typedArray.recycle();
        } else {
            parseStringToLayerColors(DEFAULT_COLORS);
            stroke_width = dpToPx(Utils.getApp(), DEFAULT_STROKE_WIDTH);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Posts a redraw from the worker thread; on API 16 and later postInvalidateOnAnimation times
     * it to the next display frame, and older versions use postInvalidate.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void invalidateWrap() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }

    /**
     * Splits on the separator and parses each part with Color.parseColor; one bad part fails the
     * whole string with an IllegalArgumentException carrying the parse message.
     */
    private void parseStringToLayerColors(String colors) {
        String[] colorStrs = colors.split(COLOR_SPLIT);
        mLayerColors = new int[colorStrs.length];
        try {
            for (int i = 0; i < colorStrs.length; i++) {
                mLayerColors[i] = Color.parseColor(colorStrs[i]);
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("circle_colors can not be parsed | " + e.getLocalizedMessage());
        }
    }

    /**
     * Converts density-independent pixels to pixels for the context's display, truncating; e.g. 6
     * dp at density 2.0 gives 12 px.
     */
    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public boolean isStart() {
        return isStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The angle at counter value t ms is the start angle plus 450 * t / 1000. For example,
        // after 1000 ms the first arc starts at 105 + 450 = 555 degrees, which drawArc places at
        // 195.
        for(int i = 0; i< mLayerColors.length; i++) {
            if(i == 0) {
                mPaint.setColor(mLayerColors[i]);
                canvas.drawArc(loadingRectF , (float) DEFAULT_LEFT_START_ANGLE + DEFAULT_SPEED_OF_DEGREE * mCircleTime * 0.001F, arc , false, mPaint);
            } else {
                mPaint.setColor(mLayerColors[i]);
                canvas.drawArc(loadingRectF , (float) DEFAULT_RIGHT_START_ANGLE + DEFAULT_SPEED_OF_DEGREE * mCircleTime * 0.001F, arc, false, mPaint);
            }
        }

        // onSizeChanged sets arc to 150, so the first frame flips changeBigger to false. The sweep
        // then shrinks by 1 per frame down to 2, flips, grows back to 150 and flips again, so it
        // stays between 2 and 150.
        if (arc >= DEFAULT_ARC || arc <= 2) {
            changeBigger = !changeBigger;
        }

        if (changeBigger) {
            if (arc < DEFAULT_ARC) {
                arc += 1;
            }
        } else {
            if (arc > 1) {
                arc -= 1;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        arc = DEFAULT_ARC;
        // Insets the drawing rectangle by twice the stroke width on every side so the stroke and
        // its round caps stay inside the view.
        loadingRectF = new RectF(stroke_width * 2, stroke_width * 2, w - stroke_width * 2, h - stroke_width * 2);
    }

    public void start() {
        // isStart is set before the worker thread starts, so isStart() returns true right
        // after start() returns.
        isStart = true;
        mCircleTime = 0;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ends after 2500 steps of 8 ms (20000 ms of counted time), once stop() clears
                // isStart, or once a later start() replaces this thread.
                while (isStart && mThread == Thread.currentThread() && mCircleTime < 1000 * 20) {
                    mCircleTime += REFRESH_DURATION;
                    invalidateWrap();
                    SystemClock.sleep(REFRESH_DURATION);
                }
            }
        });
        mThread.start();
    }

    /**
     * SystemClock.sleep does not end early on interrupt, so the worker exits at its next loop
     * check once isStart is false. Resetting arc to 150 makes the next run begin at full sweep.
     */
    public void stop() {
        isStart = false;
        mCircleTime = 0;
        arc = DEFAULT_ARC;
        if (mThread != null) {
            mThread.interrupt();
        }
    }
}
