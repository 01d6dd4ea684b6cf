/*
 * Shows one exam's questions as swipeable banner pages. The user can reveal a question's analysis,
 * collect a question into the local DAO store and jump between questions through a dialog. init()
 * wires the buttons and the page listener and calls post(). The asynchronous response of post()
 * builds the BannerBeanRy adapter and the shared list, which the click handlers and the dialog
 * read. onDestroy() counts the answered questions and keeps the highest count per exam title in
 * SharedPreferences. The dialog callbacks move pages, reload the exam or open SheetActivity with
 * the answers.
 */
package com.galririo.hszgz.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityPracticeBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.adapter.BannerBeanRy;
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

public class ExamPracticeDetailsActivity extends BaseViewBindingActivity<ActivityPracticeBinding> implements PracticeDialog.OnItemClickListener {
    /**
     * DAO for locally stored questions, used to look up, insert, update and clear a question's
     * collected state.
     */
    private BannerBeanDao bannerBeanDao;
    /**
     * Adapter holding the loaded questions; null until post() receives a code 0 response, and
     * replaced on each reload.
     */
    private BannerBeanRy ry;
    /**
     * Whether the question on the current page is collected; tvCollect flips it, and
     * onPageSelected and post() reset it from the DAO so it follows the page shown.
     */
    private boolean isCollect = false ;
    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        // The title extra is both the toolbar text and the SharedPreferences key under which
        // onDestroy() stores the best answered count, so it must be present in the extras.
        String title = getIntent().getExtras().getString("title");
        Log.e(TAG, "init: " + title );
        binding.toolbar.setTitle(title);
        binding.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPracticeDialog();

            }
        });

        // Exam practice shows no timer.
        binding.tvTime.setVisibility(View.GONE);
        String id = getIntent().getStringExtra("examId");
        // The request is asynchronous. ry and list stay null until a code 0 response arrives; until
        // questions have loaded, the handlers below do nothing.
        post(id);

        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();
        Log.e(TAG, "init: " + binding.banner.getViewPager2().getOffscreenPageLimit() );
        Log.e(TAG, "init22: " + binding.banner.getViewPager2().getOffscreenPageLimit());
        binding.tvAnalysis.setOnClickListener( view ->{
            // Reveals the analysis for the current page and turns the button red. It also marks
            // the question with setAnswerAnalysis(true), so onPageSelected restores the red state
            // when the user returns to it, and appends -10000 to that question's answer list.
            if (ry == null || ry.getRealCount() == 0) return;
                ry.showAnalysis(binding.banner.getCurrentItem());
            int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
            binding.tvAnalysis.setTextColor(color);
            Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
            binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
             ry.getData(binding.banner.getCurrentItem()).setAnswerAnalysis(true);
            ry.getData(binding.banner.getCurrentItem()).getAnswer().add(-10000);
        });
        binding.tvCollect.setOnClickListener(view ->{
            if (ry == null || ry.getRealCount() == 0) return;
            // Toggling off clears the collected flag on the in-memory bean, removes the topic's
            // collected state in the DAO, then greys the button.
            if(isCollect){
                isCollect=false ;
                BannerBean bannerBean =  ry.getData(binding.banner.getCurrentItem()) ;
                bannerBean.setCollect(isCollect);
                bannerBeanDao.uncollect(bannerBean.getTopicId());

                binding.tvCollect.setTextColor(Color.GRAY);
                Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
            }else{
                // Toggling on: if the DAO returns a row for this topic through isWrong, only that
                // row's collect flag is set and updated; otherwise the current bean, with collect
                // set, is inserted.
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
                // The counter is one-based: selecting index 4 of 30 pages shows "5/30".
                binding.tvView.setText(i +1 + "/"  +  binding.banner.getItemCount());
                Log.e(TAG, "onPageSelected: " + binding.banner.getViewPager2().getOffscreenPageLimit());
                // The collected state is re-read from the DAO for each page rather than kept in
                // memory, so the button matches what is stored for this topic.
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

                // The analysis button mirrors the flag that the analysis click handler set on this
                // question.
                if ( ry.getData(binding.banner.getCurrentItem()).isAnswerAnalysis() ){
                    int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvAnalysis.setTextColor(color);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
                    binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                }else{
                    binding.tvAnalysis.setTextColor(Color.GRAY);
                    Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.analysis);
                    binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);

                }
                String answer = ry.getData(binding.banner.getCurrentItem()).getAnswerOption();
                // The question type comes from the correct-answer string. "A,C" splits into two
                // parts and is labelled multiple choice, while "B", or an empty string (which
                // split returns as one element), is labelled single choice.
                String[] split = answer.split(",");
                if (split.length> 1){
                    binding.textView29.setText("【多项选择题】");
                }else{
                    binding.textView29.setText("【单项选择题】");
                }
                // Resets the adapter's correct count each time a page is selected.
                ry.setCorrectCount(0);


            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Any change of scroll state, including the start of a drag, hides the analysis
                // through the adapter.
                ry.hideAnalysis(false);
            }
        });




    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    /**
     * Filled only by a successful post(). The same list is handed to PracticeDialog in
     * showPracticeDialog().
     */
    private  List<BannerBean> list ;

    /**
     * Requests the exam's questions from getExamTopicList, asking only for the first page of up to
     * 120 entries. On success it parses data.records into list, then builds and installs the
     * adapter. It also sets the counter and the collect button for the first question.
     */
    public void post(String examId){
        Map<String, String> params = new HashMap<>();
        // 添加参数
        params.put("examId",examId);
        params.put("pageNum","1");
        params.put("pageSize","120");
        VolleyUtils.getInstance(mContext).sendPostRequest("getExamTopicList",  params,  response -> {
            // 在这里处理请求成功的响应
            Log.e(TAG, "onResponse: " + response );

            Gson gson = new Gson() ;
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt() ;
            // Any other code leaves ry and list unset.
            if (code == 0){
                Type type = new TypeToken<List<BannerBean>>(){}.getType();
                // Questions sit under data.records, unlike the daily practice endpoint, which
                // returns the array directly in data.
                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                JsonElement data = dataObject.get("records");
                list = gson.fromJson(data, type);
                Log.e(TAG, "post-------: " + list);
                ry = new BannerBeanRy(list,mContext,binding.tvAnalysis,binding.banner) ;
                // Keeps one neighbouring page on each side built; this is set before the adapter
                // is attached.
                binding.banner.getViewPager2().setOffscreenPageLimit(1);
                binding.banner.setAdapter(ry);
                // Initial counter for the first page; later pages update it in onPageSelected.
                binding.tvView.setText("1/" +list.size());
                // An empty result still installs the empty adapter, then stops before reading a
                // first item that does not exist.
                if (list.isEmpty()) return;
                BannerBean first = ry.getData(0);
                // Same collected-state sync as onPageSelected, applied to the first question.
                if (bannerBeanDao.isCollect(first.getTopicId(),true)!=null){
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
        }, error -> {
            // 在这里处理请求失败的错误
            ToastUtil.showToast("请检查网络连接");
            // Failures only show a toast and log; ry stays null on a first load, so the buttons
            // keep doing nothing.
            Log.e(TAG, "onResponse: " + error );

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        String title = getIntent().getExtras().getString("title");
        SharedPreferences sharedPreferences = getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        // 获取Editor对象
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Counts the questions that have at least one entry in getAnswer2() and keeps the maximum
        // per title. With 5 stored, finishing with 8 answered stores 8, while 3 answered leaves 5.
        // Without a loaded adapter the count is 0 and nothing is written.
        int answered = 0 ;
        List<BannerBean> dataList = ry == null ? new ArrayList<>() : ry.getDataList();
        for (int j = 0; j < dataList.size(); j++) {
            if ( dataList.get(j).getAnswer2().size() >= 1){
                answered++ ;
            }
            Log.e(TAG, "onDestroy: " + answered );
            Log.e(TAG, "onDestroy: " + title );
        }
        int best = sharedPreferences.getInt(title, 0);
        if (best < answered){
            editor.putInt(title, answered);
        }
        // apply() writes asynchronously, so destruction does not wait for the disk.
        editor.apply();
        // Reports the close to AppUsageTimeUtil each time this screen is destroyed.
        AppUsageTimeUtil.recordAppClose(this);
    }

    /**
     * Opens the question navigator over the banner, passing the shared list and the current index.
     * The dialog reports back through onClick, cxOnClick and tjOnClick. It returns early when
     * nothing is loaded.
     */
    private void showPracticeDialog(){
        if (ry == null || ry.getRealCount() == 0) return;
                new XPopup.Builder(mContext)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PracticeDialog(mContext, list, binding.banner.getCurrentItem(), this)).show();
    }

    @Override
    public void onClick(int position) {
        // Jumps the banner to the question picked in the dialog.
        binding.banner.setCurrentItem(position);
    }

    @Override
    public void cxOnClick() {
        // Reloads by re-running init(), which sends a new request and replaces the adapter when
        // the response arrives, then greys the analysis button right away.
        init();
        binding.tvAnalysis.setTextColor(Color.GRAY);
        Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.analysis);
        binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
    }

    @Override
    public void tjOnClick() {
            // Hands the title and a copy of the current answers to SheetActivity as a parcelable
            // list under "data"; ry must already be loaded when the dialog offers this.
            Intent intent = new Intent(this,SheetActivity.class);
            intent.putExtra("title", getIntent().getExtras().getString("title"));
            List<BannerBean> bannerBeans = ry.getDataList();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>(bannerBeans));
            intent.putExtras(bundle);
            startActivity(intent);

        }

}
