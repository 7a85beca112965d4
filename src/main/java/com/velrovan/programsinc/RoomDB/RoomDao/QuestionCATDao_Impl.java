/*
 * Stores, updates, deletes and reads rows of the questionpage table through a Room database,
 * turning each row into a questionpage object and back. List writes and the detail update run as
 * coroutine calls through CoroutinesRoom, while the favourite, read-mark and notification flag
 * updates and every read run on the calling thread and block it. Every write wraps its statement
 * in its own transaction, so a failure partway leaves no partial change. The constructor builds
 * the insert and update adapters and four reusable update statements once; each method acquires
 * what it needs and releases it in a finally block. Boolean fields are stored as 1 or 0 and read
 * back as true for any non-zero value.
 */
package com.velrovan.programsinc.RoomDB.RoomDao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * One instance can serve many callers because all its fields are final and set in the constructor,
 * and each shared statement hands its cached compiled form to one caller at a time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionCATDao_Impl implements QuestionCATDao {
  // Every transaction, statement compile and query in this class goes through this one database
  // handle, so all methods see the same data and the same transaction state.
  private final RoomDatabase __db;

  // Writes whole questionpage rows with INSERT OR REPLACE; used only by insertQuestionCAT, inside
  // that method's transaction.
  private final EntityInsertionAdapter<questionpage> __insertionAdapterOfquestionpage;

  // Rewrites every column of the row whose id equals the entity's id; used only by
  // UpdateQuestionList.
  private final EntityDeletionOrUpdateAdapter<questionpage> __updateAdapterOfquestionpage;

  // Reusable statement for update_questionDetail; it must be released after each use so the next
  // call can take the cached compiled form again.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_questionDetail;

  // Reusable statement for update_favourite, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_favourite;

  // Reusable statement for update_markasread, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_markasread;

  // Reusable statement for notificationUpdate, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfNotificationUpdate;

  // Only supplies SQL text to each adapter and shared statement; nothing is compiled here, since a
  // statement is compiled the first time it is acquired, so building this object does no database
  // work.
  public QuestionCATDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind positions below must match the column order in the INSERT text one for one; adding
    // or moving a column means changing both together or values land in the wrong columns.
    this.__insertionAdapterOfquestionpage = new EntityInsertionAdapter<questionpage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen placeholders for sixteen columns; nullif(?, 0) turns an id of 0 into NULL so
        // SQLite picks the id, while any other id is written as given and, through OR REPLACE,
        // overwrites the row that already holds it.
        return "INSERT OR REPLACE INTO `questionpage` (`id`,`questionId`,`questionName`,`questionImage`,`questionDescription`,`questionShotDescription`,`questionVersion`,`subcatid`,`favorite`,`favoriteCreatedat`,`markasread`,`markasreadCreatedat`,`notificationFilled`,`questionCreatedat`,`history`,`historyCreatedat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final questionpage entity) {
        // The id is bound even when it is 0; for example id 0 reaches the table as NULL through
        // nullif, while id 7 is stored as 7 and replaces any existing row with id 7.
        statement.bindLong(1, entity.getId());
        // Each nullable string is checked first so a null field is stored as SQL NULL by bindNull
        // rather than handed to bindString.
        if (entity.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestionId());
        }
        if (entity.getQuestionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestionName());
        }
        if (entity.getQuestionImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestionImage());
        }
        if (entity.getQuestionDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQuestionDescription());
        }
        if (entity.getQuestionShotDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestionShotDescription());
        }
        if (entity.getQuestionVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuestionVersion());
        }
        if (entity.getSubcatid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubcatid());
        }
        // Booleans become 1 or 0 here; every read method maps any non-zero value back to true, and
        // the favourite and read-mark lists filter on exactly 1, which this mapping always writes
        // for true.
        final int _tmp = entity.getFavorite() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Timestamps are bound as plain longs with no conversion; the list queries sort on these
        // values, so their unit must stay consistent across writers.
        statement.bindLong(10, entity.getFavoriteCreatedat());
        final int _tmp_1 = entity.getMarkasread() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        statement.bindLong(12, entity.getMarkasreadCreatedat());
        final int _tmp_2 = entity.getNotificationFilled() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        statement.bindLong(14, entity.getQuestionCreatedat());
        final int _tmp_3 = entity.getHistory() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        statement.bindLong(16, entity.getHistoryCreatedat());
      }
    };
    // Matches on id rather than questionId, so an entity whose id has no stored row changes
    // nothing and raises no error.
    this.__updateAdapterOfquestionpage = new EntityDeletionOrUpdateAdapter<questionpage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, and since the throw skips
        // setTransactionSuccessful in UpdateQuestionList, the whole batch is rolled back.
        return "UPDATE OR ABORT `questionpage` SET `id` = ?,`questionId` = ?,`questionName` = ?,`questionImage` = ?,`questionDescription` = ?,`questionShotDescription` = ?,`questionVersion` = ?,`subcatid` = ?,`favorite` = ?,`favoriteCreatedat` = ?,`markasread` = ?,`markasreadCreatedat` = ?,`notificationFilled` = ?,`questionCreatedat` = ?,`history` = ?,`historyCreatedat` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final questionpage entity) {
        // Positions 1 to 16 follow the same column order and null handling as the insert adapter,
        // so both write paths store a field identically.
        statement.bindLong(1, entity.getId());
        if (entity.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestionId());
        }
        if (entity.getQuestionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestionName());
        }
        if (entity.getQuestionImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestionImage());
        }
        if (entity.getQuestionDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQuestionDescription());
        }
        if (entity.getQuestionShotDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestionShotDescription());
        }
        if (entity.getQuestionVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuestionVersion());
        }
        if (entity.getSubcatid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubcatid());
        }
        final int _tmp = entity.getFavorite() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getFavoriteCreatedat());
        final int _tmp_1 = entity.getMarkasread() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        statement.bindLong(12, entity.getMarkasreadCreatedat());
        final int _tmp_2 = entity.getNotificationFilled() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        statement.bindLong(14, entity.getQuestionCreatedat());
        final int _tmp_3 = entity.getHistory() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        statement.bindLong(16, entity.getHistoryCreatedat());
        // Position 17 feeds the WHERE clause; since it uses the same id as position 1, a row's id
        // never changes through this statement.
        statement.bindLong(17, entity.getId());
      }
    };
    // Changes only name, image, description, short description and version, leaving subcatid, the
    // flags and the timestamps as they were; every row with the given questionId is changed, not
    // just the first.
    this.__preparedStmtOfUpdate_questionDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update questionpage set questionName=?, questionImage=?, questionDescription=?, questionShotDescription=? , questionVersion=? where questionId=?";
        return _query;
      }
    };
    // Sets the favourite flag and its timestamp together for every row with the given questionId,
    // keeping the ordering used by QuestionCATSelectByFavorite in step with the flag.
    this.__preparedStmtOfUpdate_favourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Update questionpage set favorite=?, favoriteCreatedat =? where questionId =? ";
        return _query;
      }
    };
    // Sets the read mark and its timestamp together for every row with the given questionId,
    // feeding the order of QuestionCATSelectByMarkasread.
    this.__preparedStmtOfUpdate_markasread = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Update questionpage set markasread=?, markasreadCreatedat =? where questionId =?";
        return _query;
      }
    };
    // Changes only notificationFilled for rows with the given questionId; no timestamp is touched.
    this.__preparedStmtOfNotificationUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update questionpage set notificationFilled=? where questionId=?";
        return _query;
      }
    };
  }

  // Suspends while the whole list is written in one transaction; an empty list commits an empty
  // transaction and changes nothing, and an entity whose id or other unique value already exists
  // replaces the stored row.
  @Override
  public Object insertQuestionCAT(final List<questionpage> insert,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room this block runs a transaction, so it is dispatched away from the
    // caller's thread and $completion is resumed with Unit once it finishes or with the thrown
    // exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction for the whole list makes the batch all-or-nothing: if any row fails,
        // endTransaction in the finally block rolls back the rows already written.
        __db.beginTransaction();
        try {
          // Binds and executes the shared INSERT once per list element, in list order, so a later
          // duplicate in the same list overwrites an earlier one.
          __insertionAdapterOfquestionpage.insert(insert);
          // Marking success must come after the last write and before endTransaction; reached only
          // when no write threw, it is what makes endTransaction commit rather than roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends while each entity in the list is updated by id inside one transaction; entities
  // without a matching row are skipped without error.
  @Override
  public Object UpdateQuestionList(final List<questionpage> update,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per entity and adds up the affected row counts, a total this
          // method discards.
          __updateAdapterOfquestionpage.handleMultiple(update);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parameter order differs from the SQL order: questionId is the first parameter but is bound
  // to the last placeholder, because it feeds the WHERE clause.
  @Override
  public Object update_questionDetail(final String questionId, final String questionname,
      final String questionImage, final String questionDescription,
      final String questionShotDescription, final String questionVersion,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Taken before binding and handed back in the outer finally below, so the cached statement
        // is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_questionDetail.acquire();
        // Positions 1 to 5 follow the SET list of the shared statement's SQL: name, image,
        // description, short description, version.
        int _argIndex = 1;
        // A null argument writes SQL NULL into that column rather than leaving its old value in
        // place.
        if (questionname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionname);
        }
        _argIndex = 2;
        if (questionImage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionImage);
        }
        _argIndex = 3;
        if (questionDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionDescription);
        }
        _argIndex = 4;
        if (questionShotDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionShotDescription);
        }
        _argIndex = 5;
        if (questionVersion == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionVersion);
        }
        // A null questionId is bound as NULL, and questionId = NULL is never true in SQL, so the
        // call then updates no rows.
        _argIndex = 6;
        if (questionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionId);
        }
        // The inner try ends the transaction and the outer try releases the statement, so both
        // clean-ups run in that order whichever step throws.
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows changed, which is dropped here; callers cannot tell
            // whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdate_questionDetail.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocks the calling thread while the favourite flag and its timestamp are written for every row
  // with the given questionId.
  @Override
  public void update_favourite(final String questionId, final boolean favorite,
      final long favoriteCreatedat) {
    // Throws if called from inside a suspending Room transaction, where a blocking call on this
    // thread could deadlock against the transaction thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_favourite.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, matching the favorite == 1 filter in
    // QuestionCATSelectByFavorite.
    final int _tmp = favorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Stored as given; QuestionCATSelectByFavorite sorts on it, so a larger value puts the row
    // nearer the top of that list.
    _stmt.bindLong(_argIndex, favoriteCreatedat);
    _argIndex = 3;
    // With a null questionId nothing matches, since a comparison with NULL is never true, so the
    // call changes no rows.
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    // Each call commits its own transaction; the statement is released even if beginTransaction
    // itself throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_favourite.release(_stmt);
    }
  }

  // Blocks the calling thread while the read mark and its timestamp are written for every row with
  // the given questionId.
  @Override
  public void update_markasread(final String questionId, final boolean markasread,
      final long markasreadCreatedat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_markasread.acquire();
    int _argIndex = 1;
    // Stored as 1 or 0 so QuestionCATSelectByMarkasread's markasread == 1 filter picks up rows
    // marked true.
    final int _tmp = markasread ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The timestamp sets the row's place in QuestionCATSelectByMarkasread, largest value first.
    _stmt.bindLong(_argIndex, markasreadCreatedat);
    _argIndex = 3;
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    // Begin, execute, mark success and end happen in a fixed order so the update commits only when
    // executeUpdateDelete returns normally.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_markasread.release(_stmt);
    }
  }

  // Parameters arrive flag first, and the flag is bound first, matching the SQL where
  // notificationFilled precedes the questionId in the WHERE clause.
  @Override
  public void notificationUpdate(final boolean notificationfilled, final String questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNotificationUpdate.acquire();
    int _argIndex = 1;
    // Converts the flag to 1 or 0 so reads map it back through the non-zero rule.
    final int _tmp = notificationfilled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null questionId leaves every row unchanged, because questionId = NULL never holds.
    if (questionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionId);
    }
    // The statement is released in the outer finally even when the transaction fails, so later
    // calls are not left without the cached statement.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNotificationUpdate.release(_stmt);
    }
  }

  // Blocks the calling thread and returns every row as a questionpage in cursor order; with no
  // rows the result is an empty list, never null.
  @Override
  public List<questionpage> QuestionCATSelectall() {
    final String _sql = "Select * from questionpage";
    // Takes a pooled query object with no bind arguments; it goes back to the pool in the finally
    // block and must not be touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database handle with no cancellation signal and no cursor
    // copying, so the cursor reads live from the query and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on the table's column order; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      // Sized from the cursor's row count so the list does not grow while filling; for 3 rows it
      // starts with room for 3.
      final List<questionpage> _result = new ArrayList<questionpage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final questionpage _item;
        final int _tmpId;
        // The id is read as an int, the same type the constructor of questionpage receives.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        // A NULL text column becomes a null field rather than an empty string, keeping the
        // difference between missing and empty values.
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        // Any non-zero stored value counts as true; for example 1 or 2 gives true and 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        // Timestamps come back as longs exactly as stored, with no conversion.
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        // Arguments must follow the constructor's parameter order, which matches the column order
        // used by both write adapters.
        _item = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocks and returns the questionId of every row; duplicates and null ids are kept as they are,
  // one entry per row.
  @Override
  public List<String> getAllQuestionIds() {
    final String _sql = "SELECT questionId FROM questionpage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count, so an empty table yields an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is questionId; a NULL value is added as a null
        // entry rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocks and returns every row whose subcatid equals the given value, in cursor order, as fully
  // filled questionpage objects.
  @Override
  public List<questionpage> QuestionCATSelectByCategory(final String categoryId) {
    final String _sql = "Select * from questionpage where subcatid =?";
    // One bind argument for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId is bound as NULL; since subcatid = NULL never holds, the result is then an
    // empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once per call, and each row is mapped exactly as in
      // QuestionCATSelectall.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      // An empty match gives an empty list, never null.
      final List<questionpage> _result = new ArrayList<questionpage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final questionpage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        // Stored flags map back through the same non-zero rule used everywhere in this class.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        // Built in constructor parameter order, the same order as the columns written by the
        // adapters.
        _item = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns false when no row has the given subcatid, and otherwise derives its answer from the
  // first matching row alone.
  @Override
  public boolean QuestionCATselectByCatIdCheck(final String categoryId) {
    final String _sql = "Select subcatid from questionpage where subcatid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, which matches no row, so the method then returns false.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // moveToFirst is false for an empty result, which is what sends the no-match case to false.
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

  // Blocks and returns the first row whose questionId matches, or null when none does; further
  // rows with the same questionId are ignored.
  @Override
  public questionpage QuestionCATSelectByQuestionID(final String questionId) {
    final String _sql = "Select * from questionpage where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId binds NULL, which matches nothing, so the method then returns null.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name as in the list queries, even though at most one row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      final questionpage _result;
      // Only the first row is read; when the cursor is empty, the else branch returns null instead
      // of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        // Built from the first row in the same argument order as every other mapping here.
        _result = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
      } else {
        // Callers must be ready for null, the only sign that no row matched.
        _result = null;
      }
      return _result;
    } finally {
      // Freed on every path, including the null result.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns false when no row has the given questionId; otherwise its answer comes from the first
  // column of the first matching row.
  @Override
  public boolean QuestionIDCheck(final String questionId) {
    final String _sql = "Select * from questionpage where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId binds NULL and so always yields false.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An empty cursor goes straight to false.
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

  // Returns the favourite flag of the first row with the given questionId, and false both when
  // that flag is 0 and when no row matches, so the two cases cannot be told apart.
  @Override
  public boolean favouriteCheck(final String questionId) {
    final String _sql = "Select favorite from questionpage where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId matches no row and so returns false.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // For example a stored favorite of 1 gives true and 0 gives false; with no matching row
      // moveToFirst fails and the result is false.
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

  // Blocks and returns rows whose favorite equals 1, newest favourite timestamp first; for
  // timestamps 100, 300 and 200 the order is 300, 200, 100.
  @Override
  public List<questionpage> QuestionCATSelectByFavorite() {
    // Only an exact 1 passes the filter, which is what the write paths store for true; rows with
    // equal timestamps come back in no fixed order.
    final String _sql = "Select * from questionpage where favorite == 1  order by favoriteCreatedat desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      // An empty match gives an empty list, never null.
      final List<questionpage> _result = new ArrayList<questionpage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final questionpage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        // Although the filter guarantees favorite is 1, the value is still read and mapped so the
        // object mirrors the stored row.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        _item = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the read mark of the first row with the given questionId, and false both when that
  // mark is 0 and when no row matches.
  @Override
  public boolean markasreadCheck(final String questionId) {
    final String _sql = " Select markasread from questionpage where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId matches no row and so returns false.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first row counts; with several rows sharing a questionId, the others are not
      // checked.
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

  // Blocks and returns rows whose markasread equals 1, largest markasreadCreatedat first;
  // timestamps 50, 90 and 70 come back as 90, 70, 50.
  @Override
  public List<questionpage> QuestionCATSelectByMarkasread() {
    final String _sql = "Select * from questionpage where markasread == 1 order by markasreadCreatedat desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      // An empty match gives an empty list, never null.
      final List<questionpage> _result = new ArrayList<questionpage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final questionpage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        // The filter guarantees a stored 1 here, so every returned object has its read mark true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        _item = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocks and returns the questionId of each row kept by the query's filter, one entry per row in
  // cursor order, with NULL ids kept as null entries.
  @Override
  public List<String> QuestionCATSelectNotification() {
    final String _sql = "Select questionId from questionpage where questionId and subcatid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; no match yields an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is questionId, the only selected column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocks and returns a full questionpage for each row kept by the same filter as
  // QuestionCATSelectNotification, in cursor order.
  @Override
  public List<questionpage> QuestionCATnotiDataReceive() {
    final String _sql = "Select * from questionpage where questionId and subcatid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, then each row is mapped exactly as in
      // QuestionCATSelectall.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
      final int _cursorIndexOfQuestionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "questionImage");
      final int _cursorIndexOfQuestionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionDescription");
      final int _cursorIndexOfQuestionShotDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "questionShotDescription");
      final int _cursorIndexOfQuestionVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "questionVersion");
      final int _cursorIndexOfSubcatid = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFavoriteCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCreatedat");
      final int _cursorIndexOfMarkasread = CursorUtil.getColumnIndexOrThrow(_cursor, "markasread");
      final int _cursorIndexOfMarkasreadCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "markasreadCreatedat");
      final int _cursorIndexOfNotificationFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFilled");
      final int _cursorIndexOfQuestionCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCreatedat");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final int _cursorIndexOfHistoryCreatedat = CursorUtil.getColumnIndexOrThrow(_cursor, "historyCreatedat");
      // No match yields an empty list, never null.
      final List<questionpage> _result = new ArrayList<questionpage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final questionpage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final String _tmpQuestionName;
        if (_cursor.isNull(_cursorIndexOfQuestionName)) {
          _tmpQuestionName = null;
        } else {
          _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionDescription)) {
          _tmpQuestionDescription = null;
        } else {
          _tmpQuestionDescription = _cursor.getString(_cursorIndexOfQuestionDescription);
        }
        final String _tmpQuestionShotDescription;
        if (_cursor.isNull(_cursorIndexOfQuestionShotDescription)) {
          _tmpQuestionShotDescription = null;
        } else {
          _tmpQuestionShotDescription = _cursor.getString(_cursorIndexOfQuestionShotDescription);
        }
        final String _tmpQuestionVersion;
        if (_cursor.isNull(_cursorIndexOfQuestionVersion)) {
          _tmpQuestionVersion = null;
        } else {
          _tmpQuestionVersion = _cursor.getString(_cursorIndexOfQuestionVersion);
        }
        final String _tmpSubcatid;
        if (_cursor.isNull(_cursorIndexOfSubcatid)) {
          _tmpSubcatid = null;
        } else {
          _tmpSubcatid = _cursor.getString(_cursorIndexOfSubcatid);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        final long _tmpFavoriteCreatedat;
        _tmpFavoriteCreatedat = _cursor.getLong(_cursorIndexOfFavoriteCreatedat);
        final boolean _tmpMarkasread;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkasread);
        _tmpMarkasread = _tmp_1 != 0;
        final long _tmpMarkasreadCreatedat;
        _tmpMarkasreadCreatedat = _cursor.getLong(_cursorIndexOfMarkasreadCreatedat);
        final boolean _tmpNotificationFilled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFilled);
        _tmpNotificationFilled = _tmp_2 != 0;
        final long _tmpQuestionCreatedat;
        _tmpQuestionCreatedat = _cursor.getLong(_cursorIndexOfQuestionCreatedat);
        final boolean _tmpHistory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHistory);
        _tmpHistory = _tmp_3 != 0;
        final long _tmpHistoryCreatedat;
        _tmpHistoryCreatedat = _cursor.getLong(_cursorIndexOfHistoryCreatedat);
        _item = new questionpage(_tmpId,_tmpQuestionId,_tmpQuestionName,_tmpQuestionImage,_tmpQuestionDescription,_tmpQuestionShotDescription,_tmpQuestionVersion,_tmpSubcatid,_tmpFavorite,_tmpFavoriteCreatedat,_tmpMarkasread,_tmpMarkasreadCreatedat,_tmpNotificationFilled,_tmpQuestionCreatedat,_tmpHistory,_tmpHistoryCreatedat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends while every row whose questionId appears in the list is deleted in one transaction;
  // ids with no row are ignored.
  @Override
  public Object deleteQuestionID(final List<String> questionId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the IN list needs one placeholder per id; three ids
        // give "questionId IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM questionpage WHERE questionId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, questionId.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call instead of taken from a shared statement, since the text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are filled in list order starting at 1; a null element is bound as NULL,
        // which never matches in an IN list, so it deletes nothing.
        for (String _item : questionId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete runs in its own transaction, committed only when executeUpdateDelete returns
        // normally.
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows, which is discarded; callers cannot tell how many
          // ids matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are involved: every column maps directly to a
  // string, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
