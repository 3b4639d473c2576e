/*
 * Room data-access contract for the SuscriptionStatus table: observe all rows, insert a list, and
 * delete every row.
 */
package com.melvevio.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melvevio.Entities.SubscriptionStatus;

import java.util.List;

@Dao
public interface SubscriptionStatusDao {

    /**
     * The LiveData result is refreshed by Room whenever this table changes.
     */
    @Query("SELECT * FROM SuscriptionStatus")
    LiveData<List<SubscriptionStatus>> getAll();

    /**
     * Uses Room's default conflict strategy, ABORT.
     */
    @Insert
    void insertAll(List<SubscriptionStatus> subscriptionStatuses);

    @Query("DELETE FROM SuscriptionStatus")
    void deleteAll();
}
