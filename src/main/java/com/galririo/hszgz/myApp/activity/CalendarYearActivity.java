/*
 * Lists exam entries fetched from the server and opens the next screen when one is tapped. init
 * reads the "title" extra, sets up the ExamPracticeRy adapter and sends a single "getExamList"
 * request whose type parameter is chosen by that title. post's callback turns the "data" array
 * into ExamPracticeBean items and appends them to the adapter. onItemClick then opens either a
 * nested list or the detail screen for the tapped entry.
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

public class CalendarYearActivity extends BaseViewBindingActivity<ActivityExamPracticeBinding> implements OnItemClickListener {
    private LoadingDialog loadingDialog;
    /**
     * The list adapter is created once in init and filled only by post's success branch.
     */
    private ExamPracticeRy ry;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(view -> {
            onBackPressed();
        });
        String title = getIntent().getExtras().getString("title");
        binding.toolbar.setTitle(title);
        ry = new ExamPracticeRy();
        ry.setOnItemClickListener(this);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.ry.setAdapter(ry);
        loadingDialog = new LoadingDialog(mContext);
        // The type is "3" when the title equals the calendar_year string resource and "4" for any
        // other title.
        if (title.equals(getString(R.string.calendar_year))) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "3");
            post(map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "4");
            post(map);
        }
        // The dialog is shown after the request is queued, and every outcome in post dismisses it.
        loadingDialog.showLoadView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    public void post(Map<String, String> map) {
        VolleyUtils.getInstance(mContext).sendPostRequest("getExamList", map, response -> {
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // Only code 0 fills the list. Any other code closes the dialog and toasts, as a network
            // error does.
            if (jsonObject.get("code").getAsInt() == 0) {
                loadingDialog.dismiss();
                Type listType = new TypeToken<List<ExamPracticeBean>>() {
                }.getType();
                List<ExamPracticeBean> datas = gson.fromJson(jsonObject.get("data"), listType);
                // addData appends to whatever the adapter already holds; it does not replace it.
                ry.addData(datas);
            } else {
                loadingDialog.dismiss();
                ToastUtil.showToast("请检查网络连接");
            }
        }, error -> {
            loadingDialog.dismiss();
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ExamPracticeBean item = (ExamPracticeBean) adapter.getItem(position);

        // putParcelableArrayListExtra takes an ArrayList, hence the cast. Whether children is null
        // decides the target screen.
        ArrayList<ExamPracticeBean> list = (ArrayList<ExamPracticeBean>) item.getChildren();
        if (list != null) {
            // An entry with children opens ExamPracticeActivity with those children and the
            // entry's title.
            Intent intent = new Intent(this, ExamPracticeActivity.class);
            intent.putParcelableArrayListExtra("data", list);
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        } else {
            // An entry without children is a single exam, opened by its examId in
            // ExamPracticeDetailsActivity.
            Intent intent = new Intent(this, ExamPracticeDetailsActivity.class);
            intent.putExtra("examId", item.getExamId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        }
    }
}
