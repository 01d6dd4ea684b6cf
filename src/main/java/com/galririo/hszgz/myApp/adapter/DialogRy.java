/*
 * Draws a grid of numbered BannerBean cells in dialog_recycler, marking cells that have an answer
 * and highlighting one current cell. onclick moves the highlight and rebinds every cell. Binding
 * is done in onBindViewHolder, which does not call super, so the empty convert is never used.
 */
package com.galririo.hszgz.myApp.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class DialogRy extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private int clickedPosition = 0;
    private List<Integer> clicked = new ArrayList<>();

    public DialogRy() {
        super(R.layout.dialog_recycler);
    }

    /**
     * Any int is accepted; a position outside the list highlights no cell.
     */
    public void onclick(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();

    }

    public void onclick2(List<Integer> position) {
        this.clicked = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the data items, so the count is exactly the size of getData().
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean bannerBean) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Labels start at one, so the cell at position 0 shows "1": position + 1 is added as ints
        // before the empty string turns it into text.
        holder.setText(R.id.tv_biao, position + 1 + "");
        ConstraintLayout constraintLayout = holder.findView(R.id.constraintLayout);
        // A cell counts as answered when its getAnswer2 list has at least one entry, so getAnswer2
        // must not return null.
        if (getData().get(position).getAnswer2().size() >= 1) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_100dp_e5270f);
            constraintLayout.setBackground(drawable);
        }
        // This check comes after the answered test, so the current cell's bg_dialog_shadow
        // background and gray number replace the answered background.
        if (position == clickedPosition) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_dialog_shadow);
            holder.setTextColor(R.id.tv_biao, Color.GRAY);
            constraintLayout.setBackground(drawable);//选中


        }


    }


}
