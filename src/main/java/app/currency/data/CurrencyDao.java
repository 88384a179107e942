/*
 * Stores and reads Curriences rows in the SQLite table curriencies_iso_code through Room. The
 * constructor compiles each SQL statement against one RoomDatabase, and the methods reuse them:
 * clear() empties the table, saveAll() writes a list with insert-or-replace, and getAll() puts a
 * full-table read inside an RxJava Maybe. Writes run on the caller's thread inside a transaction
 * on that shared database. The read runs when the Maybe is subscribed, on the subscribing thread.
 * Writes and reads handle the same twelve columns in one fixed order, so a column change must be
 * made in every query, bind and cursor read together.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valnenia.seeker.views.model.splash.sitedata.Curriences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CurrencyDao extends CurrencyRepository {
  /**
   * The database handle that every adapter and statement here is created against, and that each
   * write method opens its transaction on.
   */
  private final RoomDatabase database;
  /**
   * Uses INSERT OR REPLACE, so a row whose id already exists is replaced rather than rejected.
   * Saving id 7 twice leaves one row holding the second values.
   */
  private final EntityInsertionAdapter<Curriences> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<Curriences> deleteAdapter;
  private final EntityDeletionOrUpdateAdapter<Curriences> updateAdapter;
  private final SharedSQLiteStatement deleteByIdStatement;
  private final SharedSQLiteStatement deleteAllStatement;
  public CurrencyDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Curriences>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `curriencies_iso_code` (`id`,`created_at`,`blank`,`deleted_at`,`format`,`decimals`,`iso_code`,`name`,`conversion_rate`,`updated_at`,`iso_code_num`,`sign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions follow the column order in createQuery(): id is 1 and sign is 12. Ints
      // bind with bindLong unconditionally. Nullable strings take bindNull when null, so
      // bindString never receives null.
      @Override
      protected void bind(SupportSQLiteStatement statement, Curriences entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCreated_at() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreated_at());
        }
        statement.bindLong(3, entity.getBlank());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeleted_at());
        }
        statement.bindLong(5, entity.getFormat());
        statement.bindLong(6, entity.getDecimals());
        if (entity.getIso_code() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIso_code());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getConversion_rate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConversion_rate());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdated_at());
        }
        if (entity.getIso_code_num() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIso_code_num());
        }
        if (entity.getSign() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSign());
        }
      }
    };
    // Matches on the primary key alone because only getId() is bound. An entity with id 7 removes
    // stored row 7 whatever its other fields hold, and an id not in the table deletes nothing.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Curriences>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `curriencies_iso_code` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Curriences entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and throws instead of
    // replacing another row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Curriences>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `curriencies_iso_code` SET `id` = ?,`created_at` = ?,`blank` = ?,`deleted_at` = ?,`format` = ?,`decimals` = ?,`iso_code` = ?,`name` = ?,`conversion_rate` = ?,`updated_at` = ?,`iso_code_num` = ?,`sign` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Curriences entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCreated_at() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreated_at());
        }
        statement.bindLong(3, entity.getBlank());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeleted_at());
        }
        statement.bindLong(5, entity.getFormat());
        statement.bindLong(6, entity.getDecimals());
        if (entity.getIso_code() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIso_code());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getConversion_rate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConversion_rate());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdated_at());
        }
        if (entity.getIso_code_num() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIso_code_num());
        }
        if (entity.getSign() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSign());
        }
        // Position 13 fills WHERE id = ?. It is the same getId() value as position 1, so the row
        // keeps its id while its other columns are rewritten, and an id not in the table changes
        // no row.
        statement.bindLong(13, entity.getId());
      }
    };
    // A SharedSQLiteStatement is reused between acquire() and release() calls. This one deletes
    // the single row whose id is bound to its one placeholder.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from curriencies_iso_code WHERE id= ?";
        return _query;
      }
    };
    // Has no WHERE clause, so executing it removes every row. clear() is what runs it.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from curriencies_iso_code";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The delete runs between database.beginTransaction() and database.setTransactionSuccessful(). If
   * executeUpdateDelete() throws, setTransactionSuccessful() is skipped, and endTransaction() runs
   * either way.
   */
  @Override
  public void clear() {
    // The Room check runs before the statement is acquired or a transaction begins, so a
    // disallowed call throws without touching the database.
    this.database.assertNotSuspendingTransaction();
    // acquire() hands out the cached compiled DELETE, or a fresh one if the cached one is already
    // in use.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // The returned row count is discarded. An empty table deletes zero rows and the
        // transaction still commits.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // The statement goes back through release() in the outer finally, even when beginTransaction()
      // throws.
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * The zero-argument query is built when getAll() is called but runs only on subscription, and
   * again on each later subscription, so every subscriber sees the table as it is at that moment.
   * The returned list is never null, so the Maybe always emits a value (an empty list for an empty
   * table) and never completes empty.
   */
  @Override
  public Maybe<List<Curriences>> getAll() {
    final String _sql = "SELECT * from curriencies_iso_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Curriences>>() {
      @Override
      public List<Curriences> call() throws Exception {
        // false asks Room not to copy the cursor and null passes no cancellation signal, so rows
        // are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(CurrencyDao.this.database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is absent, so a schema mismatch fails
          // before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfBlank = CursorUtil.getColumnIndexOrThrow(_cursor, "blank");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfConversionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "conversion_rate");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsoCodeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code_num");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          // getCount() sizes the list up front, so a 3-row table allocates room for exactly 3
          // items.
          final List<Curriences> _result = new ArrayList<Curriences>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Curriences _item;
            final int _tmpId;
            // The id enters through the constructor and every other field through a setter. Int
            // columns are read with getInt and no isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Curriences(_tmpId);
            final String _tmpCreated_at;
            // String columns turn SQL NULL into Java null, mirroring the bindNull branches of the
            // write adapters. A null sign saved through saveAll() therefore reads back as null,
            // not as text.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpBlank;
            _tmpBlank = _cursor.getInt(_cursorIndexOfBlank);
            _item.setBlank(_tmpBlank);
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setDeleted_at(_tmpDeleted_at);
            final int _tmpFormat;
            _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
            _item.setFormat(_tmpFormat);
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            _item.setDecimals(_tmpDecimals);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            _item.setIso_code(_tmpIso_code);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpConversion_rate;
            if (_cursor.isNull(_cursorIndexOfConversionRate)) {
              _tmpConversion_rate = null;
            } else {
              _tmpConversion_rate = _cursor.getString(_cursorIndexOfConversionRate);
            }
            _item.setConversion_rate(_tmpConversion_rate);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpIso_code_num;
            if (_cursor.isNull(_cursorIndexOfIsoCodeNum)) {
              _tmpIso_code_num = null;
            } else {
              _tmpIso_code_num = _cursor.getString(_cursorIndexOfIsoCodeNum);
            }
            _item.setIso_code_num(_tmpIso_code_num);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            _item.setSign(_tmpSign);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a throw while mapping a row still frees it. The
          // already-built list stays usable after the close.
          _cursor.close();
        }
      }

      // The same _statement serves every subscription, so it goes back to Room's query pool only
      // when this Callable is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All rows go through one insertAdapter.insert call between beginTransaction() and
   * setTransactionSuccessful(). If that call throws, setTransactionSuccessful() is skipped and
   * endTransaction() still runs.
   */
  @Override
  public void saveAll(final List<Curriences> list) {
    this.database.assertNotSuspendingTransaction();
    // An empty list makes the insert write nothing, and the transaction commits with no change.
    this.database.beginTransaction();
    try {
      // Entities are bound and executed in list order, and duplicates resolve by REPLACE. With two
      // items both having id 5, the table ends up holding the later one.
      this.insertAdapter.insert(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
