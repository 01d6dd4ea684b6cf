package com.galririo.hszgz.myApp.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer option of a question: its letter (sep, "A" to "E") and its text. Read with Gson from
 * the backend's optionBean array and stored in the collect table through OptionBeanListConverter.
 */
public class OptionBean implements Parcelable {
    private String sep;
    private String title;

    public OptionBean() {
    }

    protected OptionBean(Parcel in) {
        sep = in.readString();
        title = in.readString();
    }

    public String getSep() {
        return sep;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sep);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
        @Override
        public OptionBean createFromParcel(Parcel in) {
            return new OptionBean(in);
        }

        @Override
        public OptionBean[] newArray(int size) {
            return new OptionBean[size];
        }
    };
}
