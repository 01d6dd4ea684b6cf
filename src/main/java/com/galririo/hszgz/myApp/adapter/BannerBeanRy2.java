/*
 * Runs the same paged quiz as the other banner adapters, but restores and refreshes pages
 * differently. Every bind attaches the tap listener, so pages keep taking taps after the analysis
 * appears. After the options load, each bind re-applies every saved tap one at a time. Binding
 * leaves the scoring state alone; the first tap on another question resets it. A wrong question
 * refreshes only the current page before its record is saved or flagged.
 */
package com.galririo.hszgz.myApp.adapter;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.BannerPracticeBinding;
import com.galririo.hszgz.myApp.db.BannerBeanDao;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.galririo.hszgz.myApp.entitys.OptionBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as page adapter and as click listener for each page's options, holding the scoring state of
 * one question at a time.
 */
public class BannerBeanRy2 extends BannerAdapter<BannerBean, BannerBeanRy2.BannerViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    private String[] answers=new String[5];
    private List<Integer> answers2;
    private List<PracticeRy>rys=new ArrayList<>();
    private Banner banner;
    private BannerBean data;
    /**
     * Stored by hideAnalysis; onItemChildClick uses a local variable of the same name instead of
     * this field.
     */
    private boolean b=false;
    private int correctCount =0;
    List<Integer> list;
    private Context context;
    private TextView textView;


    public BannerBeanRy2(List<BannerBean> datas, Context context, TextView textView, Banner banner) {
        super(datas);
        this.context = context;
        this.textView = textView;
        this.banner = banner;
    }

    public List<BannerBean> getDataList() {
        return mDatas;
    }



    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 注意，这里返回的view要求是 LayoutParams.MATCH_PARENT 的类型，不然会导致viewpager的显示高度变为wrap_content
        BannerPracticeBinding inflate = BannerPracticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        inflate.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerBeanRy2.BannerViewHolder(inflate);
    }

    /**
     * Refreshes only the given page; the click handler passes the current pager index.
     */
    public void showAnalysis(int position){
        notifyItemChanged(position);
    }
    public void hideAnalysis(boolean b){
      this.b=b;
    }
    /**
     * Maps 0 to 4 onto A to E and any other value onto "no"; [1, 7] gives "B,no".
     */
    public String mapIntegersToListString(List<Integer> answer) {
        List<String> answerOptions = new ArrayList<>();
        for (int i : answer) {
            if (i == 0) {
                answerOptions.add("A");
            } else if (i == 1) {
                answerOptions.add("B");
            } else if (i == 2) {
                answerOptions.add("C");
            } else if (i == 3) {
                answerOptions.add("D");
            } else if (i == 4) {
                answerOptions.add("E");
            }else {
                answerOptions.add("no");
            }
        }
        return String.join(",", answerOptions);
    }
    @Override
    public void onBindView(BannerBeanRy2.BannerViewHolder holder, BannerBean data, int position, int size) {
        // In analysis mode shows the taps stored as answer, not answer2; otherwise hides the
        // panel.
        if (data.isAnswerAnalysis()) {
            String clickedItemString = mapIntegersToListString(data.getAnswer());
            holder.binding.tvAnswer2.setText(clickedItemString);
            holder.binding.constraintLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.constraintLayout.setVisibility(View.GONE);
        }
        // Numbers the title from 1: position 2 shows as 3、 before the title.
        holder.binding.title.setText(position + 1 + "、" + data.getTitle());
        holder.binding.tvAnswer.setText(data.getAnswerOption());
        holder.binding.tvAnalysis.setText("解析:" + data.getAnswerAnalysis());


        holder.binding.bannerRy.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        String[] split = data.getAnswerOption().split(",");
        // Builds a new options adapter on each bind and stores it on the bean, so the click
        // handler reaches the one on screen.
        PracticeRy practiceRy=new PracticeRy( split);
        data.setRy(practiceRy);
        Log.e(TAG, "ryryryryry111: "+practiceRy );
        practiceRy.setOnItemClickListener(this);
        practiceRy.addChildClickViewIds(R.id.checkbox_meat);
        // The listener is attached on every bind, analysis mode included, so answered pages still
        // accept taps.
        practiceRy.setOnItemChildClickListener(this);

        holder.binding.bannerRy.setAdapter(practiceRy);
        // Options are loaded before the saved taps below are re-applied, each one by its index
        // with a true flag.
        practiceRy.addData(data.getOptionBean());
        if (data.getAnswer()!=null) {

            //选中项
            for (int i = 0; i < data.getAnswer().size(); i++) {
                Log.e(TAG, "onBindView: "+data.getAnswer().get(i) );
                data.getRy().onItemClick(data.getAnswer().get(i),true);
            }


        }


    }



    /**
     * Row taps are ignored; only checkbox taps reach the scoring handler.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        OptionBean option = (OptionBean) baseQuickAdapter.getItem(i);
        Log.e(TAG, "onItemChildClick: "+option.getSep() );
        // Each question is scored from a fresh state, started by its first tap; the pager binds
        // pages ahead, so a bind does not start it.
        if (data != getData(banner.getCurrentItem())) {
            data = getData(banner.getCurrentItem());
            answers2 = new ArrayList<>();
            list = new ArrayList<>();
            this.correctCount = 0;
        }
        // Key letters come from the page on screen; their count is what a full answer must reach.
        String[] split = getData(banner.getCurrentItem()).getAnswerOption().split(",");
        answers=split;
        boolean b=false;
        for (int j = 0; j < split.length; j++) {
            if (split[j].contains(String.valueOf(option.getSep()))){
                // An option adds to the count only on its first tap.
                if (!list.contains(i)) this.correctCount++;
                b=true;
                break;
            }

        }
        answers2.add(i);
        list.add(i);
        data = getData(banner.getCurrentItem());
        data.setYx(i);
        data.setAnswer(answers2);
        data.setAnswer2(list);
        // Right when the last tap hit a key letter and the distinct correct taps equal the key
        // length, e.g. key "B,D" after taps on B and D; the count resets and the pager advances.
        if (b&&answers.length==this.correctCount){
            this.correctCount=0;
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            data.getRy().onItemClick(data.getAnswer());
            data.setCorrect(true);
        }else {
            // Wrong when the taps, repeats counted, reach the key length first: key "B,D" tapped B
            // then A gives 2 taps with a count of 1.
            if (data.getAnswer2().size()==answers.length){
                data.setCorrect(false);
                data.setAnswerAnalysis(true);
                // Refreshes the current page so its analysis panel appears.
                showAnalysis(banner.getCurrentItem());
                data.getRy().onItemClick(i);
                data.setWrongQuestion(true);
                setTvAnswers();
                // Runs its queries on the thread handling the click.
                BannerBeanDao bannerBeanDao = LearningDatabase.getLearningDatabase(context).getBannerBeanDao();
                // The topic's stored row (collected or wrong) is flagged wrong and updated; only a
                // topic with no such row inserts.
                BannerBean collect = bannerBeanDao.isCollect(data.getTopicId(), true);
                if (collect==null) collect = bannerBeanDao.isWrong(data.getTopicId(), true);
                if (collect==null){
                    bannerBeanDao.insertBannerBean(data);
                }else {
                    collect.setWrongQuestion(true);
                    bannerBeanDao.updateCollect(collect);
                }
                Log.e(TAG, "onItemChildClick: "+answers2.size() );
            }

        }

    }
    /**
     * Colours the external label with color_E5270F and puts the analysis2 image above its text.
     */
    public void setTvAnswers(){
        int number = ContextCompat.getColor(context, R.color.color_E5270F);
        textView.setTextColor(number);
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.analysis2);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    public void aVoid() {
    }


    /**
     * Holds the page binding for onBindView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        BannerPracticeBinding binding;

        public BannerViewHolder(@NonNull BannerPracticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
