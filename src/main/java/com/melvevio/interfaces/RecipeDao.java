/*
 * Room data-access contract for the Cookbook table holding DataRecipe rows: abort-on-conflict
 * inserts and update, delete by _id or of every row, a row count and a full read. Room derives the
 * implementation from these annotations.
 */
package com.melvevio.interfaces;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melvevio.Entities.DataRecipe;

import java.util.List;

@Dao
public interface RecipeDao {

    //Insetar todos los registros
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void insertAll(DataRecipe... recipe);

    //Insetar 1 registro
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract long insert(DataRecipe recipe);

    //Acualizar 1 registro
    @Update(onConflict = OnConflictStrategy.ABORT)
    public abstract int updateEntiti(DataRecipe recipe);

    //Borrar 1 registro
    @Query("DELETE FROM Cookbook WHERE _id = :id")
    public abstract int deleteById(long id);

    /**
     * Removes every recipe and returns how many rows were deleted.
     */
    @Query("DELETE FROM Cookbook")
    public abstract int deleteAll();

    //Count rows in table
    @Query("SELECT COUNT(*) FROM Cookbook")
    public abstract int count();

    //Get Content Recpie
    @Query("SELECT * FROM Cookbook")
    public abstract List<DataRecipe> getContentRecipe();

}
