/*
 * Home screen that lists featured courses from a bundled asset and keeps a countdown target date
 * in SharedPreferences. init sets the toolbar, hooks up rightTextView and fills a DetailRy list
 * from the asset. onClick either switches the bottom navigation to the course tab or opens the
 * date-wheel dialog. The dialog saves the chosen year, month and day under the "countdown"
 * preferences and then calls setCountdown. setCountdown reads them back and computes the number of
 * whole days from today to that date. Tapping a course opens CourseDetailActivity with the tag
 * "home".
 */
package com.galririo.hszgz.myApp.ui.home;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.LazyUtils;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.FragmentHomeBinding;
import com.galririo.hszgz.myApp.activity.CourseDetailActivity;
import com.galririo.hszgz.myApp.adapter.DetailRy;
import com.galririo.hszgz.myApp.entitys.JsonBean;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> implements View.OnClickListener, OnItemClickListener {
    /**
     * These keys and the "countdown" file name are the same strings HomeFragment22 uses, so both
     * screens read and write one stored target date.
     */
    private static final String KEY_Year = "Year";
    private static final String KEY_Month = "Month";
    private static final String KEY_Day = "Day";
    private static final String PREF_NAME = "countdown";
    /**
     * Looked up lazily from the hosting activity's layout on first use, because the navigation bar
     * is not part of this fragment's binding.
     */
    private BottomNavigationView bottomNavigationView;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; binding is only valid again after the view is recreated and
        // init runs.
        binding = null;
    }

    @Override
    public void init(View contentView) {
        binding.toolbar.setTitle("11111");
        binding.rightTextView.setOnClickListener(this);
        binding.ry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DetailRy detailRy = new DetailRy(R.layout.detail_item);
        binding.ry.setAdapter(detailRy);
        String json = LazyUtils.loadAsset(requireContext(), "精选课程.json");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<JsonBean>>() {
        }.getType();
        // Each element of the asset's top-level JSON array becomes one JsonBean row, in file
        // order.
        List<JsonBean> list = gson.fromJson(json, jsonType);
        detailRy.addData(list);
        detailRy.setOnItemClickListener(this);


    }



    /**
     * With no saved date, all three values default to 0, which puts the target far in the past and
     * gives a large negative day count. The stored month is 1-based, so a stored 6 becomes
     * Calendar month index 5.
     */
    private void setCountdown() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int day = sharedPreferences.getInt(KEY_Day, 0);
        int month = sharedPreferences.getInt(KEY_Month, 0);
        int year = sharedPreferences.getInt(KEY_Year, 0);
        Log.e(TAG, "init: " + year + "年" + month + "月" + day + "日");
// 创建两个Calendar实例，分别表示用户输入的日期和当前日期
        Calendar userCalendar = Calendar.getInstance();
        // The two getInstance calls can differ by a few milliseconds, and re-setting the date
        // below keeps each calendar's own time of day.
        Calendar currentCalendar = Calendar.getInstance();
        userCalendar.set(year, (month-1), day);
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE));

// 计算两个日期之间的差值
        long diffInMillis = userCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
        // toDays truncates toward zero, so a gap of 2.9 days counts as 2 and a gap of -0.5 days
        // counts as 0.
        long l = TimeUnit.MILLISECONDS.toDays(diffInMillis);

        // On this screen the result is only logged, not shown.
        Log.e(TAG, "aVoid: " + l);
    }

    /**
     * The layout is inflated with no parent because the dialog supplies its own container. Cancel
     * only dismisses the dialog; confirm saves the date, dismisses and recomputes the countdown.
     */
    private void dialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_wheel_layout, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        DateWheelLayout wheel = view.findViewById(R.id.dateWheelLayout);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_determine).setOnClickListener(v -> {
            int selectedDay = wheel.getSelectedDay();
            int selectedMonth = wheel.getSelectedMonth();
            int selectedYear = wheel.getSelectedYear();

            SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(KEY_Year, selectedYear);
            // Stored exactly as the wheel returns it; setCountdown subtracts 1, so this value is
            // treated as a 1-based month.
            editor.putInt(KEY_Month, selectedMonth);
            editor.putInt(KEY_Day, selectedDay);
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // setCountdown call below already sees the new values.
            editor.apply();
            ToastUtil.showToast("已设置" + selectedYear + "年" + selectedMonth + "月" + selectedDay + "日");
            dialog.dismiss();
            setCountdown();
        });

        // The transparent window background lets the inflated layout's own background and shape
        // show through; a dim of 0.5 half-darkens the screen behind the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The branches are chosen by view id, so every view that has this fragment as its listener
        // must have one of these ids to do anything.
        if (id == R.id.rightTextView) {
            if (bottomNavigationView == null) {
                bottomNavigationView = requireActivity().findViewById(R.id.nav_view);
            }
            // Selecting the item switches tabs as if the user had tapped the course entry in the
            // bottom bar.
            bottomNavigationView.setSelectedItemId(R.id.navigation_kc);
        } else if (id == R.id.textView12) {
            dialog();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        // The position indexes the adapter's data list, which holds only the JsonBean items added
        // in init.
        JsonBean jsonBean = (JsonBean) adapter.getData().get(position);
        intent.putExtra("videoUrl", jsonBean.getVideoUrl());
        intent.putExtra("title", jsonBean.getTitle());
        intent.putExtra("json", "home");
        startActivity(intent);
    }
}
