/*
 * Runs the RecipeDao operations against the Cookbook table of a RoomDatabase, mapping thirteen
 * columns to and from DataRecipe. The constructor prepares the insert and update statements, which
 * bind entity getters by position, and two shared delete statements. Each write opens its own
 * transaction, marks it successful only after the statement succeeds and always ends it, so an
 * exception rolls the change back. Reads take a pooled query, build objects row by row from a
 * cursor and always close and release their resources. The boolean video flag is stored as 1 or 0,
 * and the rating is stored as a double.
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

import com.melvevio.Entities.DataRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDao_Impl implements RecipeDao {
  // Database behind every statement and transaction in this class.
  private final RoomDatabase __db;

  // Prepares and binds the 13-column INSERT shared by insertAll and insert.
  private final EntityInsertionAdapter<DataRecipe> __insertionAdapterOfDataRecipe;

  // Prepares and binds the UPDATE used by updateEntiti.
  private final EntityDeletionOrUpdateAdapter<DataRecipe> __updateAdapterOfDataRecipe;

  // Reusable compiled DELETE for one id; callers acquire it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable compiled DELETE with no WHERE clause, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataRecipe = new EntityInsertionAdapter<DataRecipe>(__db) {
      @Override
      public String createQuery() {
        // nullif makes a bound id of 0 into NULL so SQLite chooses the key for a new recipe;
        // column names here must match the table exactly as written.
        return "INSERT OR ABORT INTO `Cookbook` (`_id`,`imageRecipe`,`nameRecipe`,`raitingRcipe`,`cheffRecipe`,`key`,`videoRecipe`,`recipe`,`images`,`video`,`measures`,`uriimages`,`urivideo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRecipe value) {
        // Parameter order follows the column list above; a shift of one position would store
        // values in the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.getImageRecipe() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageRecipe());
        }
        if (value.getNameRecipe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameRecipe());
        }
        // The rating is a primitive double, so it has no null branch and is always bound.
        stmt.bindDouble(4, value.getRaitingRecipe());
        if (value.getCheff() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheff());
        }
        if (value.getRecipeKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecipeKey());
        }
        final int _tmp;
        // The flag is stored as an integer: true becomes 1, false becomes 0.
        _tmp = value.isHasVideo() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getRecipeContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipeContent());
        }
        if (value.getRecipeImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecipeImages());
        }
        if (value.getRecipeVideo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecipeVideo());
        }
        if (value.getRecipeMeasures() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecipeMeasures());
        }
        if (value.getUriImages() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUriImages());
        }
        // The video URI is read straight from the field while the other values go through getters.
        if (value.uriVideo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uriVideo);
        }
      }
    };
    this.__updateAdapterOfDataRecipe = new EntityDeletionOrUpdateAdapter<DataRecipe>(__db) {
      @Override
      public String createQuery() {
        // Parameter 14 in the WHERE clause selects the row by id, and parameter 1 writes that same
        // id back into _id.
        return "UPDATE OR ABORT `Cookbook` SET `_id` = ?,`imageRecipe` = ?,`nameRecipe` = ?,`raitingRcipe` = ?,`cheffRecipe` = ?,`key` = ?,`videoRecipe` = ?,`recipe` = ?,`images` = ?,`video` = ?,`measures` = ?,`uriimages` = ?,`urivideo` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRecipe value) {
        stmt.bindLong(1, value.id);
        if (value.getImageRecipe() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageRecipe());
        }
        if (value.getNameRecipe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameRecipe());
        }
        stmt.bindDouble(4, value.getRaitingRecipe());
        if (value.getCheff() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheff());
        }
        if (value.getRecipeKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecipeKey());
        }
        final int _tmp;
        _tmp = value.isHasVideo() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getRecipeContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipeContent());
        }
        if (value.getRecipeImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecipeImages());
        }
        if (value.getRecipeVideo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecipeVideo());
        }
        if (value.getRecipeMeasures() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecipeMeasures());
        }
        if (value.getUriImages() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUriImages());
        }
        if (value.uriVideo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uriVideo);
        }
        // Same id as parameter 1; a recipe with id 12 overwrites all thirteen columns of row 12,
        // and 0 rows change when row 12 does not exist.
        stmt.bindLong(14, value.id);
      }
    };
    // Delete by id, bound at call time.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Cookbook WHERE _id = ?";
        return _query;
      }
    };
    // Delete with no parameters; it clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Cookbook";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DataRecipe... recipe) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so a constraint failure on any recipe aborts and
      // rolls back every recipe inserted before it in this call.
      __insertionAdapterOfDataRecipe.insert(recipe);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction either way; without the success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DataRecipe recipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is kept and returned only after the transaction is marked successful.
      long _result = __insertionAdapterOfDataRecipe.insertAndReturnId(recipe);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateEntiti(final DataRecipe recipe) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, 0 or 1 for one recipe matched by _id.
      _total += __updateAdapterOfDataRecipe.handle(recipe);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and the id bound before the transaction begins; release in the
    // finally block returns it for reuse.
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
      // Released after endTransaction, including when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handing the statement back lets later deleteAll calls reuse the compiled SQL.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM Cookbook";
    // Pooled query with zero arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT normally yields one row; an empty cursor still falls back to 0.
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
  public List<DataRecipe> getContentRecipe() {
    final String _sql = "SELECT * FROM Cookbook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfImageRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRecipe");
      final int _cursorIndexOfNameRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRecipe");
      final int _cursorIndexOfRaitingRecipe = CursorUtil.getColumnIndexOrThrow(_cursor, "raitingRcipe");
      final int _cursorIndexOfCheff = CursorUtil.getColumnIndexOrThrow(_cursor, "cheffRecipe");
      final int _cursorIndexOfRecipeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRecipe");
      final int _cursorIndexOfRecipeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe");
      final int _cursorIndexOfRecipeImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfRecipeVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfRecipeMeasures = CursorUtil.getColumnIndexOrThrow(_cursor, "measures");
      final int _cursorIndexOfUriImages = CursorUtil.getColumnIndexOrThrow(_cursor, "uriimages");
      final int _cursorIndexOfUriVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "urivideo");
      // Presized to the row count; an empty table returns an empty list.
      final List<DataRecipe> _result = new ArrayList<DataRecipe>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpImageRecipe;
        if (_cursor.isNull(_cursorIndexOfImageRecipe)) {
          _tmpImageRecipe = null;
        } else {
          _tmpImageRecipe = _cursor.getString(_cursorIndexOfImageRecipe);
        }
        final String _tmpNameRecipe;
        if (_cursor.isNull(_cursorIndexOfNameRecipe)) {
          _tmpNameRecipe = null;
        } else {
          _tmpNameRecipe = _cursor.getString(_cursorIndexOfNameRecipe);
        }
        final double _tmpRaiting;
        // The rating is read without a NULL check and becomes a plain double.
        _tmpRaiting = _cursor.getDouble(_cursorIndexOfRaitingRecipe);
        final String _tmpCheff;
        if (_cursor.isNull(_cursorIndexOfCheff)) {
          _tmpCheff = null;
        } else {
          _tmpCheff = _cursor.getString(_cursorIndexOfCheff);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfRecipeKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfRecipeKey);
        }
        final boolean _tmpHasVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasVideo);
        // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpHasVideo = _tmp != 0;
        final String _tmpRecipe1;
        if (_cursor.isNull(_cursorIndexOfRecipeContent)) {
          _tmpRecipe1 = null;
        } else {
          _tmpRecipe1 = _cursor.getString(_cursorIndexOfRecipeContent);
        }
        final String _tmpRecipeImages;
        if (_cursor.isNull(_cursorIndexOfRecipeImages)) {
          _tmpRecipeImages = null;
        } else {
          _tmpRecipeImages = _cursor.getString(_cursorIndexOfRecipeImages);
        }
        final String _tmpRecipeVideo;
        if (_cursor.isNull(_cursorIndexOfRecipeVideo)) {
          _tmpRecipeVideo = null;
        } else {
          _tmpRecipeVideo = _cursor.getString(_cursorIndexOfRecipeVideo);
        }
        final String _tmpRecipeMeasures;
        if (_cursor.isNull(_cursorIndexOfRecipeMeasures)) {
          _tmpRecipeMeasures = null;
        } else {
          _tmpRecipeMeasures = _cursor.getString(_cursorIndexOfRecipeMeasures);
        }
        final String _tmpUriImages;
        if (_cursor.isNull(_cursorIndexOfUriImages)) {
          _tmpUriImages = null;
        } else {
          _tmpUriImages = _cursor.getString(_cursorIndexOfUriImages);
        }
        final String _tmpUriVideo;
        if (_cursor.isNull(_cursorIndexOfUriVideo)) {
          _tmpUriVideo = null;
        } else {
          _tmpUriVideo = _cursor.getString(_cursorIndexOfUriVideo);
        }
        // The constructor takes every column except the id.
        final DataRecipe _item = new DataRecipe(_tmpImageRecipe,_tmpNameRecipe,_tmpRaiting,_tmpCheff,_tmpKey,_tmpHasVideo,_tmpRecipe1,_tmpRecipeImages,_tmpRecipeVideo,_tmpRecipeMeasures,_tmpUriImages,_tmpUriVideo);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id is set on the field after construction, since the constructor has no id
        // parameter.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; columns map to long, double, int-backed boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
