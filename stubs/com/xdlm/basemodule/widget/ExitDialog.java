package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the base module's ExitDialog: a message above two buttons, 退出 (exit) and 取消
 * (cancel); both dismiss until the caller sets listeners on the TextViews.
 */
public class ExitDialog extends Dialog {
    private final TextView tvMessage;
    private final TextView tvBtnExit;
    private final TextView tvBtnCancel;

    public ExitDialog(Context context) {
        super(context);
        LinearLayout card = DialogViews.card(context);
        tvMessage = DialogViews.text(context, 16, Color.BLACK);
        LinearLayout row = new LinearLayout(context);
        tvBtnExit = DialogViews.button(context, row, "退出", Color.GRAY);
        tvBtnCancel = DialogViews.button(context, row, "取消", Color.parseColor("#1ABBA9"));
        tvBtnExit.setOnClickListener(v -> dismiss());
        tvBtnCancel.setOnClickListener(v -> dismiss());
        card.addView(tvMessage);
        card.addView(row);
        DialogViews.setContent(this, card);
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }
}
