/*
 * Implements the DAO with plain SQL over one RoomDatabase: three statement adapters made in the
 * constructor do the writes, and three cursor readers turn rows into entities. Each write runs in
 * its own transaction, which commits only when nothing threw. Each read borrows a pooled
 * RoomSQLiteQuery, walks the cursor into a new list and then hands the query back. The database is
 * built without allowMainThreadQueries, so Room throws if any of these runs on the main thread.
 */
package com.evraria.module_main.room;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.evraria.module_main.entity.ColumnEntity;
import com.evraria.module_main.entity.MyText;
import com.evraria.module_main.entity.SentenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RenvoVikDao over RenvoVikDataBase, in the form Room's annotation processor gives it; no processor
 * runs in this build, so it is written by hand. Each query binds its values as parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenvoVikDao_Impl implements RenvoVikDao {
  // Every adapter compiles its statement against this database, and every read and transaction
  // goes through it.
  private final RoomDatabase __db;

  // Each adapter is built once in the constructor, so its statement can be reused between calls.
  private final EntityInsertionAdapter<SentenceEntity> __insertionAdapterOfSentenceEntity;

  private final EntityInsertionAdapter<MyText> __insertionAdapterOfMyText;

  private final EntityDeletionOrUpdateAdapter<SentenceEntity> __updateAdapterOfSentenceEntity;

  public RenvoVikDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentenceEntity = new EntityInsertionAdapter<SentenceEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE keyed on title: inserting title a with love 0 over a stored a with
        // love 1 deletes the old row and leaves love 0. Backquotes let the keywords from and like
        // serve as column names.
        return "INSERT OR REPLACE INTO `sentence` (`title`,`type`,`from`,`like`,`love`,`img`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceEntity value) {
        bindSentence(stmt, value);
      }
    };
    this.__insertionAdapterOfMyText = new EntityInsertionAdapter<MyText>(__db) {
      @Override
      public String createQuery() {
        // Keyed on text, so a second save of the same text overwrites every other column, nulls
        // included.
        return "INSERT OR REPLACE INTO `MyText` (`text`,`title`,`type`,`time`,`img`,`marker`,`horizontalText`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyText value) {
        // text and horizontalText are non-null in MyText and bind directly; the five nullable
        // fields go through bindNullable.
        stmt.bindString(1, value.getText());
        bindNullable(stmt, 2, value.getTitle());
        bindNullable(stmt, 3, value.getType());
        bindNullable(stmt, 4, value.getTime());
        bindNullable(stmt, 5, value.getImg());
        bindNullable(stmt, 6, value.getMarker());
        stmt.bindString(7, value.getHorizontalText());
      }
    };
    this.__updateAdapterOfSentenceEntity = new EntityDeletionOrUpdateAdapter<SentenceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 take the new values and 7 takes the WHERE key. A title with no row
        // matches nothing, and OR REPLACE settles a constraint clash by replacing the clashing
        // row.
        return "UPDATE OR REPLACE `sentence` SET `title` = ?,`type` = ?,`from` = ?,`like` = ?,`love` = ?,`img` = ? WHERE `title` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceEntity value) {
        bindSentence(stmt, value);
        // Both the SET title and the key come from getTitle, so the update can change every column
        // but the key.
        stmt.bindString(7, value.getTitle());
      }
    };
  }

  // Fills 1 to 6 in the column order that both sentence statements share; like and love go in as
  // longs.
  private static void bindSentence(SupportSQLiteStatement stmt, SentenceEntity value) {
    stmt.bindString(1, value.getTitle());
    stmt.bindString(2, value.getType());
    stmt.bindString(3, value.getFrom());
    stmt.bindLong(4, value.getLike());
    stmt.bindLong(5, value.getLove());
    bindNullable(stmt, 6, value.getImg());
  }

  // Typed as SupportSQLiteProgram so that compiled statements and pooled queries both accept it;
  // null becomes SQL NULL rather than reaching bindString, which rejects null.
  private static void bindNullable(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertSentence(final SentenceEntity newSentenceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceEntity.insert(newSentenceEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if insert throws, the
      // write is rolled back and the exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void insertMyText(final MyText myText) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyText.insert(myText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSentence(final SentenceEntity newSentenceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE; the count of changed rows it yields is not passed on.
      __updateAdapterOfSentenceEntity.handle(newSentenceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ColumnEntity> getColumnEnAll() {
    // acquire's second argument is the number of ? placeholders: 0 here, 1 in the type filters.
    return queryColumnEn(RoomSQLiteQuery.acquire("SELECT * FROM columnEn", 0));
  }

  @Override
  public List<ColumnEntity> getColumnEnType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM columnEn where type = ?", 1);
    // A null type binds NULL, and type = NULL is never true in SQL, so a null type returns an
    // empty list; getType behaves the same.
    bindNullable(_statement, 1, type);
    return queryColumnEn(_statement);
  }

  @Override
  public List<SentenceEntity> getType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sentence where type = ?", 1);
    bindNullable(_statement, 1, type);
    return querySentence(_statement);
  }

  @Override
  public List<SentenceEntity> getLove() {
    // Matches love exactly 1, while getLike takes exactly 0, so a row holding any other value is
    // in neither list.
    return querySentence(RoomSQLiteQuery.acquire("SELECT * FROM sentence where love = 1", 0));
  }

  @Override
  public List<SentenceEntity> getLike() {
    return querySentence(RoomSQLiteQuery.acquire("SELECT * FROM sentence where love = 0", 0));
  }

  @Override
  public List<MyText> getMyText() {
    // SQLite table names ignore case, so myText reads the MyText table that insertMyText writes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM myText", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so the column order of SELECT * doesn't matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfHorizontalText = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalText");
      // Sized to the row count up front; no rows give an empty list, never null.
      final List<MyText> _result = new ArrayList<MyText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The arguments follow MyText's constructor order, with isNull checked before each
        // nullable column.
        _result.add(new MyText(_cursor.getString(_cursorIndexOfText),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
            _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime),
            _cursor.isNull(_cursorIndexOfImg) ? null : _cursor.getString(_cursorIndexOfImg),
            _cursor.isNull(_cursorIndexOfMarker) ? null : _cursor.getString(_cursorIndexOfMarker),
            _cursor.getString(_cursorIndexOfHorizontalText)));
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by both columnEn queries, as querySentence is by the three sentence reads; it takes
  // ownership of _statement and releases it, so callers must not reuse it.
  private List<ColumnEntity> queryColumnEn(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "En");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
      final List<ColumnEntity> _result = new ArrayList<ColumnEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Only En is checked for NULL; text, type, like and love are read as they are.
        _result.add(new ColumnEntity(_cursor.getString(_cursorIndexOfText),
            _cursor.isNull(_cursorIndexOfEn) ? null : _cursor.getString(_cursorIndexOfEn),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getInt(_cursorIndexOfLike),
            _cursor.getInt(_cursorIndexOfLove)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<SentenceEntity> querySentence(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new SentenceEntity(_cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfFrom),
            _cursor.getInt(_cursorIndexOfLike),
            _cursor.getInt(_cursorIndexOfLove),
            _cursor.isNull(_cursorIndexOfImg) ? null : _cursor.getString(_cursorIndexOfImg)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a plain string or int, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
