/*
 * Shows a splash screen that records the day's first launch, then checks the saved "flag" for
 * agreement to the user terms. If it is unset, an agreement dialog appears: agreeing saves the
 * flag and continues, while cancelling closes the screen. The screen then fetches remote config
 * and stores it in BaseConstants. Next it either shows a splash ad or sets up the SDK and opens
 * MainActivity2. If the fetch fails, a dialog offers a retry.
 */
package com.galririo.hszgz;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofitHelp;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.widget.MessageDialog;
import com.galririo.hszgz.databinding.ActSplashBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.DialogToolClass;
import com.galririo.hszgz.myApp.activity.MainActivity2;

public class SplashActivity extends BaseViewBindingActivity<ActSplashBinding> {
    @Override
    public LinearLayoutCompat getBannerAdBox(){
        // Returns null instead of a layout, so this screen supplies no banner ad container.
        return null;
    }

    @Override
    public void init() {
        // recordAppOpen is called only on the first open of a calendar day, so later launches that
        // day skip it.
        if (AppUsageTimeUtil.isFirstOpenToday(mContext)) {
            AppUsageTimeUtil.recordAppOpen(mContext);
        }
        initSharePreference();
    }

    /**
     * 判断是否已同意用户协议，未同意则先弹出协议对话框
     */
    private void initSharePreference() {
        // The default is false, so a fresh install always sees the dialog. The flag is written
        // only in onAgree.
        if (SharedPrefUtil.getBoolean("flag", false)) {
            getData();
        } else {
            DialogToolClass.agreement_Dialog(this, new DialogToolClass.OnAgreementDialogClickListener() {
                @Override
                public void onAgree() {
                    SharedPrefUtil.saveBoolean("flag", true);
                    getData();
                }
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    private void getData() {
        HttpRetrofitHelp.qryConfig(new BaseObserver<BaseSetInfo>() {
            @Override
            public void onSuccess(BaseSetInfo baseSetInfo) {
                BaseConstants.initBaseSetInfo(baseSetInfo);
                // With no splash ad, App.initsdk() runs and the main screen opens here; a shown ad
                // opens it through onActivityResult when it returns.
                if (!AdHelp.showSplash(mActivity, R.mipmap.ic_launcher, getString(R.string.app_name))) {
                    App.initsdk();
                    toMain();
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.setTitle("温馨提示").setMessage("查询更新信息失败，请确保网络通畅后重试！")
                        .hideRightBtn().setLeftBtn("重试", v -> {
                            dialog.dismiss();
                            // Retry reruns init rather than getData. The first-open check runs
                            // again, and the flag, already true here, leads straight back to
                            // getData.
                            init();// 重新请求
                        }).show();
            }
        });
    }

    private void toMain() {
        startActivity(new Intent(mContext, MainActivity2.class));
        // finish removes the splash from the back stack, so pressing Back on the main screen does
        // not return here.
        finish();
    }

    private void checkUpdate() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the splash ad's request code moves on to the main screen. Other results are
        // ignored.
        if (requestCode == AdHelp.REQUEST_CODE_SPLASH) {
            toMain();
        }
    }
}
