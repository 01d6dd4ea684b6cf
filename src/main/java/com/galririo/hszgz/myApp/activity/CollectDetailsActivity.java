/*
 * Shows either collected or wrong-answer questions one per page in a banner, starting at the page
 * given by the "position" extra. The collect flag and the current banner page drive the bottom
 * buttons together: each page change re-reads the collected state from the DAO and restyles both
 * the collect and the analysis buttons. Tapping collect flips the flag and writes it through the
 * DAO, and tapping analysis marks the current question as analysed. A question-list dialog calls
 * back into the activity to jump to a page, rerun init, or open SheetActivity with the whole list.
 */
package com.galririo.hszgz.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityPracticeBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.adapter.BannerBeanRy;
import com.galririo.hszgz.myApp.db.BannerBeanDao;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.galririo.hszgz.myApp.view.PracticeDialog;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CollectDetailsActivity extends BaseViewBindingActivity<ActivityPracticeBinding> implements PracticeDialog.OnItemClickListener {
    /**
     * Adapter over the loaded list; it also gets tvAnalysis and the banner so it can show or hide
     * the analysis of a page itself.
     */
    private BannerBeanRy ry;
    private List<BannerBean> list;
    private BannerBeanDao bannerBeanDao;
    /**
     * Collected state of the page now shown; it is set on every page select and every collect tap,
     * and the collect tap reads it to choose between removing and inserting.
     */
    private boolean isCollect = false;
    private boolean isAnalysis = false;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        // The activity must be started with extras holding "title", which sets both the toolbar
        // text and which DAO query fills the list.
        String title = getIntent().getExtras().getString("title");
        Log.e(TAG, "init: " + title);
        binding.toolbar.setTitle(title);
        binding.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPracticeDialog();
            }
        });
        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();
        // A title equal to the collect string loads collected questions; any other title loads
        // wrong-answer questions.
        if (title.equals(getString(R.string.collect))) {
            list = bannerBeanDao.getAllCollect(true);
        } else {
            list = bannerBeanDao.getAllWrong(true);
        }
        binding.tvTime.setVisibility(View.GONE);
        ry = new BannerBeanRy(list, mContext, binding.tvAnalysis, binding.banner);
        binding.banner.setAdapter(ry);
        // The counter is 1-based: start position 0 with 5 questions shows "1/5".
        int position = getIntent().getExtras().getInt("position", 0);
        binding.banner.setCurrentItem(position);
        binding.tvView.setText((position + 1) + "/" + list.size());
        // The page listener is only added further down, so the collect button for the start page
        // is styled here straight from the DAO.
        if (ry.getDataList().size() >= 1) {
            BannerBean data = ry.getData(position);
            // A non-null result from isCollect for this topic id is what counts as collected.
            if (bannerBeanDao.isCollect(data.getTopicId(), true) != null) {
                isCollect = true;
                int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                binding.tvCollect.setTextColor(color);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                isCollect = false;
                binding.tvCollect.setTextColor(Color.GRAY);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        } else {
            // With an empty list there is no page to show, so the user is told there is no content
            // and the screen is left.
            ToastUtil.showToast("暂无内容");
            onBackPressed();
        }
        // Reveals the analysis for the current page and flags the bean, so onPageSelected keeps
        // the highlighted analysis style when the user returns to this page.
        binding.tvAnalysis.setOnClickListener(v -> {
            ry.showAnalysis(binding.banner.getCurrentItem());
            int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
            binding.tvAnalysis.setTextColor(color);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
            binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            ry.getData(binding.banner.getCurrentItem()).setAnswerAnalysis(true);
            ry.getData(binding.banner.getCurrentItem()).getAnswer().add(-10000);
        });
        // Uncollecting writes the existing row back with collect false, while collecting inserts
        // the bean with collect true; in both cases the button colour and icon follow the new
        // state.
        binding.tvCollect.setOnClickListener(v -> {
            if (isCollect) {
                isCollect = false;
                BannerBean data = ry.getData(binding.banner.getCurrentItem());
                data.setCollect(isCollect);
                bannerBeanDao.updateCollect(data);
                bannerBeanDao.getAllWrong(true);
                binding.tvCollect.setTextColor(Color.GRAY);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                isCollect = true;
                BannerBean data = ry.getData(binding.banner.getCurrentItem());
                data.setCollect(true);
                bannerBeanDao.insertBannerBean(data);
                int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                binding.tvCollect.setTextColor(color);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the banner's item count, so selecting position 2 of 7 pages shows "3/7".
                binding.tvView.setText((position + 1) + "/" + binding.banner.getItemCount());
                Log.e(TAG, "onPageSelected: " + binding.banner.getViewPager2().getOffscreenPageLimit());
                BannerBean data = ry.getData(position);
                if (bannerBeanDao.isCollect(data.getTopicId(), true) != null) {
                    isCollect = true;
                    int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvCollect.setTextColor(color);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    isCollect = false;
                    binding.tvCollect.setTextColor(Color.GRAY);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.coll);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                // The analysis button style is per question, taken from the flag set by the
                // analysis tap, not from a field of the activity.
                if (ry.getData(binding.banner.getCurrentItem()).isAnswerAnalysis()) {
                    int color = ContextCompat.getColor(mContext, R.color.color_E5270F);
                    binding.tvAnalysis.setTextColor(color);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.analysis2);
                    binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    binding.tvAnalysis.setTextColor(Color.GRAY);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.analysis);
                    binding.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                // The question type label comes from how many comma-separated parts the answer
                // option has: a value with one comma splits into 2 parts and gets the
                // multiple-choice label, a value with no comma gets the single-choice label.
                int length = ry.getData(binding.banner.getCurrentItem()).getAnswerOption().split(",").length;
                if (length > 1) {
                    binding.textView29.setText("【多项选择题】");
                } else {
                    binding.textView29.setText("【单项选择题】");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ry.hideAnalysis(false);
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    /**
     * Opens the question-list dialog over the same list with the current page selected and this
     * activity as its click listener; isDestroyOnDismiss means a new dialog is built on each tap.
     */
    private void showPracticeDialog() {
        PracticeDialog dialog = new PracticeDialog(mContext, list, binding.banner.getCurrentItem(), this);
        XPopup.Builder builder = new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true);
        builder.asCustom(dialog).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the close in AppUsageTimeUtil when this screen is destroyed.
        AppUsageTimeUtil.recordAppClose(CollectDetailsActivity.this);
    }

    @Override
    public void onClick(int index) {
        binding.banner.setCurrentItem(index);
    }

    @Override
    public void cxOnClick() {
        init();
    }

    @Override
    public void tjOnClick() {
        Intent intent = new Intent(this, SheetActivity.class);
        intent.putExtra("title", getIntent().getExtras().getString("title"));
        List<BannerBean> dataList = ry.getDataList();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>(dataList));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
