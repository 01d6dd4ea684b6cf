/*
 * Runs a timed practice over one exam's topics, one topic per banner page. init wires the toolbar,
 * buttons and page listener, sends "getExamTopicList" for the "examId" extra and starts the
 * countdown. The response callback builds the adapter ry and the field list, which every button
 * reads afterwards. isCollect tracks whether the current page's topic is collected and is mirrored
 * into BannerBeanDao. Each topic's analysis flag is stored on its own BannerBean. Answers are
 * submitted to SheetActivity from tjOnClick or when the countdown ends. onDestroy saves the
 * answered count under the title in SharedPreferences when it beats the stored one.
 */
package com.galririo.hszgz.myApp.activity;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityPracticeBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.adapter.BannerBeanRy2;
import com.galririo.hszgz.myApp.db.BannerBeanDao;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.galririo.hszgz.myApp.view.PracticeDialog;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarYearDetailsActivity extends BaseViewBindingActivity<ActivityPracticeBinding> implements PracticeDialog.OnItemClickListener {
    /**
     * Set from the database on every page change and after loading, and flipped by the collect
     * button. It always refers to the page currently shown.
     */
    private boolean isCollect = false;
    private BannerBeanRy2 ry;
    private BannerBeanDao bannerBeanDao;
    /**
     * Topics parsed from the response. The same list goes to the banner adapter and to
     * PracticeDialog.
     */
    private List<BannerBean> list;
    /**
     * Kept in a field so setTime can replace a running timer and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(view -> {
            onBackPressed();
        });
        String title = getIntent().getExtras().getString("title");
        Log.e(TAG, "init: " + title);
        binding.toolbar.setTitle(title);
        binding.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPracticeDialog();
            }
        });
        // The banner adapter ry only exists after this response arrives. Until topics have loaded,
        // the analysis, collect and counter buttons and the countdown's end do nothing.
        post(getIntent().getStringExtra("examId"));

        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();


        Log.e(TAG, "init: " + binding.banner.getViewPager2().getOffscreenPageLimit());
        Log.e(TAG, "init22: " + binding.banner.getViewPager2().getOffscreenPageLimit());
        binding.tvAnalysis.setOnClickListener(view -> {
            if (ry == null || ry.getRealCount() == 0) return;
            ry.showAnalysis(binding.banner.getCurrentItem());
            int textColor = ContextCompat.getColor(mContext, R.color.color_E5270F);
            binding.tvAnalysis.setTextColor(textColor);
            Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
            binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            // The flag on the bean lets onPageSelected restore the highlighted analysis button
            // when this page is shown again.
            ry.getData(binding.banner.getCurrentItem()).setAnswerAnalysis(true);
        });

        binding.tvCollect.setOnClickListener(view -> {
            if (ry == null || ry.getRealCount() == 0) return;
            if (isCollect) {
                isCollect = false;
                BannerBean bannerBean = ry.getData(binding.banner.getCurrentItem());

                bannerBean.setCollect(isCollect);
                // Only the database row for this topic id is changed here; the icon switches back
                // to the grey version.
                bannerBeanDao.uncollect(bannerBean.getTopicId());

                binding.tvCollect.setTextColor(Color.GRAY);
                Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            } else {
                isCollect = true;
                BannerBean bannerBean = ry.getData(binding.banner.getCurrentItem());
                bannerBean.setCollect(true);

                // If isWrong returns a stored row for this topic id, only that row's collect flag
                // is updated. Otherwise the current bean is inserted as a new row.
                @Nullable BannerBean bannerBean2 = bannerBeanDao.isWrong(bannerBean.getTopicId(), true);
                if (bannerBean2 != null) {
                    bannerBean2.setCollect(true);
                    bannerBeanDao.updateCollect(bannerBean2);
                } else {
                    bannerBeanDao.insertBannerBean(bannerBean);
                }
                int textColor = ContextCompat.getColor(mContext, R.color.color_E5270F);
                binding.tvCollect.setTextColor(textColor);
                Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            }
        });

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // For example, the first of 20 pages reads "1/20".
                binding.tvView.setText((position + 1) + "/" + binding.banner.getItemCount());
                Log.e(TAG, "onPageSelected: " + binding.banner.getViewPager2().getOffscreenPageLimit());
                BannerBean banner = ry.getData(position);


                // Collect state is read from the database for every page rather than from the
                // bean. A topic collected on another screen therefore shows as collected here.
                if (bannerBeanDao.isCollect(banner.getTopicId(), true) != null) {
                    isCollect = true;
                    int textColor = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvCollect.setTextColor(textColor);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                } else {
                    isCollect = false;
                    binding.tvCollect.setTextColor(Color.GRAY);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                }

                // The analysis button is restored from the flag set by the analysis click, so each
                // page keeps its own state.
                if (ry.getData(binding.banner.getCurrentItem()).isAnswerAnalysis()) {
                    int textColor = ContextCompat.getColor(mContext, R.color.color_E5270F);

                    binding.tvAnalysis.setTextColor(textColor);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);

                    binding.tvAnalysis
                            .setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                } else {
                    binding.tvAnalysis.setTextColor(Color.GRAY);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.analysis);

                    binding.tvAnalysis
                            .setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                }

                // The answer option is split on commas. "A,C" gives 2 parts and the
                // multiple-choice label, while a single value gives the single-choice label.
                if (ry.getData(binding.banner.getCurrentItem()).getAnswerOption().split(",").length > 1) {
                    binding.textView29.setText("【多项选择题】");
                } else {
                    binding.textView29.setText("【单项选择题】");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any change of scroll state hides the analysis through the adapter.
                ry.hideAnalysis(false);
            }
        });
        setTime();
    }

    /**
     * Starts a 10-second countdown, ticking once a second. When it finishes with topics loaded it
     * submits the answers exactly as tjOnClick does.
     */
    private void setTime() {
        TextView countdownTextView = binding.tvTime;
        // A countdown still running from before 重新 stops first.
        if (countDownTimer != null) countDownTimer.cancel();
        // 创建倒计时器，总时长10秒，间隔1秒
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新倒计时文本
                // 计算倒计时剩余的秒数
                long seconds = (millisUntilFinished / 1000) % 60;
                // 计算倒计时剩余的分钟数
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                // 计算倒计时剩余的小时数
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                @SuppressLint("DefaultLocale") String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                countdownTextView.setText(formattedTime);
            }

            @Override
            public void onFinish() {
                // 倒计时结束时的操作
                countdownTextView.setText("倒计时结束");
                // Without loaded topics the timer only shows its end text and submits nothing.
                if (ry == null || ry.getRealCount() == 0) return;

                Intent intent = new Intent(CalendarYearDetailsActivity.this, SheetActivity.class);
                intent.putExtra("title", getIntent().getExtras().getString("title"));
                List<BannerBean> mData = ry.getDataList();
                Log.e(TAG, "tjOnClick: " + mData.get(0).getAnswer() + mData.get(0).getAnswerOption());
                // an holds the first selected answer of each topic, or -1 if there is none. For
                // example, answers [2], [] and [0,3] give {2, -1, 0}.
                int[] an = new int[mData.size()];
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getAnswer() != null && !mData.get(i).getAnswer().isEmpty()) {
                        an[i] = mData.get(i).getAnswer().get(0);
                    } else {
                        an[i] = -1;
                    }

                }

                Bundle bundle = new Bundle();
                // A copy goes into the Bundle because putParcelableArrayList takes an ArrayList of
                // Parcelable items.
                bundle.putParcelableArrayList("data", new ArrayList<>(mData));
                intent.putExtra("an", an);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setTime runs at the end of init, so the timer exists by the time the screen is
        // destroyed.
        countDownTimer.cancel();
        String title = getIntent().getExtras().getString("title");
        SharedPreferences sharedPreferences = getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // If the topics never loaded, ry is unset and the count stays 0.
        List<BannerBean> mData = ry == null ? new ArrayList<>() : ry.getDataList();
        int answered = 0;
        for (int i = 0; i < mData.size(); i++) {
            // Only topics with exactly one answer entry count. For example, answer sizes 1, 0 and
            // 2 give answered = 1.
            if (mData.get(i).getAnswer().size() == 1) {
                answered++;
            }
        }
        Log.e(TAG, "onDestroy: " + answered);
        // The stored value only grows. With 5 stored and 3 answered, the 5 is kept.
        if (sharedPreferences.getInt(title, 0) < answered) {
            editor.putInt(title, answered);
        }
        editor.apply();
        AppUsageTimeUtil.recordAppClose(this);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    private void showPracticeDialog() {
        if (ry == null || ry.getRealCount() == 0) return;
        new XPopup.Builder(mContext)
                .hasShadowBg(true) // 显示半透明背景
                .moveUpToKeyboard(false) // 不随软键盘上移
                .isViewMode(true) // 开启View实现
                .isDestroyOnDismiss(true) // 隐藏时销毁
                .asCustom(new PracticeDialog(mContext, list, binding.banner.getCurrentItem(), this)) // 设置自定义View
                .show();
    }

    public void post(String examId) {
        Map<String, String> map = new HashMap<>();
        map.put("examId", examId);
        // Only the first page of up to 120 topics is requested; topics beyond that are never
        // fetched.
        map.put("pageNum", "1");
        map.put("pageSize", "120");
        VolleyUtils.getInstance(mContext).sendPostRequest("getExamTopicList", map, response -> {
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // A code other than 0 leaves the screen unchanged and shows no toast.
            if (jsonObject.get("code").getAsInt() == 0) {
                Type listType = new TypeToken<List<BannerBean>>() {
                }.getType();
                // The topics sit under data.records, not directly under data.
                list = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("records"), listType);
                Log.e(TAG, "post-------: " + list);
                // The adapter gets the analysis button and the banner, so it can update them
                // itself.
                ry = new BannerBeanRy2(list, mContext, binding.tvAnalysis, binding.banner);
                binding.banner.getViewPager2().setOffscreenPageLimit(1);
                binding.banner.setAdapter(ry);

                binding.tvView.setText("1/" + list.size());

                // An empty list stops here, before item 0 is read, and the collect button keeps
                // its previous look.
                if (list.isEmpty()) return;
                BannerBean banner = ry.getData(0);


                if (bannerBeanDao.isCollect(banner.getTopicId(), true) != null) {
                    isCollect = true;
                    int textColor = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvCollect.setTextColor(textColor);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                } else {
                    isCollect = false;
                    binding.tvCollect.setTextColor(Color.GRAY);
                    Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                }

            }
        }, error -> {
            // The banner stays empty and ry stays unset.
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });
    }

    @Override
    public void onClick(int position) {
        // Jumping the banner triggers onPageSelected, which refreshes the counter and buttons for
        // the chosen topic.
        binding.banner.setCurrentItem(position);
    }

    @Override
    public void cxOnClick() {
        // Re-running init sends a fresh request, whose response replaces ry and list. It also
        // restarts the countdown through setTime and registers listeners again.
        init();
    }


    @Override
    public void tjOnClick() {
        Intent intent = new Intent(this, SheetActivity.class);
        intent.putExtra("title", getIntent().getExtras().getString("title"));
        List<BannerBean> mData = ry.getDataList();
        Log.e(TAG, "tjOnClick: " + mData.get(0).getAnswer() + mData.get(0).getAnswerOption());
        // The answer array is built the same way as in the countdown's onFinish, so SheetActivity
        // gets the same extras from either path.
        int[] an = new int[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getAnswer() != null && !mData.get(i).getAnswer().isEmpty()) {
                an[i] = mData.get(i).getAnswer().get(0);
            } else {
                an[i] = -1;
            }

        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>(mData));
        intent.putExtra("an", an);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
