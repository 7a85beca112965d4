/*
 * Implements the Room database for three tables, category_table, questionpage and
 * subcategory_table. createOpenHelper wraps a delegate that creates, drops and validates those
 * tables and hooks user callbacks into each lifecycle step, and createInvalidationTracker
 * registers the same three names for change notification. When the database opens, onOpen stores
 * the connection and starts the tracker before any user callback runs. The only mutable state is
 * the three DAO fields, each built once under the instance lock and then reused. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.velrovan.programsinc.RoomDB;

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

import com.velrovan.programsinc.RoomDB.RoomDao.CategoryDao;
import com.velrovan.programsinc.RoomDB.RoomDao.CategoryDao_Impl;
import com.velrovan.programsinc.RoomDB.RoomDao.QuestionCATDao;
import com.velrovan.programsinc.RoomDB.RoomDao.QuestionCATDao_Impl;
import com.velrovan.programsinc.RoomDB.RoomDao.dao_subcategory;
import com.velrovan.programsinc.RoomDB.RoomDao.dao_subcategory_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class database_Impl extends database {
  /**
   * Each DAO field is volatile so that the unlocked null check in its accessor sees an instance
   * another thread has fully built; null means the DAO has not been requested yet.
   */
  private volatile CategoryDao _categoryDao;

  private volatile QuestionCATDao _questionCATDao;

  private volatile dao_subcategory _daoSubcategory;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 4, as @Database declares. A version change needs a Migration or a destructive
    // fallback, which calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs when the file has no schema yet, and again after dropAllTables during a destructive
      // fallback; IF NOT EXISTS keeps a repeated call from failing on tables that are still
      // present.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column except the autoincrement id is NOT NULL, so an insert that passes a null
        // text field fails with a constraint error rather than storing null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryDescription` TEXT NOT NULL, `categoryImage` TEXT NOT NULL, `is_sub_category_avalilable` TEXT NOT NULL)");
        // Any change to a name, type or nullability here must be made in the matching map in
        // onValidateSchema too, or every later open fails validation for questionpage.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questionpage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` TEXT NOT NULL, `questionName` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionDescription` TEXT NOT NULL, `questionShotDescription` TEXT NOT NULL, `questionVersion` TEXT NOT NULL, `subcatid` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `favoriteCreatedat` INTEGER NOT NULL, `markasread` INTEGER NOT NULL, `markasreadCreatedat` INTEGER NOT NULL, `notificationFilled` INTEGER NOT NULL, `questionCreatedat` INTEGER NOT NULL, `history` INTEGER NOT NULL, `historyCreatedat` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategory_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_category_id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `sub_category_name` TEXT NOT NULL, `sub_category_image` TEXT NOT NULL, `sub_category_description` TEXT NOT NULL)");
        // room_master_table is kept outside the entity tables and holds a single row with id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row; the same string is handed to
        // RoomOpenHelper below, which reads this row back when an existing file is opened and
        // checks the two against each other.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06e5a9829c5bc914404702abd3ffa130')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table survives, and
        // createAllTables overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `questionpage`");
        db.execSQL("DROP TABLE IF EXISTS `subcategory_table`");
        // mCallbacks is null-checked because it may be unset; callbacks are told of the
        // destructive migration only after all three drops, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs once, after the tables are first created, letting callbacks act on a fresh
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised on this connection, and user
        // onOpen callbacks run last, so they can already query with change tracking in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table, reads the real one with TableInfo.read and
      // compares them; the first mismatch returns an invalid result whose message names the table
      // and shows both the expected and the found description.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, not-null, primary-key position and default; id is
        // INTEGER, not null, at key position 1, while every other column uses position 0, meaning
        // it is not part of the key.
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryDescription", new TableInfo.Column("categoryDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("is_sub_category_avalilable", new TableInfo.Column("is_sub_category_avalilable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so a table that has gained an index or foreign
        // key no longer equals the expected info and fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(db, "category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.velrovan.programsinc.RoomDB.RoomTable.category_table).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // The initial capacity of 16 matches the sixteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsQuestionpage = new HashMap<String, TableInfo.Column>(16);
        _columnsQuestionpage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionName", new TableInfo.Column("questionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionImage", new TableInfo.Column("questionImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionDescription", new TableInfo.Column("questionDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionShotDescription", new TableInfo.Column("questionShotDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionVersion", new TableInfo.Column("questionVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("subcatid", new TableInfo.Column("subcatid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("favoriteCreatedat", new TableInfo.Column("favoriteCreatedat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("markasread", new TableInfo.Column("markasread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("markasreadCreatedat", new TableInfo.Column("markasreadCreatedat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("notificationFilled", new TableInfo.Column("notificationFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("questionCreatedat", new TableInfo.Column("questionCreatedat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("history", new TableInfo.Column("history", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionpage.put("historyCreatedat", new TableInfo.Column("historyCreatedat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionpage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionpage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionpage = new TableInfo("questionpage", _columnsQuestionpage, _foreignKeysQuestionpage, _indicesQuestionpage);
        final TableInfo _existingQuestionpage = TableInfo.read(db, "questionpage");
        if (!_infoQuestionpage.equals(_existingQuestionpage)) {
          return new RoomOpenHelper.ValidationResult(false, "questionpage(com.velrovan.programsinc.RoomDB.RoomTable.questionpage).\n"
                  + " Expected:\n" + _infoQuestionpage + "\n"
                  + " Found:\n" + _existingQuestionpage);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSubcategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("sub_category_id", new TableInfo.Column("sub_category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("sub_category_name", new TableInfo.Column("sub_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("sub_category_image", new TableInfo.Column("sub_category_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("sub_category_description", new TableInfo.Column("sub_category_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategoryTable = new TableInfo("subcategory_table", _columnsSubcategoryTable, _foreignKeysSubcategoryTable, _indicesSubcategoryTable);
        final TableInfo _existingSubcategoryTable = TableInfo.read(db, "subcategory_table");
        if (!_infoSubcategoryTable.equals(_existingSubcategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategory_table(com.velrovan.programsinc.RoomDB.RoomTable.subcategory_table).\n"
                  + " Expected:\n" + _infoSubcategoryTable + "\n"
                  + " Found:\n" + _existingSubcategoryTable);
        }
        // Reached only when all three tables matched; the open then proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "06e5a9829c5bc914404702abd3ffa130", "f63785616dde7dd0ef5c8ba43d5a42b5");
    // The database file name comes from Room's configuration, and the factory carried on that
    // configuration decides which helper implementation is built around the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty, so only the three table names given below are
    // watched for writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","questionpage","subcategory_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table ends up empty or, on
      // failure, none is changed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `questionpage`");
      _db.execSQL("DELETE FROM `subcategory_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure; without setTransactionSuccessful having been reached,
      // the deletes are rolled back.
      super.endTransaction();
      // The checkpoint copies the write-ahead log back into the main file; the cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction that endTransaction above did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check them against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionCATDao.class, QuestionCATDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_subcategory.class, dao_subcategory_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist; upgrades rely only on migrations or fallbacks configured when the
    // database is built.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking, and the second
   * null check inside the lock stops two threads that both saw null from building two instances;
   * all three accessors lock on this same object.
   */
  @Override
  public CategoryDao categoryDaoAbs() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as categoryDaoAbs, for the question DAO.
   */
  @Override
  public QuestionCATDao questionCATDaoAbs() {
    if (_questionCATDao != null) {
      return _questionCATDao;
    } else {
      synchronized(this) {
        if(_questionCATDao == null) {
          _questionCATDao = new QuestionCATDao_Impl(this);
        }
        return _questionCATDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern again, for the subcategory DAO.
   */
  @Override
  public dao_subcategory dao_function_subcategory() {
    if (_daoSubcategory != null) {
      return _daoSubcategory;
    } else {
      synchronized(this) {
        if(_daoSubcategory == null) {
          _daoSubcategory = new dao_subcategory_Impl(this);
        }
        return _daoSubcategory;
      }
    }
  }
}
