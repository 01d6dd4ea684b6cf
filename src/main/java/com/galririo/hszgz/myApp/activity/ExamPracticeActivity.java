/*
 * Lists exam entries as a tree the user drills into. The practice and past-year titles fetch the
 * top level from the getExamList request with type "2" or "3", and any other title shows the list
 * passed in the "data" extra. Tapping an entry with children opens this same activity on those
 * children, and tapping a leaf opens ExamPracticeDetailsActivity with its examId.
 */
package com.galririo.hszgz.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.LoadingDialog;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityExamPracticeBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.adapter.ExamPracticeRy;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamPracticeActivity extends BaseViewBindingActivity<ActivityExamPracticeBinding> implements OnItemClickListener {
    private ExamPracticeRy ry;
    private LoadingDialog loadingDialog;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        // The activity must be started with a "title" extra, which picks the data source as well
        // as the toolbar text.
        String title = getIntent().getExtras().getString("title");
        binding.toolbar.setTitle(title);
        ry = new ExamPracticeRy();
        ry.setOnItemClickListener(this);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.ry.setAdapter(ry);
        loadingDialog = new LoadingDialog(mContext);
        String practiceStr = getString(R.string.practice);
        String calendarStr = getString(R.string.calendar_year);
        if (title.equals(practiceStr)) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "2");
            post(map);
            // Every response and the error callback dismiss this loading view.
            loadingDialog.showLoadView();
        } else if (title.equals(calendarStr)) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "3");
            post(map);
            loadingDialog.showLoadView();
        } else {
            // Any other title means this screen was opened by onItemClick for a parent entry,
            // which sends its children as "data".
            ArrayList<ExamPracticeBean> data = getIntent().getParcelableArrayListExtra("data");
            ry.addData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(ExamPracticeActivity.this);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    /**
     * Sends the params to "getExamList"; on a response whose "code" is 0 it parses "data" and
     * appends the entries to the adapter, and any other code or a request error shows a network
     * toast instead.
     */
    public void post(Map<String, String> params) {
        VolleyUtils volleyUtils = VolleyUtils.getInstance(mContext);
        volleyUtils.sendPostRequest("getExamList", params, response -> {
            //在这里处理请求返回的数据
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // Only code 0 counts as success.
            if (jsonObject.get("code").getAsInt() == 0) {
                loadingDialog.dismiss();
                // "data" 字段解析为列表
                Type type = new TypeToken<List<ExamPracticeBean>>() {
                }.getType();
                List<ExamPracticeBean> data = gson.fromJson(jsonObject.get("data"), type);
                ry.addData(data);
            } else {
                loadingDialog.dismiss();
                ToastUtil.showToast("请检查网络连接");
            }
        }, error -> {
            // 处理错误情况
            loadingDialog.dismiss();
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        ExamPracticeBean item = (ExamPracticeBean) baseQuickAdapter.getItem(i);
        List<ExamPracticeBean> children = item.getChildren();
        if (children != null) {
            // The cast requires the children list to be an ArrayList, the type
            // putParcelableArrayListExtra takes.
            ArrayList<ExamPracticeBean> list = (ArrayList<ExamPracticeBean>) children;
            Intent intent = new Intent(this, ExamPracticeActivity.class);
            intent.putParcelableArrayListExtra("data", list);
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ExamPracticeDetailsActivity.class);
            intent.putExtra("examId", item.getExamId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        }
    }
}
