/*
 * Handles a feedback form. The user types a message, which updates a length counter out of 500 and
 * recolours the submit button, and enters contact details. submit validates both fields, stores
 * them in fanKuiInfo and sends code 102 to mHandler, which calls submitInfo. submitInfo posts a
 * form through the shared HttpUtil client asynchronously. Its callbacks only send code 200 or 404
 * back to mHandler, which shows the result dialogs on the main thread. Two extra rows copy the
 * support WeChat ID and open WeChat, or dial the support phone number.
 */
package com.galririo.hszgz.myApp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.hjq.shape.view.ShapeTextView;
import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.ExitDialog;
import com.galririo.hszgz.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {
    private EditText etMessage;
    private EditText etCall;
    private ShapeTextView btnSubmit;
    /**
     * Stays null until the first valid submit. submitInfo reads it both on the first send and on
     * every retry from the failure dialog.
     */
    private FanKuiInfo fanKuiInfo = null;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, YhxyFanKuiDetailActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_main_left).setOnClickListener(v -> onBackPressed());
        TextView tvLength = findViewById(R.id.tvMessageLength);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);
        View llWx = findViewById(R.id.llCallWx);
        View llTel = findViewById(R.id.llCall);
        // Copies the support WeChat ID to the clipboard, opens WeChat and shows a toast.
        llWx.setOnClickListener(v -> {
            LazyUtils.copy(mContext, BaseConstants.getKfWx());
            LazyUtils.openWx(mContext);
            ToastUtil.showToast("客服微信已复制至剪切板");
        });
        llTel.setOnClickListener(v -> LazyUtils.cell(mContext, BaseConstants.getKfTell()));
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw character count, so typing "hello" displays (5/500).
                tvLength.setText("(" + s.toString().length() + "/500)");
                // This only restyles the button; it stays clickable. submit trims before checking,
                // so text of only spaces lights the button but is still rejected.
                if (s.toString().length() > 0) {
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1ABBA9")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0F0F0")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    private void submit() {
        // Each tap builds a fresh FanKuiInfo and replaces the last one. xinghao stays "", type
        // stays 1 and imgs stays empty.
        fanKuiInfo = new FanKuiInfo();
        String content = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        }
        fanKuiInfo.message = content;
        // The contact field is checked and stored untrimmed, so a value of only spaces passes and
        // is sent as typed.
        if (TextUtils.isEmpty(etCall.getText().toString())) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        fanKuiInfo.call = etCall.getText().toString();

        // The send goes through mHandler, the same path the retry dialog's submitInfo call runs
        // beside.
        mHandler.sendEmptyMessage(102);
    }

    protected void initData() {

    }

    protected void initView() {

    }

    /**
     * The weak reference lets the handler skip messages once this activity is gone or finishing,
     * so a late network reply opens no dialog on a closing screen.
     */
    private final WeakReference<Activity> weakReference = new WeakReference<>(this);
    // 100/101: show/hide progress, 102: submit, 200: success, 404: failure
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null || weakReference.get().isFinishing()) return;
            Context mContext = weakReference.get();
            // Code 100 puts msg.obj into the progress text, and 101 only hides the loading view.
            if (msg.what == 100) showLoadView("正在处理第" + msg.obj + "张图片");
            else if (msg.what == 101) hideLoadView();
            else if (msg.what == 102) submitInfo();
            else if (msg.what == 200) {
                hideLoadView();
                ExitDialog mDialog = new ExitDialog(mContext);
                mDialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                mDialog.getTvBtnExit().setVisibility(View.GONE);
                mDialog.getTvBtnCancel().setText("确定");
                mDialog.getTvBtnCancel().setOnClickListener(v -> {
                    mDialog.dismiss();
                    YhxyFanKuiDetailActivity.this.finish();
                });
                mDialog.show();
            } else if (msg.what == 404) {
                hideLoadView();
                ExitDialog mDialog = new ExitDialog(mContext);
                mDialog.getTvMessage().setText("网络异常，是否重新提交？");
                mDialog.getTvBtnExit().setOnClickListener(view -> {
                    mDialog.dismiss();
                    finish();
                });
                mDialog.getTvBtnCancel().setText("确定");
                mDialog.getTvBtnCancel().setOnClickListener(view -> {
                    mDialog.dismiss();
                    submitInfo();
                });
                mDialog.show();
            }
        }
    };

    /**
     * Form fields are filled from this class: xinghao goes to model, type to type, message to
     * content and call to contactInfo. imgs is not sent.
     */
    private static class FanKuiInfo {
        String xinghao = "";
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";
    }

    private void submitInfo() {
        showLoadView("正在提交反馈信息");
        // Besides the user's input, the form adds the app version code, the package name, a fixed
        // market string and the user id from the stored login info.
        FormBody formBody = new FormBody.Builder()
                .add("versionCode", "" + LazyUtils.getAppVersionCode(mContext))
                .add("appName", getPackageName())
                .add("market", "xiaomi")
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", "" + fanKuiInfo.type)
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", "" + SharedPrefUtil.getLoginInfo().getUserId())
                .build();
        Request request = new Request.Builder().url("https://feedback-host.example/applanage/api/users/feedback").post(formBody).build();
        Call call = HttpUtil.getInstant().newCall(request);
        // enqueue returns at once, and OkHttp calls back on a worker thread, so the UI changes are
        // handed to mHandler by message code.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    // string() reads the whole body on the callback thread. A body that fails to
                    // parse as JSON leads to code 404 and the retry dialog.
                    String data = response.body().string();
                    try {
                        // Any valid JSON reply counts as success
                        new JSONObject(data);
                        mHandler.sendEmptyMessage(200);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(404);
                    }
                }
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
