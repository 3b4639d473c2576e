/*
 * Stores SubscriptionStatus entities in the Room table subscriptions and reads them back. The
 * constructor prepares two reusable statements bound to one RoomDatabase. insertAll and deleteAll
 * each run inside their own transaction. getAll returns LiveData that runs its query again
 * whenever Room reports the subscriptions table as changed, so a write through insertAll or
 * deleteAll reaches observers. Nullable Boolean fields are stored as 1, 0 or NULL, and nullable
 * strings and Long as their value or NULL, so a null read back stays null and does not become
 * false or zero.
 */
package com.melvevio.interfaces;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvevio.Entities.SubscriptionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionStatusDao_Impl implements SubscriptionStatusDao {
    /**
     * Shared by every statement here; it owns the transactions and the invalidation tracker that
     * drives getAll.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the insert once and binds each entity into it, so a list insert reuses one
     * statement.
     */
    private final EntityInsertionAdapter<SubscriptionStatus> __insertionAdapterOfSubscriptionStatus;
    /**
     * Reused across calls; every acquire must be matched by a release, or later calls cannot reuse
     * the statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SubscriptionStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscriptionStatus = new EntityInsertionAdapter<SubscriptionStatus>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row whose key already exists instead of failing on the
                // conflict. nullif(?, 0) turns a primaryKey of 0 into NULL, so an entity whose key
                // is still 0 is not stored with key 0.
                return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionStatus value) {
                // Indexes start at 1 and follow the column order in createQuery; a column added to
                // or moved in one of them must change in the other too.
                stmt.bindLong(1, value.primaryKey);
                if (value.subscriptionStatusJson == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.subscriptionStatusJson);
                }

                // Primitive booleans never bind NULL: true becomes 1 and false becomes 0.
                stmt.bindLong(3, (long)(value.subAlreadyOwned ? 1 : 0));
                stmt.bindLong(4, (long)(value.isLocalPurchase ? 1 : 0));
                if (value.sku == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sku);
                }

                if (value.purchaseToken == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.purchaseToken);
                }

                // Three-state mapping for a nullable Boolean: null binds NULL, true binds 1, false
                // binds 0. getAll reverses it.
                Integer _tmp;
                if (value.isEntitlementActive == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isEntitlementActive ? 1 : 0;
                }

                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) _tmp);
                }

                Integer _tmp_1;
                if (value.willRenew == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.willRenew ? 1 : 0;
                }

                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) _tmp_1);
                }

                // A null Long binds NULL rather than 0, so "no end time" stays apart from a time
                // of 0.
                if (value.activeUntilMillisec == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.activeUntilMillisec);
                }

                Integer _tmp_2;
                if (value.isFreeTrial == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isFreeTrial ? 1 : 0;
                }

                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, (long) _tmp_2);
                }

                Integer _tmp_3;
                if (value.isGracePeriod == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isGracePeriod ? 1 : 0;
                }

                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, (long) _tmp_3);
                }

                Integer _tmp_4;
                if (value.isAccountHold == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isAccountHold ? 1 : 0;
                }

                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, (long) _tmp_4);
                }

            }
        };
        // With no WHERE clause this empties the whole table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscriptions";
            }
        };
    }

    @Override
    public void insertAll(final List<SubscriptionStatus> comments) {
        // Fails at once when called from inside a suspending Room transaction, where this blocking
        // call is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // The whole list is written inside one transaction: if any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
            // call. An empty list commits a transaction that changes nothing.
            this.__insertionAdapterOfSubscriptionStatus.insert(comments);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the finally block only after it
        // ends, so the shared statement is handed back even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();

        try {
            // The count of deleted rows that this returns is not used.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

    @Override
    public LiveData<List<SubscriptionStatus>> getAll() {
        // The query takes 0 bind arguments. It stays held for the whole life of the LiveData,
        // because every invalidation runs it again, and it is released only in the callable's
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscriptions", 0);
        // Observes the table named subscriptions; false means the query does not run inside a
        // transaction. Room runs the callable off the main thread while the LiveData is active and
        // again after each change to that table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"subscriptions"}, false, new Callable<List<SubscriptionStatus>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<SubscriptionStatus> call() throws Exception {
                // Runs the held query on the database. The cursor is closed in the finally block
                // below.
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                List<SubscriptionStatus> _result;
                try {
                    // Column positions are looked up by name once per run, not once per row. A
                    // missing column throws, so a table without one of these columns fails the
                    // whole query.
                    int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
                    int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
                    int _cursorIndexOfSubAlreadyOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "subAlreadyOwned");
                    int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
                    int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
                    int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
                    int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
                    int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
                    int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
                    int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
                    int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
                    // Sized to the row count so the list does not grow while it is filled.
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        SubscriptionStatus _item = new SubscriptionStatus();
                        _item.primaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
                        if (_cursor.isNull(_cursorIndexOfSubscriptionStatusJson)) {
                            _item.subscriptionStatusJson = null;
                        } else {
                            _item.subscriptionStatusJson = _cursor.getString(_cursorIndexOfSubscriptionStatusJson);
                        }

                        // Any nonzero value reads as true and 0 as false, matching the 1 or 0 that
                        // bind writes.
                        _item.subAlreadyOwned = _cursor.getInt(_cursorIndexOfSubAlreadyOwned) != 0;
                        _item.isLocalPurchase = _cursor.getInt(_cursorIndexOfIsLocalPurchase) != 0;
                        if (_cursor.isNull(_cursorIndexOfSku)) {
                            _item.sku = null;
                        } else {
                            _item.sku = _cursor.getString(_cursorIndexOfSku);
                        }

                        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                            _item.purchaseToken = null;
                        } else {
                            _item.purchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                        }

                        // Decodes in two steps, reading NULL as a null Integer and otherwise
                        // comparing with 0. A stored NULL stays null, 0 gives false and 1 gives
                        // true.
                        Boolean _tmpIsEntitlementActive;
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsEntitlementActive)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsEntitlementActive);
                        }

                        if (_tmp == null) {
                            _tmpIsEntitlementActive = null;
                        } else {
                            _tmpIsEntitlementActive = _tmp != 0;
                        }

                        _item.isEntitlementActive = _tmpIsEntitlementActive;
                        Boolean _tmpWillRenew;
                        Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfWillRenew)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfWillRenew);
                        }

                        if (_tmp_1 == null) {
                            _tmpWillRenew = null;
                        } else {
                            _tmpWillRenew = _tmp_1 != 0;
                        }

                        _item.willRenew = _tmpWillRenew;
                        // Checked for NULL first so that a missing end time comes back as null
                        // rather than 0.
                        if (_cursor.isNull(_cursorIndexOfActiveUntilMillisec)) {
                            _item.activeUntilMillisec = null;
                        } else {
                            _item.activeUntilMillisec = _cursor.getLong(_cursorIndexOfActiveUntilMillisec);
                        }

                        Boolean _tmpIsFreeTrial;
                        Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsFreeTrial)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
                        }

                        if (_tmp_2 == null) {
                            _tmpIsFreeTrial = null;
                        } else {
                            _tmpIsFreeTrial = _tmp_2 != 0;
                        }

                        _item.isFreeTrial = _tmpIsFreeTrial;
                        Boolean _tmpIsGracePeriod;
                        Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsGracePeriod)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGracePeriod);
                        }

                        if (_tmp_3 == null) {
                            _tmpIsGracePeriod = null;
                        } else {
                            _tmpIsGracePeriod = _tmp_3 != 0;
                        }

                        _item.isGracePeriod = _tmpIsGracePeriod;
                        Boolean _tmpIsAccountHold;
                        Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsAccountHold)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAccountHold);
                        }

                        if (_tmp_4 == null) {
                            _tmpIsAccountHold = null;
                        } else {
                            _tmpIsAccountHold = _tmp_4 != 0;
                        }

                        _item.isAccountHold = _tmpIsAccountHold;
                        _result.add(_item);
                    }
                } finally {
                    // Closed even when a column lookup throws, so a failed run does not leave the
                    // cursor open.
                    _cursor.close();
                }

                // An empty table gives an empty list, never null.
                return _result;
            }
        });
    }

    /**
     * The entity needs no TypeConverters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
