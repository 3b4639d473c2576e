/*
 * Builds the SQLite open helper for the app database and serves the three DAO singletons that
 * share it. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates
 * the Cookbook, classification and subscriptions tables; onOpen then stores the live connection
 * and starts invalidation tracking. createInvalidationTracker names the same three tables, so
 * observers of any of them are notified after writes. Each DAO accessor builds its implementation
 * lazily with this instance, using double-checked locking on volatile fields so that all callers
 * share one DAO per database.
 */
package com.melvevio.DataBase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melvevio.interfaces.ClassificationsDao;
import com.melvevio.interfaces.ClassificationsDao_Impl;
import com.melvevio.interfaces.RecipeDao;
import com.melvevio.interfaces.RecipeDao_Impl;
import com.melvevio.interfaces.SubscriptionStatusDao;
import com.melvevio.interfaces.SubscriptionStatusDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDataBase, in the shape Room 2.6.1 generates. It creates the three
 * tables the DAO implementations use (Cookbook, classification, subscriptions), checks an
 * existing file against that schema on open, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
  // take the unlocked fast path in RecipeDao(); the two fields below serve their accessors the
  // same way.
  private volatile RecipeDao _recipeDao;

  private volatile ClassificationsDao _classificationsDao;

  private volatile SubscriptionStatusDao _subscriptionStatusDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version and matches version = 1 on AppDataBase. The
    // first hash at the end of this call is the same one written into room_master_table by
    // createAllTables, so a file created here passes the identity check on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must agree with the TableInfo.Column entries in
        // onValidateSchema. For example, raitingRcipe is REAL NOT NULL here and REAL with notNull
        // true there; if the two disagree, a freshly created file fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Cookbook` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageRecipe` TEXT, `nameRecipe` TEXT, `raitingRcipe` REAL NOT NULL, `cheffRecipe` TEXT, `key` TEXT, `videoRecipe` INTEGER NOT NULL, `recipe` TEXT, `images` TEXT, `video` TEXT, `measures` TEXT, `uriimages` TEXT, `urivideo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `classification` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `top` TEXT, `feed` TEXT, `key` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `sku` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER, `willRenew` INTEGER, `activeUntilMillisec` INTEGER, `isFreeTrial` INTEGER, `isGracePeriod` INTEGER, `isAccountHold` INTEGER)");
        // room_master_table holds a single row with id 42, and INSERT OR REPLACE keeps it at one
        // row when createAllTables runs again after dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1223a1d33ee28b0cc92ce9a70bd7b41')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table stays, and its row is
        // replaced when the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `Cookbook`");
        db.execSQL("DROP TABLE IF EXISTS `classification`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a brand-new file after the tables are created, so user callbacks already find
        // the three tables present.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so that code run during tracker setup and in the user callbacks
        // below finds the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the full-text-search sync triggers Room keeps for FTS tables before a migration
        // runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, SQL type, notNull flag, position in the primary key (1 for
        // the key column, 0 otherwise) and default value; CREATED_FROM_ENTITY marks this as the
        // expected side of the comparison.
        final HashMap<String, TableInfo.Column> _columnsCookbook = new HashMap<String, TableInfo.Column>(13);
        _columnsCookbook.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("imageRecipe", new TableInfo.Column("imageRecipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("nameRecipe", new TableInfo.Column("nameRecipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("raitingRcipe", new TableInfo.Column("raitingRcipe", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("cheffRecipe", new TableInfo.Column("cheffRecipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("videoRecipe", new TableInfo.Column("videoRecipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("recipe", new TableInfo.Column("recipe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("measures", new TableInfo.Column("measures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("uriimages", new TableInfo.Column("uriimages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("urivideo", new TableInfo.Column("urivideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookbook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCookbook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCookbook = new TableInfo("Cookbook", _columnsCookbook, _foreignKeysCookbook, _indicesCookbook);
        // TableInfo.read inspects the table actually in the file, and equals compares columns,
        // foreign keys and indices, so an extra, missing or retyped column makes validation fail.
        final TableInfo _existingCookbook = TableInfo.read(db, "Cookbook");
        if (!_infoCookbook.equals(_existingCookbook)) {
          // A failed result makes the open fail with this Expected/Found text, which names the
          // entity class whose table differs.
          return new RoomOpenHelper.ValidationResult(false, "Cookbook(com.melvevio.Entities.DataRecipe).\n"
                  + " Expected:\n" + _infoCookbook + "\n"
                  + " Found:\n" + _existingCookbook);
        }
        final HashMap<String, TableInfo.Column> _columnsClassification = new HashMap<String, TableInfo.Column>(5);
        _columnsClassification.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassification.put("top", new TableInfo.Column("top", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassification.put("feed", new TableInfo.Column("feed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassification.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassification = new TableInfo("classification", _columnsClassification, _foreignKeysClassification, _indicesClassification);
        final TableInfo _existingClassification = TableInfo.read(db, "classification");
        if (!_infoClassification.equals(_existingClassification)) {
          return new RoomOpenHelper.ValidationResult(false, "classification(com.melvevio.Entities.DataClassification).\n"
                  + " Expected:\n" + _infoClassification + "\n"
                  + " Found:\n" + _existingClassification);
        }
        // The two columns backed by primitive booleans (subAlreadyOwned, isLocalPurchase) are
        // notNull, while the INTEGER columns for the Boolean and Long fields have notNull false so
        // they can hold SQL NULL.
        final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(12);
        _columnsSubscriptions.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subscriptionStatusJson", new TableInfo.Column("subscriptionStatusJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("subAlreadyOwned", new TableInfo.Column("subAlreadyOwned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("willRenew", new TableInfo.Column("willRenew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("activeUntilMillisec", new TableInfo.Column("activeUntilMillisec", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isFreeTrial", new TableInfo.Column("isFreeTrial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptions.put("isAccountHold", new TableInfo.Column("isAccountHold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final TableInfo _existingSubscriptions = TableInfo.read(db, "subscriptions");
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.melvevio.Entities.SubscriptionStatus).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        // Reached only when all three tables match; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1223a1d33ee28b0cc92ce9a70bd7b41", "cc834eb3dc9342bface6de4b9271f6c9");
    // config.name is the file name given to the builder, and the helper opens the file only when a
    // readable or writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no database views, so only the three
    // named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Cookbook","classification","subscriptions");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one throws, endTransaction in finally rolls all of
      // them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Cookbook`");
      _db.execSQL("DELETE FROM `classification`");
      _db.execSQL("DELETE FROM `subscriptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, whatever its outcome. VACUUM
      // cannot run inside a transaction, so the inTransaction check skips it when this call is
      // nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type converter classes it needs, and Room uses this map to check that
    // every required converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecipeDao.class, RecipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassificationsDao.class, ClassificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionStatusDao.class, SubscriptionStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: there are no auto-migration specs, which matches the empty list from
    // getAutoMigrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RecipeDao RecipeDao() {
    // Once the DAO exists, this path returns it without locking. The second null check inside
    // synchronized stops two threads that both saw null from building two instances; the other two
    // accessors follow the same pattern.
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }

  @Override
  public ClassificationsDao ClassificationsDao() {
    if (_classificationsDao != null) {
      return _classificationsDao;
    } else {
      synchronized(this) {
        if(_classificationsDao == null) {
          _classificationsDao = new ClassificationsDao_Impl(this);
        }
        return _classificationsDao;
      }
    }
  }

  @Override
  public SubscriptionStatusDao SubscriptionStatusDao() {
    if (_subscriptionStatusDao != null) {
      return _subscriptionStatusDao;
    } else {
      synchronized(this) {
        if(_subscriptionStatusDao == null) {
          _subscriptionStatusDao = new SubscriptionStatusDao_Impl(this);
        }
        return _subscriptionStatusDao;
      }
    }
  }
}
