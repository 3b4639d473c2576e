/*
 * Room data-access contract for the classification table: inserts and updates that abort on a
 * constraint conflict, delete by _id, a row count and a full read into DataClassification objects.
 * Room builds the implementation from these annotations, so the SQL and conflict settings here
 * decide what runs.
 */
package com.melvevio.interfaces;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melvevio.Entities.DataClassification;

import java.util.List;

@Dao
public interface ClassificationsDao {

    //Insetar todos los registros
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void insertAll(DataClassification... classification);

    //Insetar registr
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insert(DataClassification classification);

    //Acualizar 1 registro
    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract int updateEntiti(DataClassification classification);

    //Borrar 1 registro
    @Query("DELETE FROM classification WHERE _id = :id")
    public abstract int deleteById(long id);

    //Count rows in table
    @Query("SELECT COUNT(*) FROM classification")
    public abstract int count();

    //Get Content in classification
    @Query("SELECT * FROM classification")
    public abstract List<DataClassification> getContentClassification();

}
