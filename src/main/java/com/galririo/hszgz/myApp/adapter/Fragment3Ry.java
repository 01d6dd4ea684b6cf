/*
 * Shows exam sections as a list in which only the row at expandedPosition is opened. Each bind
 * builds a nested SecondFloorRy over the section's children and registers this adapter as its
 * click listener, so tapping a child opens ExamPracticeDetailsActivity with that child's examId
 * and title. A section's percentage adds the counts stored in "my_preferences" under each child's
 * title, the same keys SecondFloorRy reads, and divides the sum by the section total.
 */
package com.galririo.hszgz.myApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.activity.ExamPracticeDetailsActivity;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment3Ry extends BaseQuickAdapter<ExamPracticeBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * -1 means no row is open, because positions start at 0.
     */
    private int expandedPosition = -1;
    private List<SecondFloorRy> list = new ArrayList<>();
    private boolean aBoolean = true;

    public Fragment3Ry() {
        super(R.layout.recycler_fragment3);
    }

    /**
     * Passing -1 closes every row.
     */
    public void setExpandedPosition(int expandedPosition) {
        aBoolean = false;
        this.expandedPosition = expandedPosition;
        notifyDataSetChanged();

    }
    /**
     * Rebinds every row, so the percentages are read again from preferences.
     */
    public void notifyData() {
       notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == expandedPosition) {
            holder.setVisible(R.id.tv_count, false);
            RecyclerView recyclerView = holder.findView(R.id.ry);
            recyclerView.setVisibility(View.VISIBLE);

            holder.setBackgroundResource(R.id.imageView10, R.mipmap.shang);//选中
        } else {
            holder.setVisible(R.id.tv_count, true);
            holder.setBackgroundResource(R.id.imageView10, R.mipmap.xia);

            RecyclerView recyclerView = holder.findView(R.id.ry);

            recyclerView.setVisibility(View.GONE);
        }
        ExamPracticeBean item = getData().get(position);
        holder.setText(R.id.tv_title, item.getTitle());

        RecyclerView recyclerView = holder.findView(R.id.ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A new child adapter is made on every bind, so a reused row never shows another section's
        // children.
        SecondFloorRy adapter = new SecondFloorRy();
        list.add(adapter);
        recyclerView.setAdapter(adapter);
        adapter.addData(item.getChildren());
        adapter.setOnItemClickListener(this);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        int done = 0;
        // Example: children stored as 3 and 2 under a total of "20" give done = 5 and 25.0%.
        for (int i = 0; i < item.getChildren().size(); i++) {


            int value = sharedPreferences.getInt(item.getChildren().get(i).getTitle(), 0);
            done += value;
        }
        // getTotal must parse as a number, otherwise parseDouble throws NumberFormatException.
        double bi = calculatePercentage(done, Double.parseDouble(item.getTotal()));


        holder.setText(R.id.tv_count, "共" + item.getChildren().size() + "节 " + "已完成" + bi + "%");

    }

    /**
     * Rounds to two decimals. For 1 of 3, the ratio times 10000 is 3333.33, which rounds to 3333
     * and gives 33.33.
     */
    public double calculatePercentage(double numerator, double denominator) {
        return Math.round((numerator / denominator) * 100.0 * 100.0) / 100.0;
    }


    @Override
    protected void convert(BaseViewHolder holder, ExamPracticeBean item) {


    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter here is the clicked child SecondFloorRy, whose items are ExamPracticeBean,
        // so the cast holds.
        ExamPracticeBean item = (ExamPracticeBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), ExamPracticeDetailsActivity.class);
        intent.putExtra("examId", item.getExamId());
        intent.putExtra("title", item.getTitle());

        getContext().startActivity(intent);
    }
}
