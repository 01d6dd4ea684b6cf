package com.galririo.hszgz.myApp.db;

import androidx.room.TypeConverter;

import com.galririo.hszgz.myApp.entitys.OptionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a question's option list in one text column of table collect as JSON
 * ([{"sep":"A","title":"..."},...]) and reads it back. null stays null both ways.
 */
public class OptionBeanListConverter {
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<List<OptionBean>>() {
    }.getType();

    @TypeConverter
    public static String toString(List<OptionBean> options) {
        return options == null ? null : GSON.toJson(options, LIST_TYPE);
    }

    @TypeConverter
    public static List<OptionBean> fromString(String json) {
        return json == null ? null : GSON.fromJson(json, LIST_TYPE);
    }
}
