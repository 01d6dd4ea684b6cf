/*
 * Declares the data access methods for the collect table, where each row carries a topicId and two
 * flags, collect and wrongQuestion. Inserts replace on conflict, updates match by primary key id,
 * and the lookups filter on topicId and one flag.
 */
package com.galririo.hszgz.myApp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galririo.hszgz.myApp.entitys.BannerBean;

import java.util.List;

@Dao
public interface BannerBeanDao {

    /**
     * REPLACE removes any row that clashes on a unique key before it writes the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertBannerBean(BannerBean bannerBean);

    /**
     * Matches the row by primary key id and overwrites every column with the bean's values.
     */
    @Update
    public void updateCollect(BannerBean bannerBean);

    /**
     * Clears the collect flag of the stored row: a question from the server keeps id 0, so
     * updateCollect on it matches no row.
     */
    default void uncollect(String topicId) {
        // Looks up the row for this topicId that is flagged as collected. That row carries its
        // real stored id.
        BannerBean stored = isCollect(topicId, true);
        if (stored != null) {
            stored.setCollect(false);
            updateCollect(stored);
        }
    }

    /**
     * Removes every row with this topicId, whatever its collect or wrongQuestion flags are.
     */
    @Query("DELETE FROM collect WHERE topicId = :topicId")
    public void deleteBannerBean(String topicId);

    @Query("SELECT * FROM collect where collect=:isCollect")
    public List<BannerBean> getAllCollect(boolean isCollect);

    @Query("SELECT * FROM collect where wrongQuestion=:wrongQuestion")
    public List<BannerBean> getAllWrong(boolean wrongQuestion);

    //query where collect
    @Query("SELECT * FROM collect where topicId = :topicId AND collect=:isCollect ")
    public BannerBean isCollect(String topicId, boolean isCollect);

    /**
     * Returns the first matching row, or null. A null topicId matches nothing.
     */
    @Query("SELECT * FROM collect where topicId = :topicId AND wrongQuestion=:isWrong")
    public BannerBean isWrong(String topicId, boolean isWrong);
}
