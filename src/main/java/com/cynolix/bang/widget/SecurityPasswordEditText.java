/*
 * Takes a six-character password: an EditText from layout_security_edittext drives a row of six
 * dot images. Each text change goes through the TextWatcher to setBuilderValue. That method
 * compares the new length with the length kept in builder, repaints only the dots between the two
 * lengths, and calls the listener when six characters are present.
 */
package com.cynolix.bang.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynolix.bang.R;

/**
 * @Description：6位密码提交类
 */

public class SecurityPasswordEditText extends LinearLayout {
    private ImageView oneImageView, twoImageView, threeImageView, fourImageView, fiveImageView, sixImageView;
    private EditText mEditText;
    private StringBuilder builder = new StringBuilder();
    private ImageView[] mImageViews;
    private SecurityEditCompileListener mListener;

    public SecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(LayoutInflater.from(context));
    }

    private void initWidget(LayoutInflater inflater) {
        // Inflated without attaching so that it can be added below with full width and wrapped
        // height.
        View mView = inflater.inflate(R.layout.layout_security_edittext, SecurityPasswordEditText.this, false);
        mEditText = (EditText) mView.findViewById(R.id.edittext_security_password);
        oneImageView = (ImageView) mView.findViewById(R.id.iv_security_one);
        twoImageView = (ImageView) mView.findViewById(R.id.iv_security_two);
        threeImageView = (ImageView) mView.findViewById(R.id.iv_security_three);
        fourImageView = (ImageView) mView.findViewById(R.id.iv_security_four);
        fiveImageView = (ImageView) mView.findViewById(R.id.iv_security_five);
        sixImageView = (ImageView) mView.findViewById(R.id.iv_security_six);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEditText.addTextChangedListener(mTextWatcher);
        mImageViews = new ImageView[]{oneImageView, twoImageView, threeImageView, fourImageView, fiveImageView, sixImageView};

        addView(mView, params);
    }

    /**
     * Only the text length matters. Growing from "12" to "1234" sets dots 2 and 3 to
     * ico_primary_point, and shrinking from "1234" to "1" sets dots 1 to 3 back to
     * ico_black_point. An edit that keeps the length returns at once, so it updates nothing and
     * does not call the listener.
     */
    private void setBuilderValue(String sequence) {
        int s = sequence.length();
        int b = builder.length();
        if (s == b)
            return;
        if (s < b) {
            int i = s;
            for (; i <= b - 1; i++) {
                mImageViews[i].setImageResource(R.mipmap.ico_black_point);
            }
            builder = new StringBuilder(sequence);
        } else {
            builder = new StringBuilder(sequence);
            int j = b;
            for (; j <= s - 1; j++) {
                mImageViews[j].setImageResource(R.mipmap.ico_primary_point);
            }
        }

        // Fires with the raw text each time a change brings the length to exactly six, e.g. when
        // the sixth digit is typed, or when it is retyped after a deletion.
        if (mImageViews.length == builder.length() && mListener != null) {
            mListener.onNumCompleted(sequence);
        }
    }

    /**
     * Built by a field initializer, which runs before the constructor body, so it already exists
     * when initWidget registers it on the EditText.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBuilderValue(s.toString());
        }
    };

    public void setSecurityEditCompileListener(SecurityEditCompileListener listener) {
        this.mListener = listener;
    }

    public interface SecurityEditCompileListener {
        void onNumCompleted(String password);
    }
}
