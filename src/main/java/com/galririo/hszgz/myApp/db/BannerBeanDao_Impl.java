/*
 * Implements BannerBeanDao against a RoomDatabase. Writes go through one insert adapter, one
 * update adapter and one shared delete statement; each is built once in the constructor and
 * reused, and each write runs in its own transaction. Reads take a pooled RoomSQLiteQuery, bind
 * their arguments, copy each cursor row field by field into a new BannerBean, and then release the
 * cursor and the query in finally. Booleans are stored as 0 or 1, and the option list goes to and
 * from a string through the static methods of OptionBeanListConverter.
 */
package com.galririo.hszgz.myApp.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.galririo.hszgz.myApp.entitys.OptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements every abstract method of BannerBeanDao. The interface's default uncollect runs on top
 * of isCollect and updateCollect here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerBeanDao_Impl implements BannerBeanDao {
  // Shared by every method: it opens the transactions and runs the queries, and the adapters below
  // compile their SQL against it.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE writer. Its compiled statement is kept and reused on later inserts.
  private final EntityInsertionAdapter<BannerBean> __insertionAdapterOfBannerBean;

  // Reusable UPDATE writer whose WHERE clause matches on id, the primary key.
  private final EntityDeletionOrUpdateAdapter<BannerBean> __updateAdapterOfBannerBean;

  // Reusable DELETE by topicId. Each acquire must be paired with a release so the cached statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBannerBean;

  // Only stores the database and builds the three statement holders. No SQL runs until a method is
  // called.
  public BannerBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Holds the INSERT SQL and the code that copies one bean's eleven fields into it. A call to
    // insert() binds and executes in one step.
    this.__insertionAdapterOfBannerBean = new EntityInsertionAdapter<BannerBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the eleven placeholders must stay in the same order as the binds
        // below. nullif(?, 0) turns an id of 0 into NULL, so the table assigns the key. Any other
        // id is written as given and replaces a row that already holds it.
        return "INSERT OR REPLACE INTO `collect` (`id`,`collect`,`wrongQuestion`,`topicId`,`examId`,`title`,`sort`,`answerOption`,`isCorrect`,`optionBean`,`answerAnalysis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerBean value) {
        // Example: a fresh bean with id 0, collect true and wrongQuestion false binds 0, 1 and 0
        // to the first three slots, and nullif then stores NULL for the id.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are written as 1 or 0. The readers below treat any nonzero value as true.
        _tmp = value.getCollect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWrongQuestion() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Each nullable string is bound as an explicit NULL, so a missing topicId, examId, title,
        // sort, answerOption or answerAnalysis is stored as SQL NULL and read back as null.
        if (value.getTopicId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicId());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSort());
        }
        if (value.getAnswerOption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerOption());
        }
        final int _tmp_2;
        _tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // The option list becomes one string through OptionBeanListConverter. If that gives null,
        // the column is NULL, and reading the row back passes null to fromString.
        final String _tmp_3 = OptionBeanListConverter.toString(value.getOptionBean());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getAnswerAnalysis() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnswerAnalysis());
        }
      }
    };
    // Built once; its handle() method binds a bean and runs the UPDATE for updateCollect.
    this.__updateAdapterOfBannerBean = new EntityDeletionOrUpdateAdapter<BannerBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT ends the statement with an error on a constraint clash. A WHERE id that
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `collect` SET `id` = ?,`collect` = ?,`wrongQuestion` = ?,`topicId` = ?,`examId` = ?,`title` = ?,`sort` = ?,`answerOption` = ?,`isCorrect` = ?,`optionBean` = ?,`answerAnalysis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerBean value) {
        // Slots 1 to 11 mirror the insert binding but without nullif. Because slot 1 and the WHERE
        // slot get the same id, the id is written back unchanged.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getCollect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWrongQuestion() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getTopicId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicId());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSort());
        }
        if (value.getAnswerOption() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnswerOption());
        }
        final int _tmp_2;
        _tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final String _tmp_3 = OptionBeanListConverter.toString(value.getOptionBean());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        if (value.getAnswerAnalysis() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAnswerAnalysis());
        }
        // Slot 12 feeds the WHERE clause, so only the row whose id equals the bean's id is
        // changed.
        stmt.bindLong(12, value.getId());
      }
    };
    // Shared statement for deleteBannerBean. Its single placeholder is bound on each call after
    // acquire.
    this.__preparedStmtOfDeleteBannerBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collect WHERE topicId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBannerBean(final BannerBean bannerBean) {
    // Throws if this is called inside a suspending Room transaction, where a blocking call on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The order is begin, mark successful, end. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerBean.insert(bannerBean);
      // Commits only after insert has returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is closed either way.
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollect(final BannerBean bannerBean) {
    // Same transaction pattern as insertBannerBean: if the update throws, it is not committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handle() returns is discarded, so updateCollect gives no sign of
      // whether any row matched.
      __updateAdapterOfBannerBean.handle(bannerBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by topicId rather than by id, so every row that shares the topicId goes.
  @Override
  public void deleteBannerBean(final String topicId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a new one while another caller holds it. It must be
    // released in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBannerBean.acquire();
    int _argIndex = 1;
    // A null topicId binds NULL, and topicId = NULL is never true in SQL, so no row is deleted.
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // Removes all rows with this topicId, whatever their collect and wrongQuestion flags. The
      // count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back for reuse only once
      // the write has finished.
      __preparedStmtOfDeleteBannerBean.release(_stmt);
    }
  }

  // With true this lists the rows flagged as collected. With false it lists all other rows,
  // including rows kept only as wrong answers.
  @Override
  public List<BannerBean> getAllCollect(final boolean isCollect) {
    final String _sql = "SELECT * FROM collect where collect=?";
    // Takes a pooled query object sized for one argument. It goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCollect ? 1 : 0;
    // The boolean argument is bound as 1 or 0 to match how booleans are written.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns a cursor over the matching rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not by position, so the table's column order does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfWrongQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongQuestion");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAnswerOption = CursorUtil.getColumnIndexOrThrow(_cursor, "answerOption");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
      final int _cursorIndexOfOptionBean = CursorUtil.getColumnIndexOrThrow(_cursor, "optionBean");
      final int _cursorIndexOfAnswerAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "answerAnalysis");
      // getCount presizes the list. No matching rows give an empty list, not null.
      final List<BannerBean> _result = new ArrayList<BannerBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and a new
      // BannerBean is made for each.
      while (_cursor.moveToNext()) {
        final BannerBean _item;
        _item = new BannerBean();
        final int _tmpId;
        // The id is read with getInt and held as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        // A stored 0 becomes false and any other value becomes true.
        _tmpCollect = _tmp_1 != 0;
        _item.setCollect(_tmpCollect);
        final boolean _tmpWrongQuestion;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWrongQuestion);
        _tmpWrongQuestion = _tmp_2 != 0;
        _item.setWrongQuestion(_tmpWrongQuestion);
        final String _tmpTopicId;
        // isNull is checked first so that a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        final String _tmpExamId;
        if (_cursor.isNull(_cursorIndexOfExamId)) {
          _tmpExamId = null;
        } else {
          _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        }
        _item.setExamId(_tmpExamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpAnswerOption;
        if (_cursor.isNull(_cursorIndexOfAnswerOption)) {
          _tmpAnswerOption = null;
        } else {
          _tmpAnswerOption = _cursor.getString(_cursorIndexOfAnswerOption);
        }
        _item.setAnswerOption(_tmpAnswerOption);
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        _item.setCorrect(_tmpIsCorrect);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOptionBean)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOptionBean);
        }
        // A NULL column reaches fromString as null; whatever that returns is what the bean holds.
        final List<OptionBean> _tmpOptionBean = OptionBeanListConverter.fromString(_tmp_4);
        _item.setOptionBean(_tmpOptionBean);
        final String _tmpAnswerAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnswerAnalysis)) {
          _tmpAnswerAnalysis = null;
        } else {
          _tmpAnswerAnalysis = _cursor.getString(_cursorIndexOfAnswerAnalysis);
        }
        _item.setAnswerAnalysis(_tmpAnswerAnalysis);
        _result.add(_item);
      }
      // The list holds new objects, so changing them leaves the database untouched until they are
      // passed to updateCollect or insertBannerBean.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps rows exactly as getAllCollect does but filters on wrongQuestion. With true it lists the
  // rows marked wrong, whatever their collect flag.
  @Override
  public List<BannerBean> getAllWrong(final boolean wrongQuestion) {
    final String _sql = "SELECT * FROM collect where wrongQuestion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = wrongQuestion ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfWrongQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongQuestion");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAnswerOption = CursorUtil.getColumnIndexOrThrow(_cursor, "answerOption");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
      final int _cursorIndexOfOptionBean = CursorUtil.getColumnIndexOrThrow(_cursor, "optionBean");
      final int _cursorIndexOfAnswerAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "answerAnalysis");
      final List<BannerBean> _result = new ArrayList<BannerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BannerBean _item;
        _item = new BannerBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_1 != 0;
        _item.setCollect(_tmpCollect);
        final boolean _tmpWrongQuestion;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWrongQuestion);
        _tmpWrongQuestion = _tmp_2 != 0;
        _item.setWrongQuestion(_tmpWrongQuestion);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _item.setTopicId(_tmpTopicId);
        final String _tmpExamId;
        if (_cursor.isNull(_cursorIndexOfExamId)) {
          _tmpExamId = null;
        } else {
          _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        }
        _item.setExamId(_tmpExamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpAnswerOption;
        if (_cursor.isNull(_cursorIndexOfAnswerOption)) {
          _tmpAnswerOption = null;
        } else {
          _tmpAnswerOption = _cursor.getString(_cursorIndexOfAnswerOption);
        }
        _item.setAnswerOption(_tmpAnswerOption);
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        _item.setCorrect(_tmpIsCorrect);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOptionBean)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOptionBean);
        }
        final List<OptionBean> _tmpOptionBean = OptionBeanListConverter.fromString(_tmp_4);
        _item.setOptionBean(_tmpOptionBean);
        final String _tmpAnswerAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnswerAnalysis)) {
          _tmpAnswerAnalysis = null;
        } else {
          _tmpAnswerAnalysis = _cursor.getString(_cursorIndexOfAnswerAnalysis);
        }
        _item.setAnswerAnalysis(_tmpAnswerAnalysis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row with this topicId and collect flag, or null. uncollect relies on it to get the
  // row with its real stored id.
  @Override
  public BannerBean isCollect(final String topicId, final boolean collect) {
    final String _sql = "SELECT * FROM collect where topicId = ? AND collect=? ";
    // Takes two arguments: slot 1 is topicId and slot 2 is the flag as 1 or 0. For example,
    // isCollect("42", true) runs WHERE topicId = '42' AND collect = 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    // Slot 2 holds the collect flag.
    _argIndex = 2;
    final int _tmp;
    _tmp = collect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfWrongQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongQuestion");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAnswerOption = CursorUtil.getColumnIndexOrThrow(_cursor, "answerOption");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
      final int _cursorIndexOfOptionBean = CursorUtil.getColumnIndexOrThrow(_cursor, "optionBean");
      final int _cursorIndexOfAnswerAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "answerAnalysis");
      final BannerBean _result;
      // Only the first row is mapped, and there is no ORDER BY to decide which row comes first
      // when several share the topicId and flag; the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new BannerBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_1 != 0;
        _result.setCollect(_tmpCollect);
        final boolean _tmpWrongQuestion;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWrongQuestion);
        _tmpWrongQuestion = _tmp_2 != 0;
        _result.setWrongQuestion(_tmpWrongQuestion);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _result.setTopicId(_tmpTopicId);
        final String _tmpExamId;
        if (_cursor.isNull(_cursorIndexOfExamId)) {
          _tmpExamId = null;
        } else {
          _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        }
        _result.setExamId(_tmpExamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final String _tmpAnswerOption;
        if (_cursor.isNull(_cursorIndexOfAnswerOption)) {
          _tmpAnswerOption = null;
        } else {
          _tmpAnswerOption = _cursor.getString(_cursorIndexOfAnswerOption);
        }
        _result.setAnswerOption(_tmpAnswerOption);
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        _result.setCorrect(_tmpIsCorrect);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOptionBean)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOptionBean);
        }
        final List<OptionBean> _tmpOptionBean = OptionBeanListConverter.fromString(_tmp_4);
        _result.setOptionBean(_tmpOptionBean);
        final String _tmpAnswerAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnswerAnalysis)) {
          _tmpAnswerAnalysis = null;
        } else {
          _tmpAnswerAnalysis = _cursor.getString(_cursorIndexOfAnswerAnalysis);
        }
        _result.setAnswerAnalysis(_tmpAnswerAnalysis);
      } else {
        // When no row matches, the result is null, and uncollect checks for null before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Mirrors isCollect but filters on wrongQuestion. For example, isWrong(topicId, true) returns
  // the row marked wrong for that topic, or null.
  @Override
  public BannerBean isWrong(final String topicId, final boolean wrongQuestion) {
    // A null topicId again matches nothing, so the result is null.
    final String _sql = "SELECT * FROM collect where topicId = ? AND wrongQuestion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = wrongQuestion ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfWrongQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongQuestion");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfAnswerOption = CursorUtil.getColumnIndexOrThrow(_cursor, "answerOption");
      final int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
      final int _cursorIndexOfOptionBean = CursorUtil.getColumnIndexOrThrow(_cursor, "optionBean");
      final int _cursorIndexOfAnswerAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "answerAnalysis");
      final BannerBean _result;
      // As in isCollect, only the first matching row is read, and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new BannerBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final boolean _tmpCollect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_1 != 0;
        _result.setCollect(_tmpCollect);
        final boolean _tmpWrongQuestion;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWrongQuestion);
        _tmpWrongQuestion = _tmp_2 != 0;
        _result.setWrongQuestion(_tmpWrongQuestion);
        final String _tmpTopicId;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopicId = null;
        } else {
          _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        }
        _result.setTopicId(_tmpTopicId);
        final String _tmpExamId;
        if (_cursor.isNull(_cursorIndexOfExamId)) {
          _tmpExamId = null;
        } else {
          _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        }
        _result.setExamId(_tmpExamId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final String _tmpAnswerOption;
        if (_cursor.isNull(_cursorIndexOfAnswerOption)) {
          _tmpAnswerOption = null;
        } else {
          _tmpAnswerOption = _cursor.getString(_cursorIndexOfAnswerOption);
        }
        _result.setAnswerOption(_tmpAnswerOption);
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        _result.setCorrect(_tmpIsCorrect);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfOptionBean)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfOptionBean);
        }
        final List<OptionBean> _tmpOptionBean = OptionBeanListConverter.fromString(_tmp_4);
        _result.setOptionBean(_tmpOptionBean);
        final String _tmpAnswerAnalysis;
        if (_cursor.isNull(_cursorIndexOfAnswerAnalysis)) {
          _tmpAnswerAnalysis = null;
        } else {
          _tmpAnswerAnalysis = _cursor.getString(_cursorIndexOfAnswerAnalysis);
        }
        _result.setAnswerAnalysis(_tmpAnswerAnalysis);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because OptionBeanListConverter is called here only through static methods, so no
  // converter instance has to be supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
