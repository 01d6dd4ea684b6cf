/*
 * Shows the topics collected in the local database and lets the user open one or toggle its
 * collect state from its icon. onResume reloads the collected rows each time the screen becomes
 * visible, so changes made on other screens appear on return. A row tap opens
 * CollectDetailsActivity with the row index. A tap on a row's collect icon goes to
 * onItemChildClick, which updates the database and either reloads the list or swaps the icon in
 * place.
 */
package com.galririo.hszgz.myApp.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class CollectActivity extends BaseViewBindingActivity<ActivityCollectBinding> implements OnItemClickListener, OnItemChildClickListener {
    private CollectRy ry;
    /**
     * The last list loaded from the database in onResume.
     */
    private List<BannerBean> data;
    private boolean isCollect = true;
    private BannerBeanDao bannerBeanDao;

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(view -> {
            onBackPressed();
        });
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ry = new CollectRy();
        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();

        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        // Registering the icon id routes taps on it to onItemChildClick instead of onItemClick.
        ry.addChildClickViewIds(R.id.img_collect);
        ry.setOnItemChildClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The DAO is fetched again here as well as in init. onResume runs after init, so the list
        // loads on the first show too.
        bannerBeanDao = LearningDatabase.getLearningDatabase(mContext).getBannerBeanDao();
        data = bannerBeanDao.getAllCollect(true);
        // setNewData replaces the rows rather than appending to them.
        ry.setNewData(data);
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
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(this, CollectDetailsActivity.class);
        intent.putExtra("title", getString(R.string.collect));
        // Only the title and row index are passed, not the topic itself.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped row's own state decides, not the last tap on any row.
        if (ry.getData().get(position).getCollect()) {
            isCollect = false;
            BannerBean bannerBean = ry.getData().get(position);

            bannerBean.setCollect(isCollect);
            // The row is updated with collect off, then the collected rows are reloaded. The
            // tapped topic therefore drops out of the list.
            bannerBeanDao.updateCollect(bannerBean);
            List<BannerBean> bannerBeanList = bannerBeanDao.getAllCollect(true);
            ry.setNewData(bannerBeanList);
            ry.notifyDataSetChanged();
        } else {
            // This branch handles a row whose collect flag is off. It inserts the bean and changes
            // only the tapped row's icon, without reloading the list.
            isCollect = true;
            BannerBean bannerBean = ry.getData().get(position);
            bannerBean.setCollect(true);
            bannerBeanDao.insertBannerBean(bannerBean);
            Drawable img = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
            ImageView imgCollect = view.findViewById(R.id.img_collect);
            imgCollect.setBackground(img);
        }
    }
}
