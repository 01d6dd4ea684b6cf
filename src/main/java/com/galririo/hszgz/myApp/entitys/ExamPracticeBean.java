package com.galririo.hszgz.myApp.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the backend's getExamList: an exam (a leaf, children null) or a folder of further
 * items. total is the number of topics as a string. Parcelable, so a folder's children travel in
 * the "data" extra. children is declared ArrayList, so Gson and the Parcel both build one and
 * callers can cast getChildren() to ArrayList; a null stays null both ways.
 */
public class ExamPracticeBean implements Parcelable {
    private String title;
    private String examId;
    private String total;
    private ArrayList<ExamPracticeBean> children;

    public ExamPracticeBean() {
    }

    protected ExamPracticeBean(Parcel in) {
        title = in.readString();
        examId = in.readString();
        total = in.readString();
        children = in.createTypedArrayList(CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getExamId() {
        return examId;
    }

    public String getTotal() {
        return total;
    }

    /**
     * The sub-items of a folder, or null for an exam. The list is always an ArrayList.
     */
    public List<ExamPracticeBean> getChildren() {
        return children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(examId);
        dest.writeString(total);
        // A null list is written as -1 and read back as null.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExamPracticeBean> CREATOR = new Creator<ExamPracticeBean>() {
        @Override
        public ExamPracticeBean createFromParcel(Parcel in) {
            return new ExamPracticeBean(in);
        }

        @Override
        public ExamPracticeBean[] newArray(int size) {
            return new ExamPracticeBean[size];
        }
    };
}
