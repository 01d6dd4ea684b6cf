/*
 * Lists exam entries fetched from the server and lets the user expand one row at a time by tapping
 * it. init sets up the Fragment3Ry adapter, starts the POST request and registers the click
 * listener. The response callback appends the server's "data" array only when "code" is 0.
 * onItemClick toggles the expanded row through the shared expandedPosition field. onResume
 * refreshes the adapter after a delay, and onDestroyView records an app close with
 * AppUsageTimeUtil.
 */
package com.galririo.hszgz.myApp.ui.Fragment3;

import static android.content.ContentValues.TAG;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.databinding.Fragment3Binding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.adapter.Fragment3Ry;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment3 extends BaseViewBindingFragment<Fragment3Binding> implements OnItemClickListener {

    /**
     * -1 means no row is expanded. After a collapse the field becomes -500, and either negative
     * value never equals a tapped position, so the next tap always expands a row.
     */
    int expandedPosition = -1;

    private Fragment3Ry ry;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUsageTimeUtil.recordAppClose(mContext);

    }

    @Override
    public void onResume() {
        super.onResume();
        // ry is created in init before the first onResume. The refresh runs 1000 ms later on the
        // looper of the thread that called onResume.
        new Handler().postDelayed(() -> ry.notifyData(), 1000);

    }

    @Override
    public void init(View contentView) {
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ry = new Fragment3Ry();
        binding.ry.setAdapter(ry);

        post();

        ry.setOnItemClickListener(this);
    }

    public void post() {
        Map<String, String> params = new HashMap<>();
        // Sent as the "type" form parameter to the "getExamList" endpoint.
        params.put("type", "5");
        VolleyUtils volleyUtils = VolleyUtils.getInstance(mContext);
        volleyUtils.sendPostRequest("getExamList", params, response -> {
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // A response without a "code" member makes get return null, and this line then throws
            // inside the callback.
            int code = jsonObject.get("code").getAsInt();
            if (code == 0) {
                Type baseResponseType = new TypeToken<List<ExamPracticeBean>>() {
                }.getType();
                List<ExamPracticeBean> list = gson.fromJson(jsonObject.get("data"), baseResponseType);
                // addData appends to what is already there, so running post a second time would
                // list every entry twice.
                ry.addData(list);
            }
        }, error -> {
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: tapping row 2 expands it and stores 2. Tapping row 2 again collapses it and
        // stores -500. A third tap on row 2 expands it again.
        if (expandedPosition == position) {
            ry.setExpandedPosition(-1);
            expandedPosition = -500;
        } else {

            ry.setExpandedPosition(position);
            expandedPosition = position;
        }
    }
}
