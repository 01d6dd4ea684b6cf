/*
 * Home screen that combines a countdown to a stored target date, a daily sign-in tally, today's
 * app-usage minutes, a featured-course list and shortcut buttons to practice screens. init shows
 * the countdown, updates the sign-in counters at most once per day through SharedPreferencesUtils,
 * fills the course list from an asset and registers this fragment as the click listener for every
 * shortcut. onResume refreshes the usage minutes each time the screen returns. The date-wheel
 * dialog saves the year, month and day under the "countdown" preferences and re-runs setCountdown,
 * so textView27 updates without reopening the screen.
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
import com.galririo.hszgz.databinding.FragmentHome22Binding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.SharedPreferencesUtils;
import com.galririo.hszgz.myApp.activity.CalendarYearActivity;
import com.galririo.hszgz.myApp.activity.CollectActivity;
import com.galririo.hszgz.myApp.activity.CourseDetailActivity;
import com.galririo.hszgz.myApp.activity.ExamPracticeActivity;
import com.galririo.hszgz.myApp.activity.PracticeActivity;
import com.galririo.hszgz.myApp.activity.WrongActivity;
import com.galririo.hszgz.myApp.adapter.DetailRy;
import com.galririo.hszgz.myApp.entitys.JsonBean;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment22 extends BaseViewBindingFragment<FragmentHome22Binding> implements View.OnClickListener, OnItemClickListener {
    /**
     * These keys and the "countdown" file name match HomeFragment, so both screens share one
     * stored target date.
     */
    private static final String KEY_Year = "Year";
    private static final String KEY_Month = "Month";
    private static final String KEY_Day = "Day";
    private static final String PREF_NAME = "countdown";
    /**
     * Found lazily in the activity's layout, since the bottom bar lies outside this fragment's
     * binding.
     */
    private BottomNavigationView bottomNavigationView;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; onResume and setCountdown use binding, so they rely on the
        // view still existing.
        binding = null;
    }

    @Override
    public void init(View contentView) {
        binding.toolbar.setTitle(R.string.title_home);
        binding.textView12.setOnClickListener(this);

        // Runs before the sign-in logic, so the stored countdown is shown as soon as the view is
        // built; with no saved date it shows 0.
        setCountdown();
        // Only the first open of a day advances the counters. Marking today first makes later
        // opens that day take the display branch.
        if (SharedPreferencesUtils.isSignedToday(mContext)) {
            // The empty-string concatenation turns the int count into text, because setText with a
            // bare int would be read as a string resource id.
            binding.textView20.setText(""+SharedPreferencesUtils.getTotalSignedDays(mContext));
        } else {
            SharedPreferencesUtils.markSignedToday(mContext);
            SharedPreferencesUtils.updateConsecutiveDays(mContext);
            SharedPreferencesUtils.incrementTotalSignedDays(mContext);
            binding.textView20.setText(""+SharedPreferencesUtils.getTotalSignedDays(mContext));
        }
        binding.rightTextView.setOnClickListener(this);
        binding.ry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DetailRy detailRy = new DetailRy(R.layout.detail_item);
        binding.ry.setAdapter(detailRy);
        // Uses the same featured-course asset as HomeFragment, so both home screens list the same
        // courses.
        String json = LazyUtils.loadAsset(requireContext(), "精选课程.json");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<JsonBean>>() {
        }.getType();
        List<JsonBean> list = gson.fromJson(json, jsonType);
        detailRy.addData(list);
        detailRy.setOnItemClickListener(this);
        // All six shortcut views go to the single onClick below, which tells them apart by view
        // id.
        binding.dailyPractice.setOnClickListener(this);
        binding.tvExamPractice.setOnClickListener(this);
        binding.tvCalendarYear.setOnClickListener(this);
        binding.tvPracticeTest.setOnClickListener(this);
        binding.tvCollect.setOnClickListener(this);
        binding.tvWrong.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after every return to this screen, so the minute count reflects usage
        // recorded since it was last shown.
        int totalUsageMinutes = AppUsageTimeUtil.getTodayAppUsageMinutes(mContext);
        binding.textView19.setText(""+totalUsageMinutes);

    }

    /**
     * Reads the saved date, defaulting each part to 0, and turns the stored 1-based month into
     * Calendar's 0-based index.
     */
    private void setCountdown() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int day = sharedPreferences.getInt(KEY_Day, 0);
        int month = sharedPreferences.getInt(KEY_Month, 0);
        int year = sharedPreferences.getInt(KEY_Year, 0);
        Log.e(TAG, "init: " + year + "年" + month + "月" + day + "日");
// 创建两个Calendar实例，分别表示用户输入的日期和当前日期
        Calendar userCalendar = Calendar.getInstance();
        // Cloning makes both calendars start from the same instant rather than from two separate
        // clock reads.
        Calendar currentCalendar = (Calendar) userCalendar.clone();
        userCalendar.set(year, (month - 1), day);
        // Only today's date is re-set. Both calendars keep the same time of day, so the difference
        // is a whole number of days.
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE));

// 计算两个日期之间的差值
        long diffInMillis = userCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
        long l = TimeUnit.MILLISECONDS.toDays(diffInMillis);

        Log.e(TAG, "aVoid: " + l);
        // A target of 3 days ahead shows "3". Today or any past date gives 0 or a negative value,
        // and both show "0".
        if (l <= 0) {
            binding.textView27.setText("0");
        } else {
            binding.textView27.setText("" + l);
        }
    }

    /**
     * The dialog view is inflated without a parent because AlertDialog supplies its own container.
     * Cancel only dismisses; confirm stores the chosen date, dismisses and refreshes the
     * countdown.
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
            // setCountdown subtracts 1 from this value, so it is stored as a 1-based month.
            editor.putInt(KEY_Month, selectedMonth);
            editor.putInt(KEY_Day, selectedDay);
            // apply updates the in-memory values immediately, so the setCountdown call below reads
            // the new date even before the disk write finishes.
            editor.apply();
            ToastUtil.showToast("已设置" + selectedYear + "年" + selectedMonth + "月" + selectedDay + "日");
            dialog.dismiss();
            setCountdown();
        });

        // The transparent background lets the inflated layout's own background show; a dim of 0.5
        // half-darkens the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // rightTextView switches tabs through the activity's bottom navigation instead of starting
        // an activity.
        if (id == R.id.rightTextView) {
            if (bottomNavigationView == null) {
                bottomNavigationView = requireActivity().findViewById(R.id.nav_view);
            }
            bottomNavigationView.setSelectedItemId(R.id.navigation_kc);
        } else if (id == R.id.textView12) {
            dialog();
        } else if (id == R.id.daily_practice) {
            Intent intent = new Intent(mContext, PracticeActivity.class);
            // This extra is the int resource id, not resolved text, unlike the other branches; a
            // reader of "title" gets an int here.
            intent.putExtra("title", R.string.daily_practice);
            startActivity(intent);
        }else if (id == R.id.tv_exam_practice){
            Intent intent = new Intent(mContext, ExamPracticeActivity.class);
            intent.putExtra("title", getString(R.string.practice));
            startActivity(intent);
        }else if (id == R.id.tv_calendar_year){
            Intent intent = new Intent(mContext, CalendarYearActivity.class);
            intent.putExtra("title", getString(R.string.calendar_year));
            startActivity(intent);
        }else if (id == R.id.tv_practice_test){
            // Opens the same activity as the calendar-year shortcut; only the "title" extra
            // differs between the two.
            Intent intent = new Intent(mContext, CalendarYearActivity.class);
            intent.putExtra("title", getString(R.string.practice_test));
            startActivity(intent);
        }else if (id == R.id.tv_collect){
            // Starts with no extras.
            Intent intent = new Intent(mContext, CollectActivity.class);
            startActivity(intent);
        }else if (id == R.id.tv_wrong){
            Intent intent = new Intent(mContext, WrongActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        JsonBean jsonBean = (JsonBean) adapter.getData().get(position);
        intent.putExtra("videoUrl", jsonBean.getVideoUrl());
        intent.putExtra("title", jsonBean.getTitle());
        // Sends the same "home" tag as HomeFragment, so CourseDetailActivity cannot tell the two
        // home screens apart.
        intent.putExtra("json", "home");
        startActivity(intent);
    }

}
