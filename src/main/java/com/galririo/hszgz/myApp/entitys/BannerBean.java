package com.galririo.hszgz.myApp.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.galririo.hszgz.myApp.adapter.PracticeRy;
import com.galririo.hszgz.myApp.db.OptionBeanListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One question. Its fields topicId .. answerAnalysis are named as in the backend's topic JSON, and
 * the bean is the row of table collect as BannerBeanDao_Impl reads and writes it (id, collect,
 * wrongQuestion, topicId, examId, title, sort, answerOption, isCorrect, optionBean as JSON text,
 * answerAnalysis). Beside the columns it carries the practice state of the pager adapters: the
 * picked option indexes (answer, answer2; never null), whether the analysis is shown, the last
 * tapped option (yx) and the options adapter bound to the page (ry; not stored, not parcelled).
 */
@Entity(tableName = "collect")
public class BannerBean implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean collect;
    private boolean wrongQuestion;
    private String topicId;
    private String examId;
    private String title;
    private String sort;
    private String answerOption;
    private boolean isCorrect;
    @TypeConverters(OptionBeanListConverter.class)
    private List<OptionBean> optionBean;
    private String answerAnalysis;

    // Practice state, not columns. The no-arg constructor keeps these initializers under Gson.
    @Ignore
    private List<Integer> answer = new ArrayList<>();
    @Ignore
    private List<Integer> answer2 = new ArrayList<>();
    @Ignore
    private boolean analysisShown;
    @Ignore
    private int yx;
    @Ignore
    private transient PracticeRy ry;

    public BannerBean() {
    }

    @Ignore
    protected BannerBean(Parcel in) {
        id = in.readInt();
        collect = in.readByte() != 0;
        wrongQuestion = in.readByte() != 0;
        topicId = in.readString();
        examId = in.readString();
        title = in.readString();
        sort = in.readString();
        answerOption = in.readString();
        isCorrect = in.readByte() != 0;
        optionBean = in.createTypedArrayList(OptionBean.CREATOR);
        answerAnalysis = in.readString();
        answer = readInts(in);
        answer2 = readInts(in);
        analysisShown = in.readByte() != 0;
        yx = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isWrongQuestion() {
        return wrongQuestion;
    }

    public void setWrongQuestion(boolean wrongQuestion) {
        this.wrongQuestion = wrongQuestion;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The key letters, comma separated: "A" or "A,C".
     */
    public String getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public List<OptionBean> getOptionBean() {
        return optionBean;
    }

    public void setOptionBean(List<OptionBean> optionBean) {
        this.optionBean = optionBean;
    }

    public String getAnswerAnalysis() {
        return answerAnalysis;
    }

    public void setAnswerAnalysis(String answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    /**
     * Whether the analysis of this question is shown.
     */
    public boolean isAnswerAnalysis() {
        return analysisShown;
    }

    public void setAnswerAnalysis(boolean answerAnalysis) {
        this.analysisShown = answerAnalysis;
    }

    /**
     * The live list of picked option indexes (0 = A); callers change it in place.
     */
    public List<Integer> getAnswer() {
        return answer;
    }

    /**
     * Keeps the caller's list itself, not a copy; null becomes an empty list.
     */
    public void setAnswer(List<Integer> answer) {
        this.answer = answer != null ? answer : new ArrayList<>();
    }

    public List<Integer> getAnswer2() {
        return answer2;
    }

    public void setAnswer2(List<Integer> answer2) {
        this.answer2 = answer2 != null ? answer2 : new ArrayList<>();
    }

    public int getYx() {
        return yx;
    }

    public void setYx(int yx) {
        this.yx = yx;
    }

    public PracticeRy getRy() {
        return ry;
    }

    public void setRy(PracticeRy ry) {
        this.ry = ry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (collect ? 1 : 0));
        dest.writeByte((byte) (wrongQuestion ? 1 : 0));
        dest.writeString(topicId);
        dest.writeString(examId);
        dest.writeString(title);
        dest.writeString(sort);
        dest.writeString(answerOption);
        dest.writeByte((byte) (isCorrect ? 1 : 0));
        dest.writeTypedList(optionBean);
        dest.writeString(answerAnalysis);
        writeInts(dest, answer);
        writeInts(dest, answer2);
        dest.writeByte((byte) (analysisShown ? 1 : 0));
        dest.writeInt(yx);
    }

    private static void writeInts(Parcel dest, List<Integer> list) {
        dest.writeInt(list.size());
        for (Integer i : list) {
            dest.writeInt(i);
        }
    }

    private static List<Integer> readInts(Parcel in) {
        int n = in.readInt();
        List<Integer> list = new ArrayList<>(Math.max(n, 0));
        for (int i = 0; i < n; i++) {
            list.add(in.readInt());
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
