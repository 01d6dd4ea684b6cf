/*
 * Lists ExamPracticeBean entries in recycler_exam_practice, each row showing its title and a
 * "共N道题" count built from getTotal. Binding is done in onBindViewHolder, so the empty convert is
 * not used.
 */
package com.galririo.hszgz.myApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;

public class ExamPracticeRy extends BaseQuickAdapter<ExamPracticeBean, BaseViewHolder> {
    public ExamPracticeRy() {
        super(R.layout.recycler_exam_practice);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamPracticeBean item) {

    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExamPracticeBean item = getData().get(position);
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_count,"共"+item.getTotal()+"道题");

    }
}
