/*
 * Stores and reads subcategory_table rows through Room, and every call blocks the calling thread:
 * an insert of one row, an existence check, and a list query filtered by the parent categoryId.
 * The insertion adapter is built once in the constructor and reused. Each query takes a statement,
 * binds by 1-based position, and then closes its cursor and releases the statement in finally.
 */
package com.velrovan.programsinc.RoomDB.RoomDao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.programsinc.RoomDB.RoomTable.subcategory_table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data-access implementation for the subcategory_table table, in the same generated style as
 * QuestionCATDao_Impl. The parent category is held in the categoryId column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class dao_subcategory_Impl implements dao_subcategory {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<subcategory_table> __insertionAdapterOfsubcategory_table;

  public dao_subcategory_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfsubcategory_table = new EntityInsertionAdapter<subcategory_table>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT does not overwrite, unlike the category insert. A row that collides on a key
        // constraint makes the insert throw SQLiteConstraintException and nothing is written.
        // nullif(?, 0) still turns an id of 0 into a fresh automatic row id.
        return "INSERT OR ABORT INTO `subcategory_table` (`id`,`sub_category_id`,`categoryId`,`sub_category_name`,`sub_category_image`,`sub_category_description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final subcategory_table entity) {
        // Bind positions follow the column list of the insert query, with categoryId third. A
        // mismatch stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getSub_category_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSub_category_id());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryId());
        }
        if (entity.getSub_category_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSub_category_name());
        }
        if (entity.getSub_category_image() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSub_category_image());
        }
        if (entity.getSub_category_description() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSub_category_description());
        }
      }
    };
  }

  @Override
  public void insert_subcat(final subcategory_table subcategory) {
    // This insert runs synchronously on the caller's thread, unlike the suspend inserts of
    // CategoryDao_Impl.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a failed insert leaves no partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfsubcategory_table.insert(subcategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean subcatishere(final String catid) {
    // EXISTS returns one row holding 1 or 0, and LIMIT 1 stops at the first subcategory found for
    // the parent.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM subcategory_table WHERE categoryId = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catid binds NULL, and categoryId = NULL never matches, so the answer is false.
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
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
  public List<subcategory_table> display_subcategory(final String catid) {
    // There is no ORDER BY, so rows come back in SQLite's order. A null catid, or a parent with no
    // children, gives an empty list.
    final String _sql = "SELECT * FROM subcategory_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
      final int _cursorIndexOfSubCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_image");
      final int _cursorIndexOfSubCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_description");
      // The list is presized to the cursor's row count, so adding rows never makes it grow again.
      final List<subcategory_table> _result = new ArrayList<subcategory_table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final subcategory_table _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSub_category_id;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSub_category_id = null;
        } else {
          _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSub_category_name;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSub_category_name = null;
        } else {
          _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        final String _tmpSub_category_image;
        if (_cursor.isNull(_cursorIndexOfSubCategoryImage)) {
          _tmpSub_category_image = null;
        } else {
          _tmpSub_category_image = _cursor.getString(_cursorIndexOfSubCategoryImage);
        }
        final String _tmpSub_category_description;
        if (_cursor.isNull(_cursorIndexOfSubCategoryDescription)) {
          _tmpSub_category_description = null;
        } else {
          _tmpSub_category_description = _cursor.getString(_cursorIndexOfSubCategoryDescription);
        }
        // Constructor arguments follow the entity's field order, with categoryId third, the same
        // order as the insert's columns.
        _item = new subcategory_table(_tmpId,_tmpSub_category_id,_tmpCategoryId,_tmpSub_category_name,_tmpSub_category_image,_tmpSub_category_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement goes back
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field is an int or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
