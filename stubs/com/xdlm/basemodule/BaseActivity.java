package com.xdlm.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.widget.LoadingDialog;

/**
 * Stand-in for the base module's BaseActivity: sets the layout from {@link #getContentView()},
 * fills {@code mContext}/{@code mActivity}, then calls {@link #init()}. Offers the status bar
 * colour and a loading dialog. {@link #getBannerAdBox()} names where a banner ad would go; no
 * ad is shown.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    private LoadingDialog loadingDialog;

    /** Layout resource of this screen. */
    public abstract int getContentView();

    /** Called once the content is set. */
    public abstract void init();

    /** Container for a banner ad (may be null); nothing is put in it. */
    public abstract LinearLayoutCompat getBannerAdBox();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        SharedPrefUtil.init(getApplicationContext());
        setContent();
        init();
    }

    /** Sets the screen's content; the binding base class replaces it. */
    void setContent() {
        setContentView(getContentView());
    }

    /** Colours the status bar with a colour resource. */
    @SuppressWarnings("deprecation")
    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void showLoadView() {
        showLoadView(null);
    }

    /** Shows the loading dialog with a message (null: the default text). */
    public void showLoadView(String message) {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) return;
            if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
            loadingDialog.showLoadView(message);
        });
    }

    public void hideLoadView() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroy();
    }
}
