/*
 * Runs a daily practice session. init() wires the buttons and the page listener and calls post(),
 * which fetches the day's questions and builds the BannerBeanRy adapter shown in the banner. The
 * adapter and isCollect are shared by the handlers, and the analysis and collect buttons return
 * early until questions have loaded. Unlike the exam screen, it keeps no answered count, no
 * per-page counter and no navigator dialog.
 */
package com.galririo.hszgz.myApp.activity;

import static android.content.ContentValues.TAG;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityPracticeBinding;
import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.adapter.BannerBeanRy;
import com.galririo.hszgz.myApp.db.BannerBeanDao;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class PracticeActivity extends BaseViewBindingActivity<ActivityPracticeBinding> {
    /**
     * Local question store used to read and change each topic's collected state.
     */
    private BannerBeanDao bannerBeanDao;
    /**
     * Null until post() gets a code 0 response.
     */
    private BannerBeanRy ry;
    /**
     * Collected state of the question on the current page, re-synced from the DAO whenever a page
     * is selected.
     */
    private boolean isCollect = false ;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        // Here the title is a string resource id, not text, so it feeds setTitle(int) and can be
        // compared with R.string.daily_practice.
        int title = getIntent().getExtras().getInt("title");
        Log.e(TAG, "init: " + title );
        binding.toolbar.setTitle(title);
        // Daily practice hides both the timer and the question counter.
        if (title == R.string.daily_practice) {
            binding.tvTime.setVisibility(View.GONE);
            binding.tvView.setVisibility(View.GONE);
        }
        // No parameters are sent; the endpoint is asked for the day's questions as they are.
        post(null);
        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();

        // Until a code 0 response has built ry with questions, these handlers do nothing.
        binding.tvAnalysis.setOnClickListener(view -> {
            if (ry == null || ry.getRealCount() == 0) return;
                // Shows the analysis for the current question, turns the button red and sets the
                // question's analysis flag; it also appends -10000 to its answer list.
                ry.showAnalysis(binding.banner.getCurrentItem());
            int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
            binding.tvAnalysis.setTextColor(color);
            Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
            binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
             ry.getData(binding.banner.getCurrentItem()).setAnswerAnalysis(true);
            ry.getData(binding.banner.getCurrentItem()).getAnswer().add(-10000);
            ry.showAnalysis(0);
        });
        binding.tvCollect.setOnClickListener(view ->{
            if (ry == null || ry.getRealCount() == 0) return;
            // Same toggle as the exam screen. Off clears the DAO's collected state for the topic;
            // on updates the row found through isWrong or, failing that, inserts the current bean.
            if(isCollect){
                isCollect=false ;
                BannerBean bannerBean =  ry.getData(binding.banner.getCurrentItem()) ;
                bannerBean.setCollect(isCollect);
                bannerBeanDao.uncollect(bannerBean.getTopicId());

                binding.tvCollect.setTextColor(Color.GRAY);
                Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
            }else{
                isCollect =true ;
                BannerBean bannerBean =  ry.getData(binding.banner.getCurrentItem()) ;
                bannerBean.setCollect(true);

                BannerBean updateBeanCollect =  bannerBeanDao.isWrong(bannerBean.getTopicId(),true) ;
                if (updateBeanCollect!=null){
                    updateBeanCollect.setCollect(true);
                   bannerBeanDao.updateCollect(updateBeanCollect);
                }else{
                    bannerBeanDao.insertBannerBean(bannerBean);
                }

                int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                binding.tvCollect.setTextColor(color);
                Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);

            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the collect button is refreshed per page; the analysis button keeps
                // whatever colour it last had.
                BannerBean data = ry.getData(i);
                if (bannerBeanDao.isCollect(data.getTopicId(),true)!=null){
                    isCollect = true ;
                    int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvCollect.setTextColor(color);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                }else{
                    isCollect = false;
                    binding.tvCollect.setTextColor(Color.GRAY);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });



    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    public void post(Map<String, String> params){
        // Posts to getEverydayTopicList. For code 0 it reads the question array straight from
        // data, installs a new adapter and syncs the collect button to the first question.
        // Failures are only logged: no message is shown, and ry stays null on a first load.
        VolleyUtils.getInstance(mContext).sendPostRequest("getEverydayTopicList",  params,  response -> {
            // 在这里处理请求成功的响应
            Log.e(TAG, "onResponse: " + response );

            Gson gson = new Gson() ;
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt() ;
            if (code == 0){
                Type type = new TypeToken<List<BannerBean>>(){}.getType();
                 List<BannerBean> list = gson.fromJson(jsonObject.get("data"), type);
                Log.e(TAG, "post-------: " + list);
                ry = new BannerBeanRy(list,mContext,binding.tvAnalysis,binding.banner) ;
                binding.banner.setAdapter(ry);
                // With an empty list, the empty adapter is still installed but nothing is read
                // from it.
                if (list.isEmpty()) return;
                BannerBean first = ry.getData(0);
                if (bannerBeanDao.isCollect(first.getTopicId(),true)!=null){
                    isCollect = true ;
                    int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvCollect.setTextColor(color);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                }else{
                    binding.tvCollect.setTextColor(Color.GRAY);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                }
            }
        }, error -> {
            // 在这里处理请求失败的错误
            Log.e(TAG, "onResponse: " + error );

        });

    }
}
