/*
 * Builds a Room database and the data sources when it is created and hands them to the shared
 * DataRepository; the screen only triggers refreshes through that repository.
 */
package com.melvevio.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;

import com.melvevio.DataBase.AppDataBase;
import com.melvevio.billing.BillingClientLifecycle;
import com.melvevio.billing.WebDataSource;
import com.melvevio.data.DataRepository;
import com.melvevio.data.disk.LocalDataSource;
import com.renvovel.Constants;

import java.util.concurrent.Executors;

/**
 * The subscription status for the subscription screen, taken from DataRepository (local database,
 * Google Play purchases and the web source).
 */
public class SubscriptionStatusViewModel extends AndroidViewModel {

    private final DataRepository repository;

    public SubscriptionStatusViewModel(@NonNull Application application) {
        super(application);
        // Each ViewModel creation builds its own AppDataBase on the Constants.BD_NAME file; it is
        // passed to LocalDataSource together with a new single-thread executor.
        AppDataBase database = Room.databaseBuilder(application, AppDataBase.class, Constants.BD_NAME).build();
        repository = DataRepository.getInstance(
                LocalDataSource.getInstance(Executors.newSingleThreadExecutor(), database),
                WebDataSource.getInstance(),
                BillingClientLifecycle.getInstance(application));
    }

    /**
     * Refresh the subscription status (pull-to-refresh).
     */
    public void manualRefresh() {
        // Nothing is returned here; what the fetch updates is up to DataRepository.
        repository.fetchSubscriptions();
    }
}
