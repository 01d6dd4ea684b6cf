package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the base module's MessageDialog: title, message and two buttons (left 确定,
 * right 取消; each dismisses unless given another listener). Setters chain. Not cancelable by
 * Back or outside taps: the buttons decide.
 */
public class MessageDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnLeft;
    private final TextView btnRight;

    public MessageDialog(Context context) {
        super(context);
        LinearLayout card = DialogViews.card(context);
        tvTitle = DialogViews.text(context, 18, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvMessage = DialogViews.text(context, 15, Color.DKGRAY);
        LinearLayout row = new LinearLayout(context);
        btnLeft = DialogViews.button(context, row, "确定", Color.parseColor("#1ABBA9"));
        btnRight = DialogViews.button(context, row, "取消", Color.GRAY);
        btnLeft.setOnClickListener(v -> dismiss());
        btnRight.setOnClickListener(v -> dismiss());
        card.addView(tvTitle);
        card.addView(tvMessage);
        card.addView(row);
        DialogViews.setContent(this, card);
        setCancelable(false);
    }

    /** Sets the title shown in the dialog (chainable; Dialog's own setTitle(CharSequence) is not used). */
    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public MessageDialog hideRightBtn() {
        btnRight.setVisibility(View.GONE);
        return this;
    }

    public MessageDialog setLeftBtn(String text, View.OnClickListener listener) {
        btnLeft.setText(text);
        btnLeft.setOnClickListener(listener);
        return this;
    }
}
