package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView). The popup is itself a
 * view: {@link #show()} inflates {@link #getImplLayoutId()} into it the first time, calls
 * {@link #onCreate()} once, and shows it in an {@link android.app.Dialog} window placed by
 * {@link #getPopupGravity()}, full width, at most {@link #getMaxHeight()} tall.
 * {@link #dismiss()} closes that window.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Options from {@code XPopup.Builder.asCustom}; defaults when shown without a builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the popup on first show; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first appears. */
    protected void onCreate() {
    }

    /** Largest height in pixels; 0 = no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the window sits on screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Shows the popup; inflates it and calls {@link #onCreate()} the first time. */
    public BasePopupView show() {
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /** Closes the popup; with destroy-on-dismiss, the next show() builds it afresh. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(getPopupGravity());
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setSoftInputMode(popupInfo.isMoveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Closed by back or an outside tap: destroy too (dismiss() has already done it otherwise).
        d.setOnDismissListener(di -> {
            if (popupInfo.isDestroyOnDismiss && dialog == d) {
                destroy();
            }
        });
        return d;
    }

    private void destroy() {
        ViewGroup p = (ViewGroup) getParent();
        if (p != null) {
            p.removeView(this);
        }
        removeAllViews();
        created = false;
        dialog = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(max,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
