/*
 * Reads and writes category_table rows through Room. The suspend methods insert or delete a whole
 * list inside one transaction, while the select and the existence check block the calling thread.
 * Each method binds arguments by 1-based position and turns SQL NULL into Java null and back. The
 * insertion adapter is built once in the constructor and reused by every insert.
 */
package com.velrovan.programsinc.RoomDB.RoomDao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.programsinc.RoomDB.RoomTable.category_table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data-access implementation for the category_table table, in the same generated style as
 * QuestionCATDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<category_table> __insertionAdapterOfcategory_table;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfcategory_table = new EntityInsertionAdapter<category_table>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: id 0 inserts
        // a new row, while id 5 overwrites row 5 if it exists. OR REPLACE deletes any row that
        // collides on a key constraint and then inserts the new one.
        return "INSERT OR REPLACE INTO `category_table` (`id`,`categoryId`,`categoryName`,`categoryDescription`,`categoryImage`,`is_sub_category_avalilable`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final category_table entity) {
        // Positions 1 to 6 follow the column list of the query above. Changing either side alone
        // stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryName());
        }
        if (entity.getCategoryDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategoryDescription());
        }
        if (entity.getCategoryImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryImage());
        }
        if (entity.is_sub_category_avalilable() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.is_sub_category_avalilable());
        }
      }
    };
  }

  @Override
  public Object insertCategory(final List<category_table> insert,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the block as a transaction off the caller's thread, and the
    // call suspends until the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All rows go in within one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every row back. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfcategory_table.insert(insert);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<category_table> CategorySelectall() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns and callers should
    // not rely on that order.
    final String _sql = "SELECT * FROM category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking query runs from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      final int _cursorIndexOfIsSubCategoryAvalilable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sub_category_avalilable");
      final List<category_table> _result = new ArrayList<category_table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final category_table _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryDescription;
        if (_cursor.isNull(_cursorIndexOfCategoryDescription)) {
          _tmpCategoryDescription = null;
        } else {
          _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        }
        final String _tmpCategoryImage;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _tmpCategoryImage = null;
        } else {
          _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        final String _tmpIs_sub_category_avalilable;
        if (_cursor.isNull(_cursorIndexOfIsSubCategoryAvalilable)) {
          _tmpIs_sub_category_avalilable = null;
        } else {
          _tmpIs_sub_category_avalilable = _cursor.getString(_cursorIndexOfIsSubCategoryAvalilable);
        }
        _item = new category_table(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpCategoryDescription,_tmpCategoryImage,_tmpIs_sub_category_avalilable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement goes back to Room's pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean CategoryIDCheck(final String categoryId) {
    // EXISTS yields a single row holding 1 or 0, and LIMIT 1 stops the scan at the first match.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM category_table WHERE categoryId = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, and categoryId = NULL is never true in SQL, so the result is
    // false even when rows hold NULL ids.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteCategory(final List<String> categoryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds one placeholder per id, so three ids give IN (?,?,?). The SQL text therefore
        // depends on the list size and is compiled on each call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM category_table WHERE categoryId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, categoryId.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at position 1 and moves on once per item, in list order, to match the
        // placeholders. A null item binds NULL and deletes nothing.
        for (String _item : categoryId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled before the transaction begins, and only the delete itself is
        // committed or rolled back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every field is an int or a String, which needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
