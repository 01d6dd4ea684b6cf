package com.xdlm.basemodule.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the base module's LoadingDialog: a spinner with a line of text ("加载中..." unless
 * given). Not dismissed by outside taps; {@code dismiss()} hides it.
 */
public class LoadingDialog extends Dialog {
    private static final String DEFAULT_TEXT = "加载中...";
    private final TextView tvMessage;
    private final Context owner;

    public LoadingDialog(Context context) {
        super(context);
        owner = context;
        LinearLayout card = DialogViews.card(context);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setMinimumWidth(DialogViews.dp(context, 140));
        card.addView(new ProgressBar(context));
        tvMessage = DialogViews.text(context, 14, Color.DKGRAY);
        tvMessage.setText(DEFAULT_TEXT);
        card.addView(tvMessage);
        DialogViews.setContent(this, card);
        setCanceledOnTouchOutside(false);
    }

    public void showLoadView() {
        showLoadView(null);
    }

    /** Shows the dialog with the message (null: the default text); skipped for a finishing activity. */
    public void showLoadView(String message) {
        tvMessage.setText(message != null ? message : DEFAULT_TEXT);
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) return;
        if (!isShowing()) show();
    }
}
