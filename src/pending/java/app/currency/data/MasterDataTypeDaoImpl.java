package app.currency.data;

import android.database.Cursor;

import b1.a_2;
import b1.b_2;

import com.valnenia.seeker.views.model.common.masterdata.MasterDataType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uq.f_2;

import z0.a0_2;
import z0.j_2;
import z0.k_2;
import z0.v_2;

/**
 * Room-style DAO for the master_data_type table, which has the columns key, doc_count and
 * local_cache. Writes run on the calling thread. Reads come back as deferred f_2 values that run
 * the query each time they execute.
 */
public final class MasterDataTypeDaoImpl extends MasterDataTypeStore {
  private final z0.s_2 database;

  private final k_2<MasterDataType> insertionAdapterOfMasterDataType;

  private final j_2<MasterDataType> deletionAdapterOfMasterDataType;

  private final j_2<MasterDataType> updateAdapterOfMasterDataType;

  private final a0_2 deleteByKeyStatement;

  private final a0_2 deleteAllStatement;

  public MasterDataTypeDaoImpl(z0.s_2 __db) {
    this.database = __db;
    this.insertionAdapterOfMasterDataType = new k_2<MasterDataType>(__db) {
      @Override
      protected String e() {
        // OR REPLACE means a row that breaks a unique constraint is deleted and replaced by the
        // new one rather than failing the insert.
        return "INSERT OR REPLACE INTO `master_data_type` (`key`,`doc_count`,`local_cache`) VALUES (?,?,?)";
      }

      @Override
      protected void i(final d1.k_2 statement, final MasterDataType entity) {
        if (entity.getKey() == null) {
          statement.J0(1);
        } else {
          statement.k0(1, entity.getKey());
        }
        statement.t0(2, entity.getDoc_count());
        // local_cache is stored as 1 or 0; getByKey turns any nonzero value back into true.
        final int _tmp = entity.getLocalCache() ? 1 : 0;
        statement.t0(3, _tmp);
      }
    };
    this.deletionAdapterOfMasterDataType = new j_2<MasterDataType>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `master_data_type` WHERE `key` = ?";
      }

      @Override
      protected void i(final d1.k_2 statement, final MasterDataType entity) {
        if (entity.getKey() == null) {
          statement.J0(1);
        } else {
          statement.k0(1, entity.getKey());
        }
      }
    };
    this.updateAdapterOfMasterDataType = new j_2<MasterDataType>(__db) {
      @Override
      protected String e() {
        // The key is bound twice, once for SET and once for WHERE, so the match is always on the
        // entity's own key and that key is never changed.
        return "UPDATE OR ABORT `master_data_type` SET `key` = ?,`doc_count` = ?,`local_cache` = ? WHERE `key` = ?";
      }

      @Override
      protected void i(final d1.k_2 statement, final MasterDataType entity) {
        if (entity.getKey() == null) {
          statement.J0(1);
        } else {
          statement.k0(1, entity.getKey());
        }
        statement.t0(2, entity.getDoc_count());
        final int _tmp = entity.getLocalCache() ? 1 : 0;
        statement.t0(3, _tmp);
        // A null key binds NULL here, and `key` = NULL is never true in SQL, so the update then
        // touches no row.
        if (entity.getKey() == null) {
          statement.J0(4);
        } else {
          statement.k0(4, entity.getKey());
        }
      }
    };
    this.deleteByKeyStatement = new a0_2(__db) {
      @Override
      public String e() {
        return "DELETE from master_data_type WHERE `key`= ?";
      }
    };
    this.deleteAllStatement = new a0_2(__db) {
      @Override
      public String e() {
        return "DELETE from master_data_type";
      }
    };
  }

  @Override
  public void insertType(final MasterDataType entity) {
    database.d();
    // D() is reached only if the adapter call returns normally. i() sits in the finally so it runs
    // on every path and pairs with e().
    database.e();
    try {
      updateAdapterOfMasterDataType.j(entity);
      database.D();
    } finally {
      database.i();
    }
  }

  @Override
  public void insertAll(final List<MasterDataType> entities) {
    database.d();
    database.e();
    try {
      insertionAdapterOfMasterDataType.j(entities);
      database.D();
    } finally {
      database.i();
    }
  }

  @Override
  public void deleteType(final MasterDataType entity) {
    database.d();
    database.e();
    try {
      deletionAdapterOfMasterDataType.j(entity);
      database.D();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearAll() {
    database.d();
    // The statement is taken before the transaction opens, so the outer finally can hand it back
    // through h() even when e(), s() or D() throws.
    final d1.k_2 _stmt = deleteAllStatement.b();
    try {
      database.e();
      try {
        _stmt.s();
        database.D();
      } finally {
        database.i();
      }
    } finally {
      // This runs after i(), so the transaction is closed before the statement is released.
      deleteAllStatement.h(_stmt);
    }
  }

  @Override
  public f_2<MasterDataType> getByKey(final String pKey) {
    final String _sql = "SELECT * from master_data_type where `key`=? LIMIT 1";
    final int _argCount = 1;
    // The statement and its argument are bound once, outside the Callable. Every execution of the
    // returned f_2 reuses the same binding.
    final v_2 _statement = v_2.g(_sql, _argCount);
    int _argIndex = 1;
    // With a null key the bound NULL matches no row, and the result is null.
    if (pKey == null) {
      _statement.J0(_argIndex);
    } else {
      _statement.k0(_argIndex, pKey);
    }
    return f_2.b(new Callable<MasterDataType>() {
      @Override
      public MasterDataType call() throws Exception {
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfKey = a_2.e(_cursor, "key");
          final int _cursorIndexOfDocCount = a_2.e(_cursor, "doc_count");
          final int _cursorIndexOfLocalCache = a_2.e(_cursor, "local_cache");
          final MasterDataType _result;
          // LIMIT 1 gives at most one row. With no match the result is null, not an empty entity.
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
        _statement.k();
      }
    });
  }

  @Override
  public f_2<Integer> countAll() {
    // COUNT(*) always yields exactly one row, which is 0 for an empty table.
    final String _sql = "SELECT COUNT (*) FROM master_data_type";
    final int _argCount = 0;
    final v_2 _statement = v_2.g(_sql, _argCount);
    return f_2.b(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
          final Integer _result;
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
        _statement.k();
      }
    });
  }

  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

}
