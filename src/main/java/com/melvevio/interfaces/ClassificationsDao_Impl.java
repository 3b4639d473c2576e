/*
 * Runs the ClassificationsDao operations on one RoomDatabase against the classification table,
 * whose five columns are _id, description, top, feed and key. The constructor builds reusable
 * insert, update and delete statements once. Each write runs inside its own transaction that is
 * committed only when the call finishes without an exception, so a failed write leaves nothing
 * behind. The two reads take a pooled query, walk a cursor, and close and release both in finally
 * blocks. Every method blocks the calling thread until the database work is done.
 */
package com.melvevio.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvevio.Entities.DataClassification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassificationsDao_Impl implements ClassificationsDao {
  // Database shared by all statements below; every method opens its transactions and queries
  // through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity, reused by insertAll and insert.
  private final EntityInsertionAdapter<DataClassification> __insertionAdapterOfDataClassification;

  // Builds and binds the UPDATE used by updateEntiti.
  private final EntityDeletionOrUpdateAdapter<DataClassification> __updateAdapterOfDataClassification;

  // Compiled DELETE reused across calls; each use must acquire and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ClassificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataClassification = new EntityInsertionAdapter<DataClassification>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new entity with id 0 gets its key from
        // SQLite rather than storing 0.
        return "INSERT OR ABORT INTO `classification` (`_id`,`description`,`top`,`feed`,`key`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataClassification value) {
        // Each nullable String is bound as SQL NULL when absent, so a null description is stored
        // as NULL rather than failing the bind.
        stmt.bindLong(1, value.id);
        if (value.getClass_description() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClass_description());
        }
        if (value.getClass_top() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClass_top());
        }
        if (value.getClass_feed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClass_feed());
        }
        if (value.getClass_key() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClass_key());
        }
      }
    };
    this.__updateAdapterOfDataClassification = new EntityDeletionOrUpdateAdapter<DataClassification>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 in the WHERE clause picks the row, and parameter 1 writes the same id back
        // into _id.
        return "UPDATE OR ABORT `classification` SET `_id` = ?,`description` = ?,`top` = ?,`feed` = ?,`key` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataClassification value) {
        stmt.bindLong(1, value.id);
        if (value.getClass_description() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClass_description());
        }
        if (value.getClass_top() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClass_top());
        }
        if (value.getClass_feed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClass_feed());
        }
        if (value.getClass_key() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClass_key());
        }
        // Same id as parameter 1; for an entity with id 7 the row with _id 7 has all five columns
        // overwritten and 1 is returned, or 0 when no such row exists.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM classification WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DataClassification... classification) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction; if the second of three breaks a constraint,
      // ABORT throws, setTransactionSuccessful is skipped, and endTransaction rolls back the first
      // one too.
      __insertionAdapterOfDataClassification.insert(classification);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception; without the success mark it rolls the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DataClassification classification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds the new row id until the commit is marked, so the id is returned only for a
      // committed row.
      long _result = __insertionAdapterOfDataClassification.insertAndReturnId(classification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateEntiti(final DataClassification classification) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed by the UPDATE, 0 or 1 for a single entity matched by _id.
      _total += __updateAdapterOfDataClassification.handle(classification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens; the statement is handed back in the finally
    // block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM classification";
    // Pooled query with no arguments; it must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always yields a row, but an empty cursor still falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DataClassification> getContentClassification() {
    final String _sql = "SELECT * FROM classification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and throw when a column is
      // missing, so a schema change fails loudly here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "feed");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      // List is sized to the row count up front; an empty table returns an empty list, never null.
      final List<DataClassification> _result = new ArrayList<DataClassification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpClass_description;
        // NULL columns come back as null fields instead of being read as strings.
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpClass_description = null;
        } else {
          _tmpClass_description = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpClass_top;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpClass_top = null;
        } else {
          _tmpClass_top = _cursor.getString(_cursorIndexOfTop);
        }
        final String _tmpClass_feed;
        if (_cursor.isNull(_cursorIndexOfFeed)) {
          _tmpClass_feed = null;
        } else {
          _tmpClass_feed = _cursor.getString(_cursorIndexOfFeed);
        }
        final String _tmpClass_key;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpClass_key = null;
        } else {
          _tmpClass_key = _cursor.getString(_cursorIndexOfKey);
        }
        // All five values, id included, pass through the constructor.
        _result.add(new DataClassification(_tmpId,_tmpClass_description,_tmpClass_top,_tmpClass_feed,_tmpClass_key));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
