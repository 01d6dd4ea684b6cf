package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's title bar (com.xuexiang.xui.widget.actionbar.TitleBar): a bar with a
 * "返回" back control on the left and a centred title. Built in code; inflatable from layouts.
 * A title may also be given in the layout with {@code android:text} (literal or {@code @string/}).
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));

        mLeftText = new TextView(context);
        mLeftText.setText("返回");
        mLeftText.setContentDescription("返回");
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(dp(16), 0, dp(16), 0);
        mLeftText.setClickable(true);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(Color.parseColor("#222222"));
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setMaxLines(1);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(mCenterText, titleParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                mCenterText.setText(text);
            }
        }
    }

    /** Sets what a tap on the back control does. */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /** Sets the centred title; {@code null} clears it. */
    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    /** Sets the centred title from a string resource; 0 (no resource) leaves the title empty. */
    public TitleBar setTitle(int resId) {
        mCenterText.setText(resId == 0 ? "" : getContext().getText(resId));
        return this;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
