package com.galririo.hszgz.myApp.Util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.activity.YhxyShowActivity;
import com.xdlm.basemodule.BaseConstants;

/**
 * App dialogs.
 */
public class DialogToolClass {

    /** Answer of the user-agreement dialog. */
    public interface OnAgreementDialogClickListener {
        void onAgree();

        void onCancel();
    }

    /**
     * The first-run dialog with the user agreement and privacy policy (R.layout.dialog_user_layout_1).
     * It cannot be dismissed by touching outside or by Back; 同意 dismisses and calls onAgree,
     * 不同意 dismisses and calls onCancel. 《用户协议》 and 《隐私政策》 open the policy pages.
     */
    public static void agreement_Dialog(Activity activity, OnAgreementDialogClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_user_layout_1, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.user_protocol).setOnClickListener(v ->
                YhxyShowActivity.start(activity, "用户协议", BaseConstants.getYHXY()));
        view.findViewById(R.id.privacy_policy).setOnClickListener(v ->
                YhxyShowActivity.start(activity, "隐私政策", BaseConstants.getYSZC()));
        view.findViewById(R.id.tv_user_agree).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        view.findViewById(R.id.tv_user_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
