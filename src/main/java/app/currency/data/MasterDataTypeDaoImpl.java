/*
 * Persists MasterDataType rows keyed by key, with doc_count and a boolean local_cache column. The
 * constructor builds the adapters and shared statements once. insertType, insertAll, deleteType
 * and clearAll each run on the calling thread inside their own transaction. getByKey and countAll
 * bind their query once and rerun it each time the returned Maybe executes. local_cache is written
 * as 1 or 0 and read back as true for any non-zero value.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valnenia.seeker.views.model.common.masterdata.MasterDataType;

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

/**
 * Room-style DAO for the master_data_type table, which has the columns key, doc_count and
 * local_cache. Writes run on the calling thread. Reads come back as deferred Maybe values that run
 * the query each time they execute.
 */
public final class MasterDataTypeDaoImpl extends MasterDataTypeStore {
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so inserting a key that is already stored overwrites that row.
   */
  private final EntityInsertionAdapter<MasterDataType> insertionAdapterOfMasterDataType;

  /**
   * Matches by key only. A null key binds NULL, and `key` = NULL matches nothing, so no row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<MasterDataType> deletionAdapterOfMasterDataType;

  private final EntityDeletionOrUpdateAdapter<MasterDataType> updateAdapterOfMasterDataType;

  private final SharedSQLiteStatement deleteByKeyStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public MasterDataTypeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfMasterDataType = new EntityInsertionAdapter<MasterDataType>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `master_data_type` (`key`,`doc_count`,`local_cache`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MasterDataType entity) {
        // bindString does not accept null, so a null key is bound as SQL NULL.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        statement.bindLong(2, entity.getDoc_count());
        // true becomes 1 and false becomes 0. getByKey maps back with != 0, so the round trip
        // keeps the value.
        final int _tmp = entity.getLocalCache() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.deletionAdapterOfMasterDataType = new EntityDeletionOrUpdateAdapter<MasterDataType>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `master_data_type` WHERE `key` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MasterDataType entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapterOfMasterDataType = new EntityDeletionOrUpdateAdapter<MasterDataType>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `master_data_type` SET `key` = ?,`doc_count` = ?,`local_cache` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MasterDataType entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        statement.bindLong(2, entity.getDoc_count());
        final int _tmp = entity.getLocalCache() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Position 4 is the WHERE key, filled from the same getter as position 1, so the key is
        // rewritten to itself. A null key binds NULL here and updates no row.
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from master_data_type WHERE `key`= ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from master_data_type";
      }
    };
  }

  @Override
  public void insertType(final MasterDataType entity) {
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful() is reached only if the adapter call returns normally.
    // endTransaction() sits in the finally so it runs on every path and pairs with
    // beginTransaction().
    database.beginTransaction();
    try {
      insertionAdapterOfMasterDataType.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MasterDataType> entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities share one transaction. If any of them throws, none is kept, and a duplicate
      // key within the list leaves the later entity.
      insertionAdapterOfMasterDataType.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteType(final MasterDataType entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() deletes the row matching the entity's key. A key that is not stored changes
      // nothing, and the transaction still commits.
      deletionAdapterOfMasterDataType.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens, so the outer finally can hand it back
    // through release() even when beginTransaction(), executeUpdateDelete() or
    // setTransactionSuccessful() throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // This runs after endTransaction(), so the transaction is closed before the statement is released.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<MasterDataType> getByKey(final String pKey) {
    // LIMIT 1 keeps at most one row. A null pKey binds NULL and matches no row, so the Maybe
    // completes empty.
    final String _sql = "SELECT * from master_data_type where `key`=? LIMIT 1";
    final int _argCount = 1;
    // The statement and its argument are bound once, outside the Callable. Every execution of the
    // returned Maybe reuses the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pKey);
    }
    return Maybe.fromCallable(new Callable<MasterDataType>() {
      @Override
      public MasterDataType call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws here and fails the Maybe with that error.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfDocCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_count");
          final int _cursorIndexOfLocalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "local_cache");
          final MasterDataType _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpDoc_count;
            _tmpDoc_count = _cursor.getInt(_cursorIndexOfDocCount);
            final boolean _tmpLocalCache;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocalCache);
            // Any non-zero value counts as true. For example, a stored 2 reads back as true.
            _tmpLocalCache = _tmp != 0;
            _result = new MasterDataType(_tmpKey,_tmpDoc_count,_tmpLocalCache);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is finalised, because it has
        // to stay bound for repeated executions.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> countAll() {
    final String _sql = "SELECT COUNT (*) FROM master_data_type";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row even on an empty table, so an empty table emits 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> requiredConverters() {
    // The empty list declares no converter classes. The boolean is converted inline in the binds
    // and the mapping.
    return Collections.emptyList();
  }

}
