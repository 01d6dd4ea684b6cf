package com.galririo.hszgz.myApp.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.galririo.hszgz.myApp.entitys.BannerBean;

//添加各个entity
@Database(entities = {BannerBean.class}, version = 2, exportSchema = false)
@TypeConverters(OptionBeanListConverter.class)
public abstract class LearningDatabase extends RoomDatabase {

    //添加各个dao
    public abstract BannerBeanDao getBannerBeanDao();

    private static LearningDatabase databaseInstance;

    // This is synchronized so that concurrent first calls build only one instance. Later calls
    // ignore their context. DAO queries are allowed to run on the main thread. A database of an
    // earlier schema version has no migration here, so it is recreated empty.
    public static synchronized LearningDatabase getLearningDatabase(Context context){
        if(databaseInstance == null){
            databaseInstance = Room.databaseBuilder(context,LearningDatabase.class,"xuexila.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return databaseInstance;
    }
}
