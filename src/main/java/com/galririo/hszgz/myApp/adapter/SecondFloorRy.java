/*
 * Lists the subsections of one exam section in recycler_second_floor, each with a progress bar and
 * the percentage of its questions completed. The completed count is read from the private
 * "my_preferences" file under the subsection's title and defaults to 0 when the key is absent.
 */
package com.galririo.hszgz.myApp.adapter;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;

public class SecondFloorRy extends BaseQuickAdapter<ExamPracticeBean, BaseViewHolder> {
    public SecondFloorRy() {
        super(R.layout.recycler_second_floor);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamPracticeBean item) {


    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExamPracticeBean item = getData().get(position);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt(item.getTitle(), 0);

        Log.e(TAG, "value-----value: " +value );
        Log.e(TAG, "value-----value: " +item.getTitle() );

        // Example: 4 done out of a total of "10" gives 40.0, shown as "40.0% 共10题". getTotal must
        // parse as a number.
        double bi = calculatePercentage(value,Double.parseDouble(item.getTotal()));
        ProgressBar progressBar = holder.findView(R.id.progressBar);

        // The cast drops the decimals, so 33.33 sets the bar to 33.
        progressBar.setProgress((int) bi);
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_count,bi+"% 共"+item.getTotal()+"题");
        // The last row hides its view3 divider; the other rows show it.
        if (position == getItemCount()-1) {
            holder.setVisible(R.id.view3,false);
        } else {
            holder.setVisible(R.id.view3,true);
        }
    }

    /**
     * Same two-decimal rounding as Fragment3Ry: 4 of 10 gives 4000 after scaling, which is 40.0.
     */
    public double calculatePercentage(double numerator, double denominator) {
        return Math.round((numerator / denominator) * 100.0*100.0) / 100.0;
    }



}
