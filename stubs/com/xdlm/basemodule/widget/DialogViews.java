package com.xdlm.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Part of the base module stand-in: small view builders shared by its dialogs (no resources). */
final class DialogViews {
    private DialogViews() {
    }

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A vertical white card with rounded corners and padding. */
    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 20);
        card.setPadding(pad, pad, pad, dp(context, 8));
        card.setMinimumWidth(dp(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 12));
        card.setBackground(bg);
        return card;
    }

    static TextView text(Context context, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(context, 8), 0, dp(context, 8));
        return tv;
    }

    /** A text button filling an equal share of a horizontal row. */
    static TextView button(Context context, LinearLayout row, String label, int color) {
        TextView tv = text(context, 16, color);
        tv.setText(label);
        tv.setPadding(0, dp(context, 12), 0, dp(context, 12));
        row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    /** Shows {@code content} as the dialog's only view, without a title, on a clear window. */
    static void setContent(Dialog dialog, View content) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
