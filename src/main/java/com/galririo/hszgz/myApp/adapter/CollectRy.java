/*
 * Lists saved questions with the collect_recycler layout, showing each title and a collect icon
 * whose visibility one flag sets for every row. Binding is done in onBindViewHolder, so convert
 * stays empty.
 */
package com.galririo.hszgz.myApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.BannerBean;

public class CollectRy extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    /**
     * Applies to all rows; true unless setCollect changes it.
     */
    private boolean isCollect=true;
    public CollectRy() {
        super(R.layout.collect_recycler);
    }

    /**
     * Affects rows bound afterwards; rows already on screen keep their icon until bound again.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerBean bannerBean) {

    }

    /**
     * Reads the title straight from getData() by adapter position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

            holder.setVisible(R.id.img_collect,isCollect);

        holder.setText(R.id.tv_collect,getData().get(position).getTitle());
    }
}
