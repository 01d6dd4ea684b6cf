/*
 * Binds JsonBean items into the row layout passed to the constructor, loading each item's cover
 * image from its URL into img_home through GlideUtils and putting its title in tv_title.
 */
package com.galririo.hszgz.myApp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.JsonBean;

import java.util.List;

public class DetailRy extends BaseQuickAdapter<JsonBean, BaseViewHolder> {
    public DetailRy(int layoutResId) {
        super(layoutResId);
    }



    //获取所有数据
    public List<JsonBean> getDetailData() {
        // Returns the list from getData() itself, so it also holds items added after this call.
        return this.getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, JsonBean item) {
            ImageView imageView = holder.findView(R.id.img_home);
        GlideUtils.loadBitmap(getContext(),item.getConverUrl(),20.0F,imageView);

        holder.setText(R.id.tv_title, item.getTitle());


    }
}
