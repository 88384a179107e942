/*
 * Maps Country objects to rows of country_codes and back through Room's adapter and statement
 * classes. The constructor builds each adapter and shared statement once, and no SQL runs at that
 * point. saveAll and clear use them on the calling thread inside their own transaction.
 * findByCallPrefix, getCount and getAll bind their query up front and rerun it each time the
 * returned Maybe executes. Column order in each SQL string must stay in step with the 1-based bind
 * positions and the cursor reads, and the lang text written by bind() must be readable by the
 * converter's FromJson call.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.jsonconverter.JobInfoJsonConverter;

import com.valnenia.seeker.views.model.splash.sitedata.Country;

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

/**
 * Room-style DAO for the country_codes table, keyed by id. The lang list is stored as one JSON
 * text column, and every other field maps one-to-one to a column. Writes run on the calling
 * thread. Reads are deferred Maybe values.
 */
public final class CountryDaoImpl extends CountryRepository {
  /**
   * Database handle shared by every adapter, statement and query in this class. Each write checks
   * it for a suspending transaction before opening its own.
   */
  private final RoomDatabase database;

  /**
   * The same converter instance serialises lang in the insert and update binds and parses it in
   * findByCallPrefix and getAll, so written and read forms stay symmetric.
   */
  private final JobInfoJsonConverter converter = new JobInfoJsonConverter();

  /**
   * Writes whole Country rows with INSERT OR REPLACE. saveAll uses it for a whole list.
   */
  private final EntityInsertionAdapter<Country> insertionAdapterOfCountry;

  /**
   * Matches rows by id alone, so the other fields of the passed Country play no part in which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<Country> deletionAdapterOfCountry;

  /**
   * Rewrites all fourteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Country> updateAdapterOfCountry;

  /**
   * Room compiles a shared statement once and hands it out between acquire() and release() calls.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Empties country_codes. clear() acquires it and gives it back around each call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public CountryDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder positions 1 to 14 follow this column list exactly. Adding or reordering a
        // column means renumbering every bind in bind(). OR REPLACE deletes and re-inserts a
        // conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `country_codes` (`id`,`contains_states`,`created_at`,`currency_id`,`deleted_at`,`display_tax_label`,`call_prefix`,`iso_code`,`need_identification_number`,`need_zip_code`,`updated_at`,`zip_code_format`,`zone_id`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Country entity) {
        // Integer fields go through bindLong with no null check. Only the String fields and the
        // lang JSON can become SQL NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getContains_states());
        // Android's bindString does not accept null, so a null field is bound as SQL NULL instead.
        // The same pattern repeats for deleted_at, iso_code, updated_at and zip_code_format.
        if (entity.getCreated_at() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreated_at());
        }
        statement.bindLong(4, entity.getCurrency_id());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeleted_at());
        }
        statement.bindLong(6, entity.getDisplay_tax_label());
        statement.bindLong(7, entity.getCall_prefix());
        if (entity.getIso_code() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIso_code());
        }
        statement.bindLong(9, entity.getNeed_identification_number());
        statement.bindLong(10, entity.getNeed_zip_code());
        if (entity.getUpdated_at() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUpdated_at());
        }
        if (entity.getZip_code_format() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getZip_code_format());
        }
        statement.bindLong(13, entity.getZone_id());
        final String _tmp;
        // If the converter yields null, column 14 is stored as NULL and later reads back as a null
        // string handed to langOneListFromJson.
        _tmp = converter.langOneListToJson(entity.getLang());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
      }
    };
    this.deletionAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `country_codes` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Country entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing rows. If
        // no row has a matching id, nothing is updated.
        return "UPDATE OR ABORT `country_codes` SET `id` = ?,`contains_states` = ?,`created_at` = ?,`currency_id` = ?,`deleted_at` = ?,`display_tax_label` = ?,`call_prefix` = ?,`iso_code` = ?,`need_identification_number` = ?,`need_zip_code` = ?,`updated_at` = ?,`zip_code_format` = ?,`zone_id` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Country entity) {
        // Positions 1 to 14 follow the insert's column order, so this body mirrors the insert
        // bind. Any column change has to be made in both.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getContains_states());
        if (entity.getCreated_at() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreated_at());
        }
        statement.bindLong(4, entity.getCurrency_id());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeleted_at());
        }
        statement.bindLong(6, entity.getDisplay_tax_label());
        statement.bindLong(7, entity.getCall_prefix());
        if (entity.getIso_code() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIso_code());
        }
        statement.bindLong(9, entity.getNeed_identification_number());
        statement.bindLong(10, entity.getNeed_zip_code());
        if (entity.getUpdated_at() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUpdated_at());
        }
        if (entity.getZip_code_format() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getZip_code_format());
        }
        statement.bindLong(13, entity.getZone_id());
        final String _tmp;
        _tmp = converter.langOneListToJson(entity.getLang());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        // Position 15 is the WHERE key. For a Country with id 7, positions 1 and 15 both get 7, so
        // row 7 keeps its id and the other columns are rewritten.
        statement.bindLong(15, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from country_codes WHERE id= ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from country_codes";
      }
    };
  }

  @Override
  public void saveAll(final List<Country> countries) {
    // Room checks that no suspending transaction is in progress before this blocking write starts.
    database.assertNotSuspendingTransaction();
    // The whole list is written inside a single beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, not one bracket per country.
    database.beginTransaction();
    try {
      // With OR REPLACE, a country whose id is already stored replaces that row, and two list
      // entries with the same id leave the later one. If any row throws, success is never set and
      // none of the list is kept.
      insertionAdapterOfCountry.insert(countries);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction so the outer finally can always pass it back
    // through release(), even if executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // Deletes every row with no WHERE clause. On an empty table it changes nothing and still
        // commits.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<Country> findByCallPrefix(final String callPrefix) {
    // The argument is bound as text, while call_prefix is read back with getInt. A null prefix is
    // bound as NULL, and `= NULL` matches no row, so the Maybe then completes empty.
    final String _sql = "SELECT * from country_codes WHERE call_prefix= ?";
    final int _argCount = 1;
    // Acquired from Room's query pool and bound once, before any subscription. Every execution of
    // the Maybe reruns this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (callPrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callPrefix);
    }
    // call() runs on each subscription, on whatever scheduler the caller subscribes on. A null
    // return makes the Maybe complete without a value instead of emitting.
    return Maybe.fromCallable(new Callable<Country>() {
      @Override
      public Country call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal. The finally closes
        // it even when the column lookup or the mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name on each execution. A missing column throws here
          // and fails the Maybe with that error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainsStates = CursorUtil.getColumnIndexOrThrow(_cursor, "contains_states");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfDisplayTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "display_tax_label");
          final int _cursorIndexOfCallPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "call_prefix");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfNeedIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "need_identification_number");
          final int _cursorIndexOfNeedZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "need_zip_code");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfZipCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code_format");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final Country _result;
          // Only the first matching row is mapped. With no ORDER BY, if several countries share a
          // prefix, the one returned is whichever SQLite yields first.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Country is built from its id and then filled in through setters. An integer column
            // holding NULL reads as 0 through getInt.
            _result = new Country(_tmpId);
            final int _tmpContains_states;
            _tmpContains_states = _cursor.getInt(_cursorIndexOfContainsStates);
            _result.setContains_states(_tmpContains_states);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreated_at(_tmpCreated_at);
            final int _tmpCurrency_id;
            _tmpCurrency_id = _cursor.getInt(_cursorIndexOfCurrencyId);
            _result.setCurrency_id(_tmpCurrency_id);
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _result.setDeleted_at(_tmpDeleted_at);
            final int _tmpDisplay_tax_label;
            _tmpDisplay_tax_label = _cursor.getInt(_cursorIndexOfDisplayTaxLabel);
            _result.setDisplay_tax_label(_tmpDisplay_tax_label);
            final int _tmpCall_prefix;
            _tmpCall_prefix = _cursor.getInt(_cursorIndexOfCallPrefix);
            _result.setCall_prefix(_tmpCall_prefix);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            _result.setIso_code(_tmpIso_code);
            final int _tmpNeed_identification_number;
            _tmpNeed_identification_number = _cursor.getInt(_cursorIndexOfNeedIdentificationNumber);
            _result.setNeed_identification_number(_tmpNeed_identification_number);
            final int _tmpNeed_zip_code;
            _tmpNeed_zip_code = _cursor.getInt(_cursorIndexOfNeedZipCode);
            _result.setNeed_zip_code(_tmpNeed_zip_code);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdated_at(_tmpUpdated_at);
            final String _tmpZip_code_format;
            if (_cursor.isNull(_cursorIndexOfZipCodeFormat)) {
              _tmpZip_code_format = null;
            } else {
              _tmpZip_code_format = _cursor.getString(_cursorIndexOfZipCodeFormat);
            }
            _result.setZip_code_format(_tmpZip_code_format);
            final int _tmpZone_id;
            _tmpZone_id = _cursor.getInt(_cursorIndexOfZoneId);
            _result.setZone_id(_tmpZone_id);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLang);
            }
            // The lang text, or null for a NULL column, goes through langOneListFromJson. What a
            // null or unparsable text becomes is up to the converter.
            _result.setLang(converter.langOneListFromJson(_tmp));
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
        // to stay bound for repeated executions of the Maybe.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getCount() {
    final String _sql = "SELECT COUNT (*) FROM country_codes";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row even for an empty table, so an empty table emits 0 and not an
          // empty Maybe.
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

  @Override
  public Maybe<List<Country>> getAll() {
    final String _sql = "SELECT * from country_codes";
    final int _argCount = 0;
    // The statement is built once here and reused by every execution of the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return Maybe.fromCallable(new Callable<List<Country>>() {
      @Override
      public List<Country> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContainsStates = CursorUtil.getColumnIndexOrThrow(_cursor, "contains_states");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfDisplayTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "display_tax_label");
          final int _cursorIndexOfCallPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "call_prefix");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfNeedIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "need_identification_number");
          final int _cursorIndexOfNeedZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "need_zip_code");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfZipCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code_format");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          // The list is sized to the row count. An empty table returns an empty list, so the Maybe
          // emits that list rather than completing empty.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits each row exactly
          // once.
          while(_cursor.moveToNext()) {
            final Country _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Country(_tmpId);
            final int _tmpContains_states;
            _tmpContains_states = _cursor.getInt(_cursorIndexOfContainsStates);
            _item.setContains_states(_tmpContains_states);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpCurrency_id;
            _tmpCurrency_id = _cursor.getInt(_cursorIndexOfCurrencyId);
            _item.setCurrency_id(_tmpCurrency_id);
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setDeleted_at(_tmpDeleted_at);
            final int _tmpDisplay_tax_label;
            _tmpDisplay_tax_label = _cursor.getInt(_cursorIndexOfDisplayTaxLabel);
            _item.setDisplay_tax_label(_tmpDisplay_tax_label);
            final int _tmpCall_prefix;
            _tmpCall_prefix = _cursor.getInt(_cursorIndexOfCallPrefix);
            _item.setCall_prefix(_tmpCall_prefix);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            _item.setIso_code(_tmpIso_code);
            final int _tmpNeed_identification_number;
            _tmpNeed_identification_number = _cursor.getInt(_cursorIndexOfNeedIdentificationNumber);
            _item.setNeed_identification_number(_tmpNeed_identification_number);
            final int _tmpNeed_zip_code;
            _tmpNeed_zip_code = _cursor.getInt(_cursorIndexOfNeedZipCode);
            _item.setNeed_zip_code(_tmpNeed_zip_code);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpZip_code_format;
            if (_cursor.isNull(_cursorIndexOfZipCodeFormat)) {
              _tmpZip_code_format = null;
            } else {
              _tmpZip_code_format = _cursor.getString(_cursorIndexOfZipCodeFormat);
            }
            _item.setZip_code_format(_tmpZip_code_format);
            final int _tmpZone_id;
            _tmpZone_id = _cursor.getInt(_cursorIndexOfZoneId);
            _item.setZone_id(_tmpZone_id);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLang);
            }
            _item.setLang(converter.langOneListFromJson(_tmp));
            // Items are added in cursor order. With no ORDER BY, that is whatever order SQLite
            // returns.
            _result.add(_item);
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
    // The empty list declares no converter classes. The lang column is converted through the
    // converter field instead.
    return Collections.emptyList();
  }
}
