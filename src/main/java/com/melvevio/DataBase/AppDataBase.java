package com.melvevio.DataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.melvevio.Entities.DataClassification;
import com.melvevio.Entities.DataRecipe;
import com.melvevio.Entities.SubscriptionStatus;
import com.melvevio.interfaces.ClassificationsDao;
import com.melvevio.interfaces.RecipeDao;
import com.melvevio.interfaces.SubscriptionStatusDao;

/**
 * The app's Room database (file Constants.BD_NAME): the offline recipes (Cookbook), the saved
 * classifications and the local subscription status. Room.databaseBuilder loads
 * AppDataBase_Impl, which is written by hand like the *Dao_Impl classes.
 */
@Database(entities = {DataRecipe.class, DataClassification.class, SubscriptionStatus.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract RecipeDao RecipeDao();

    public abstract ClassificationsDao ClassificationsDao();

    public abstract SubscriptionStatusDao SubscriptionStatusDao();
}
