/*
 * Runs a paged quiz adapter that, unlike the other banner adapters, resets its scoring state to
 * the bound question on every bind. It also judges a question wrong on its first incorrect tap.
 * Checkbox taps reach onItemChildClick, which checks each one against the current page's key. When
 * all key letters are hit, the pager advances. Any miss marks the question wrong, refreshes every
 * page to show the analysis, and inserts the bean as a wrong question unless its topic already has
 * a wrong record.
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
 * Combines the page adapter and the options click listener, so the scoring fields follow whichever
 * question was bound or tapped last.
 */
public class BannerBeanRyDiEr extends BannerAdapter<BannerBean, BannerBeanRyDiEr.BannerViewHolder> implements OnItemClickListener, OnItemChildClickListener {
    private String[] answers=new String[5];
    private List<Integer> answers2;
    private List<PracticeRy>rys=new ArrayList<>();
    private Banner banner;
    private BannerBean data;
    /**
     * Distinct correct options tapped on the question in data.
     */
    private int correctCount =0;
    List<Integer> list;
    private Context context;
    private TextView textView;


    public BannerBeanRyDiEr(List<BannerBean> datas, Context context, TextView textView, Banner banner) {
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
        return new BannerBeanRyDiEr.BannerViewHolder(inflate);
    }

    /**
     * Refreshes all pages whatever the position, which re-runs every bind and its scoring reset.
     */
    public void showAnalysis(int position){
        notifyDataSetChanged();
    }
    /**
     * Indices 0 to 4 become A to E and other values are dropped; [3, 9] gives "D".
     */
    public String mapIntegersToListString(List<Integer> answer2) {
        List<String> answerOptions = new ArrayList<>();
        for (int i : answer2) {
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
            }
        }
        return String.join(",", answerOptions);
    }
    @Override
    public void onBindView(BannerBeanRyDiEr.BannerViewHolder holder, BannerBean data, int position, int size) {
        // Every bind points the scoring state at this bean and clears it; the pager also binds
        // neighbouring pages, so data may not be the page on screen, which the click handler
        // checks.
        this.data = data;
        answers2=new ArrayList<>();
        list=new ArrayList<>();
        correctCount=0;

        // Analysis mode lists the stored taps as letters and shows the panel; otherwise the panel
        // is hidden.
        if (data.isAnswerAnalysis()) {
            String clickedItemString = mapIntegersToListString(data.getAnswer2());
            Log.e(TAG, "sssssssssssss: "+data.getAnswer2() );
            Log.e(TAG, "sssssssssssss: "+clickedItemString );
            Log.e(TAG, "sssssssssssss: "+position );
            holder.binding.tvAnswer2.setText(clickedItemString);
            holder.binding.constraintLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.constraintLayout.setVisibility(View.GONE);
        }
        // Position 0 with title T displays as 1、T.
        holder.binding.title.setText(position + 1 + "、" + data.getTitle());
        holder.binding.tvAnswer.setText(data.getAnswerOption());
        holder.binding.tvAnalysis.setText("解析:" + data.getAnswerAnalysis());


        holder.binding.bannerRy.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        String[] split = data.getAnswerOption().split(",");

        PracticeRy practiceRy=new PracticeRy( split);
        // Keeps this page's options adapter on the bean for the click handler.
        data.setRy(practiceRy);
        Log.e(TAG, "ryryryryry111: "+practiceRy );
        practiceRy.setOnItemClickListener(this);
        practiceRy.addChildClickViewIds(R.id.checkbox_meat);
        // Saved taps are dropped for any question not answered correctly; getAnswer() must be
        // non-null here, since the null check comes after the clear.
        if (!data.isCorrect()){
            data.getAnswer().clear();
        }

        if (data.getAnswer()!=null) {

            //选中项
            data.getRy().onItemClick(data.getAnswer());
        }
        // Pages answered wrong take no taps; they mark the key indices plus the last tap, e.g. key
        // "A" and last tap 2 give [0, 2].
        if (!data.isAnswerAnalysis())
            practiceRy.setOnItemChildClickListener(this);
        else {
           List<Integer> integers = mapStringsToListInteger(split);
            integers.add(data.getYx());

            practiceRy.onItemClick(integers);
        }

        // The adapter is attached before its option beans are added.
        holder.binding.bannerRy.setAdapter(practiceRy);
        practiceRy.addData(data.getOptionBean());

    }
    /**
     * Exact letters A to E map onto 0 to 4 and anything else onto -1; ["B", "x"] gives [1, -1].
     */
    public List<Integer> mapStringsToListInteger(String[] split) {
        List<Integer> list = new ArrayList<>();
        for (String option : split) {
            switch (option) {
                case "A":
                    list.add(0);
                    break;
                case "B":
                    list.add(1);
                    break;
                case "C":
                    list.add(2);
                    break;
                case "D":
                    list.add(3);
                    break;
                case "E":
                    list.add(4);
                    break;
                default:
                    list.add(-1); // 对于无效选项
                    break;
            }
        }
        return list;
    }


    /**
     * Sets the running correct count directly.
     */
    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    /**
     * Row taps do nothing; only checkbox taps are scored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        OptionBean option = (OptionBean) baseQuickAdapter.getItem(i);
        Log.e(TAG, "onItemChildClick: "+option.getSep() );
        // Each question is scored from a fresh state, started by its first tap; the pager binds
        // pages ahead, so the last bind may have been another page.
        if (data != getData(banner.getCurrentItem())) {
            data = getData(banner.getCurrentItem());
            answers2 = new ArrayList<>();
            list = new ArrayList<>();
            this.correctCount = 0;
        }
        // The key comes from the page on screen, and its length is the number of correct taps
        // needed.
        String[] split = getData(banner.getCurrentItem()).getAnswerOption().split(",");
        answers=split;
        boolean b=false;
        // A tap is correct when any key letter contains the option's sep value, counted once per
        // option: a correct option tapped again does not count again.
        for (int j = 0; j < split.length; j++) {
            if (split[j].contains(String.valueOf(option.getSep()))){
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
        // Reached when all key letters are hit, e.g. key "A,C" tapped A then C; the count resets
        // and the pager advances.
        if (b&&answers.length==this.correctCount){
            this.correctCount=0;
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            data.getRy().onItemClick(data.getAnswer());
            data.setCorrect(true);
        }else if (!b){
                data.setCorrect(false);
                data.setAnswerAnalysis(true);
                // Rebinds every page so the analysis panel appears.
                showAnalysis(i);
                data.getRy().onItemClick(data.getAnswer());
                data.setWrongQuestion(true);
                setTvAnswers();
                BannerBeanDao bannerBeanDao = LearningDatabase.getLearningDatabase(context).getBannerBeanDao();
                // Inserts only when the topic has no wrong record; an existing record gets no
                // update here.
                BannerBean wrong = bannerBeanDao.isWrong(data.getTopicId(), true);
                if (wrong == null) {
                    bannerBeanDao.insertBannerBean(data);
                }
                Log.e(TAG, "onItemChildClick: "+answers2.size() );

        }

    }
    /**
     * Turns the external label to color_E5270F with the analysis2 image above its text.
     */
    public void setTvAnswers(){
        int number = ContextCompat.getColor(context, R.color.color_E5270F);
        textView.setTextColor(number);
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.analysis2);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }
    public void hideAnalysis(boolean b) {


    }

    /**
     * Keeps the binding so onBindView reaches the page's views.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        BannerPracticeBinding binding;

        public BannerViewHolder(@NonNull BannerPracticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
