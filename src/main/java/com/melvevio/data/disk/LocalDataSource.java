package com.melvevio.data.disk;

import androidx.lifecycle.LiveData;

import com.melvevio.DataBase.AppDataBase;
import com.melvevio.Entities.SubscriptionStatus;
import com.melvevio.interfaces.SubscriptionStatusDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The local subscription status, kept in the subscriptions table of AppDataBase. Writes run on the
 * given executor, never on the caller's thread.
 */
public class LocalDataSource {

    private static volatile LocalDataSource INSTANCE = null;

    private final Executor executor;
    private final AppDataBase database;
    private final SubscriptionStatusDao subscriptionStatusDao;

    /**
     * Emits again whenever the subscriptions table changes.
     */
    public final LiveData<List<SubscriptionStatus>> subscriptions;

    private LocalDataSource(Executor executor, AppDataBase database) {
        this.executor = executor;
        this.database = database;
        subscriptionStatusDao = database.SubscriptionStatusDao();
        subscriptions = subscriptionStatusDao.getAll();
    }

    public static LocalDataSource getInstance(Executor executor, AppDataBase database) {
        if (INSTANCE == null) {
            synchronized (LocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSource(executor, database);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Replaces the stored subscriptions with the given list, in one transaction.
     */
    public void updateSubscriptions(final List<SubscriptionStatus> subscriptions) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                database.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // Delete existing subscriptions.
                        subscriptionStatusDao.deleteAll();
                        // Put new subscriptions data into localDataSource.
                        subscriptionStatusDao.insertAll(subscriptions);
                    }
                });
            }
        });
    }

    /**
     * Delete local user data when the user signs out.
     */
    public void deleteLocalUserData() {
        updateSubscriptions(new ArrayList<SubscriptionStatus>());
    }
}
