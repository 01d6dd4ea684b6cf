/*
 * Draws the graded answer sheet: one numbered cell per BannerBean in dialog_recycler. The cell is
 * filled with shape_100dp_sssss when isCorrect is true and with shape_100dp_e5270f otherwise.
 * Binding is done in onBindViewHolder without super, so the empty convert is not used.
 */
package com.galririo.hszgz.myApp.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.BannerBean;

public class SheetRy extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private int[] answers;

    public SheetRy(int[] answers) {
        super(R.layout.dialog_recycler);
        this.answers = answers;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BannerBean bannerBean = getData().get(position);
        ConstraintLayout constraintLayout = holder.findView(R.id.constraintLayout);
        Log.e("TAG", "onBindViewHolder: "+ bannerBean.getAnswer());
        // Both branches set a background, so a reused cell never keeps the colour of the previous
        // question.
        if (bannerBean.isCorrect()) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_100dp_sssss);
            constraintLayout.setBackground(drawable);
        }else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_100dp_e5270f);
            constraintLayout.setBackground(drawable);

        }
        // Numbers start at 1, so position 0 shows "1".
        holder.setText(R.id.tv_biao,position+1+"");

    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean bannerBean) {

    }
}
