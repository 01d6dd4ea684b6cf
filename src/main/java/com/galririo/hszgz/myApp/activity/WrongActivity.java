/*
 * Lists the questions stored as wrong answers. init sets up a vertical CollectRy list, fills it
 * from BannerBeanDao.getAllWrong(true) and switches the adapter to non-collect mode. Tapping a row
 * opens CollectDetailsActivity. Only a title and the tapped position go into that intent, not the
 * rows themselves. onDestroy records the app close time.
 */
package com.galririo.hszgz.myApp.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityCollectBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.adapter.CollectRy;
import com.galririo.hszgz.myApp.db.BannerBeanDao;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.BannerBean;

import java.util.List;

public class WrongActivity extends BaseViewBindingActivity<ActivityCollectBinding> implements OnItemClickListener {

    /**
     * The adapter shared by init, which fills it, and onItemClick, which this activity serves as
     * the listener for.
     */
    private CollectRy ry;
    private BannerBeanDao bannerBeanDao;
    private List<BannerBean> data;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        binding.toolbar.setTitle("我的错题");
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ry = new CollectRy();
        // The DAO comes from the database instance that LearningDatabase.getLearningDatabase
        // returns for this context.
        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();
        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        // The query runs synchronously inside init, so the list is complete before the first
        // layout.
        List<BannerBean> allWrong = bannerBeanDao.getAllWrong(true);
        ry.addData(allWrong);
        // setCollect(false) is called after the rows are added.
        ry.setCollect(false);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, CollectDetailsActivity.class);
        intent.putExtra("title", getString(R.string.wrong_question));
        // The position is the adapter index at tap time, which follows the order that getAllWrong
        // returned.
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
