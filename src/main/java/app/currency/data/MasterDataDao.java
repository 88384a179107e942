/*
 * Keeps lookup items of several kinds in one `master_data_item` table through Room, telling them
 * apart by the `type` column. Callers can replace a batch of items, count or load the items of one
 * type, or empty the table. An item's optional `Country` is stored flat in three
 * `country_`-prefixed columns: a null country is written as three NULLs, and it is rebuilt on read
 * only when at least one of those columns holds a value. The `parentUuid` string list is stored as
 * JSON text. The insert, update and delete adapters all bind the same fields in the same positions
 * as the column lists in their SQL.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.jsonconverter.JobInfoJsonConverter;

import com.valnenia.seeker.views.model.common.masterdata.Country;
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

/**
 * Room DAO for the `master_data_item` table. Every write runs in its own transaction. Reads are
 * returned wrapped by Maybe.fromCallable around a Callable that runs the query on each call.
 */
public final class MasterDataDao extends MasterDataStore {
    /**
     * All adapters, shared statements and transactions in this class use this one database.
     */
    private final RoomDatabase db;

    /**
     * Writes rows with `INSERT OR REPLACE`, so an item that collides with a stored row on a
     * primary key or unique constraint replaces that row.
     */
    private final EntityInsertionAdapter<MasterDataItem> insertAdapter;

    /**
     * Deletes by `id` alone, so only the `id` of the passed item matters; its other fields are
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<MasterDataItem> deleteAdapter;

    /**
     * Rewrites every column of the row whose `id` matches the item's `id`; the statement takes 20
     * arguments, 19 for `SET` and 1 for `WHERE`.
     */
    private final EntityDeletionOrUpdateAdapter<MasterDataItem> updateAdapter;

    /**
     * Backs type-scoped deletion: it removes every row whose `type` equals the bound text.
     */
    private final SharedSQLiteStatement deleteByTypeQuery;

    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * In this DAO the converter is used only for the `parentUuid` list, which it turns to and from
     * JSON.
     */
    private final JobInfoJsonConverter converters = new JobInfoJsonConverter();

    public MasterDataDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<MasterDataItem>(db) {
            @Override
            protected String createQuery() {
                // Columns 1 to 16 are the item's own fields, and 17 to 19 are its embedded
                // country; `bind` must use these positions in this order.
                return "INSERT OR REPLACE INTO `master_data_item` (`id`,`kiwiId`,`name`,`language`,`enabled`,`score`,`type`,`uuid`,`category`,`countryIsoCode`,`countryName`,`primaryGroupName`,`itemViewType`,`sectionPosition`,`parentUuid`,`otherText`,`country_isoCode`,`country_name`,`country_uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MasterDataItem value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // `id` is text here, unlike the numeric keys used elsewhere, so it is bound
                    // with `bindString`.
                    stmt.bindString(1, value.getId());
                }
                // `kiwiId` is bound without a null branch, and the read side also takes it with
                // `getInt` and no null check.
                stmt.bindLong(2, value.getKiwiId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLanguage());
                }
                final int _tmp;
                // The boolean is stored as 0 or 1; on read, any non-zero value counts as true, so
                // a stored 2 would also load as enabled.
                _tmp = value.getEnabled() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // `score` is stored as a floating-point value and read back with `getDouble`.
                stmt.bindDouble(6, value.getScore());
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUuid());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCategory());
                }
                if (value.getCountryIsoCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCountryIsoCode());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCountryName());
                }
                if (value.getPrimaryGroupName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPrimaryGroupName());
                }
                if (value.getItemViewType() == null) {
                    stmt.bindNull(13);
                } else {
                    // `itemViewType` is a nullable `Integer`, so a missing view type stays NULL
                    // and is not stored as 0.
                    stmt.bindLong(13, value.getItemViewType());
                }
                // `sectionPosition` is bound without a null check; the read side uses `getInt` the
                // same way.
                stmt.bindLong(14, value.getSectionPosition());
                final String _tmp_1;
                // The list goes in as JSON text, and a null converter result stores NULL.
                _tmp_1 = converters.stringListToJson(value.getParentUuid());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                if (value.getOtherText() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getOtherText());
                }

                // The country is flattened into columns 17 to 19, with each part null-checked on
                // its own.
                final Country country = value.getCountry();

                if (country != null) {
                    if (country.getIsoCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, country.getIsoCode());
                    }
                    if (country.getName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, country.getName());
                    }
                    if (country.getUuid() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, country.getUuid());
                    }
                } else {
                    // With no country, all three columns are NULL. A country whose three fields
                    // are all null produces the same NULLs, so on read it comes back as a null
                    // country and not as an empty `Country`.
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                }


            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MasterDataItem>(db) {
            @Override
            protected String createQuery() {
                // One placeholder, bound from the item's `id`.
                return "DELETE FROM `master_data_item` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MasterDataItem value) {
                // A null `id` binds NULL, and `id = NULL` is never true in SQL, so such a delete
                // removes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MasterDataItem>(db) {
            @Override
            protected String createQuery() {
                // `OR ABORT` stops this one statement on a constraint violation and undoes its
                // changes while leaving the surrounding transaction open. Placeholders 1 to 19
                // mirror the insert column order, and placeholder 20 is the `WHERE` key.
                return "UPDATE OR ABORT `master_data_item` SET `id` = ?,`kiwiId` = ?,`name` = ?,`language` = ?,`enabled` = ?,`score` = ?,`type` = ?,`uuid` = ?,`category` = ?,`countryIsoCode` = ?,`countryName` = ?,`primaryGroupName` = ?,`itemViewType` = ?,`sectionPosition` = ?,`parentUuid` = ?,`otherText` = ?,`country_isoCode` = ?,`country_name` = ?,`country_uuid` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MasterDataItem value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getKiwiId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLanguage());
                }
                final int _tmp;
                // The same 1/0 encoding as the insert adapter, so rows written by either adapter
                // read back alike.
                _tmp = value.getEnabled() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindDouble(6, value.getScore());
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUuid());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCategory());
                }
                if (value.getCountryIsoCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCountryIsoCode());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCountryName());
                }
                if (value.getPrimaryGroupName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPrimaryGroupName());
                }
                if (value.getItemViewType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getItemViewType());
                }
                stmt.bindLong(14, value.getSectionPosition());
                final String _tmp_1;
                _tmp_1 = converters.stringListToJson(value.getParentUuid());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                if (value.getOtherText() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getOtherText());
                }
                // Same three-column country layout as the insert adapter, including writing three
                // NULLs when there is no country.
                Country country = value.getCountry();

                if (country != null) {
                    if (country.getIsoCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, country.getIsoCode());
                    }
                    if (country.getName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, country.getName());
                    }
                    if (country.getUuid() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, country.getUuid());
                    }
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                }

                // The `WHERE` key comes from the same `getId()` as `SET id`, so an update never
                // changes a row's id. A null id matches no row, so nothing is updated.
                if (value.getId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getId());
                }
            }
        };
        this.deleteByTypeQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // A single text placeholder, bound with the type to delete.
                final String _query = "DELETE from master_data_item WHERE type= ?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from master_data_item";
                return _query;
            }
        };
    }

    /**
     * Reports no converter classes; `parentUuid` conversion is done by calling `converters`
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // Fails fast when called while a suspending Room transaction is open on this thread.
        db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer `finally`, so the shared slot
        // is freed even if beginning the transaction throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        try {
            db.beginTransaction();
            try {
                // Removes every row of every type, and the affected-row count is discarded.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public Maybe<Integer> countByType(String type) {
        // The type is bound now, at call time, so later subscriptions to the returned `Maybe`
        // rerun the count for this same type.
        final String _sql = "SELECT COUNT (*) FROM master_data_item where type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL; since `type = NULL` is never true, the count for a null type is
        // 0.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Runs the count on the subscribing thread, once per subscription.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // `COUNT(*)` returns one row even when no items match, so a type with no rows
                    // yields 0 and not an empty `Maybe`.
                    if (_cursor.moveToFirst()) {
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
                // The pooled query is released only when this `Callable` is finalized, so it stays
                // bound for every subscription of the returned `Maybe`.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<MasterDataItem>> loadByType(String type) {
        // No `ORDER BY`, so SQLite does not promise any order for the items of a type.
        final String _sql = "SELECT * from master_data_item where type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, which matches no row, so the `Maybe` emits an empty list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        return Maybe.fromCallable(new Callable<List<MasterDataItem>>() {
            @Override
            public List<MasterDataItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop; a missing
                    // column throws instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKiwiId = CursorUtil.getColumnIndexOrThrow(_cursor, "kiwiId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final int _cursorIndexOfPrimaryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryGroupName");
                    final int _cursorIndexOfItemViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemViewType");
                    final int _cursorIndexOfSectionPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionPosition");
                    final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
                    final int _cursorIndexOfOtherText = CursorUtil.getColumnIndexOrThrow(_cursor, "otherText");
                    // The three embedded country columns are looked up by their prefixed names,
                    // kept apart from the plain `countryIsoCode` and `countryName` columns.
                    final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_isoCode");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
                    final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "country_uuid");
                    // `getCount()` only pre-sizes the list; rows are still added inside the loop.
                    final List<MasterDataItem> _result = new ArrayList<MasterDataItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MasterDataItem _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpKiwiId;
                        // Read with `getInt` and no null check, mirroring the unconditional bind
                        // on insert.
                        _tmpKiwiId = _cursor.getInt(_cursorIndexOfKiwiId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        final boolean _tmpEnabled;
                        final int _tmp;
                        // Any non-zero stored value becomes true.
                        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp != 0;
                        final double _tmpScore;
                        _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final String _tmpCountryIsoCode;
                        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
                            _tmpCountryIsoCode = null;
                        } else {
                            _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
                        }
                        final String _tmpCountryName;
                        if (_cursor.isNull(_cursorIndexOfCountryName)) {
                            _tmpCountryName = null;
                        } else {
                            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        }
                        final String _tmpPrimaryGroupName;
                        if (_cursor.isNull(_cursorIndexOfPrimaryGroupName)) {
                            _tmpPrimaryGroupName = null;
                        } else {
                            _tmpPrimaryGroupName = _cursor.getString(_cursorIndexOfPrimaryGroupName);
                        }
                        final Integer _tmpItemViewType;
                        if (_cursor.isNull(_cursorIndexOfItemViewType)) {
                            _tmpItemViewType = null;
                        } else {
                            _tmpItemViewType = _cursor.getInt(_cursorIndexOfItemViewType);
                        }
                        final int _tmpSectionPosition;
                        _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfParentUuid)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfParentUuid);
                        }
                        final List<String> _tmpParentUuid;
                        // The JSON text, or null for a NULL column, goes back through the same
                        // converter that wrote it.
                        _tmpParentUuid = converters.stringListFromJson(_tmp_1);

                        final String _tmpOtherText;
                        if (_cursor.isNull(_cursorIndexOfOtherText)) {
                            _tmpOtherText = null;
                        } else {
                            _tmpOtherText = _cursor.getString(_cursorIndexOfOtherText);
                        }
                        final Country _tmpCountry;


                        // A country is rebuilt when at least one of its three columns is non-NULL.
                        // For example, isoCode text with name and uuid NULL gives
                        // `Country(isoCode, null, null)`; all three NULL gives no country.
                        if (!((_cursor.isNull(_cursorIndexOfIsoCode) && _cursor.isNull(_cursorIndexOfName_1)) && _cursor.isNull(_cursorIndexOfUuid_1))) {
                            final String _tmpIsoCode;
                            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
                                _tmpIsoCode = null;
                            } else {
                                _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
                            }
                            final String _tmpName_1;
                            if (_cursor.isNull(_cursorIndexOfName_1)) {
                                _tmpName_1 = null;
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                            }
                            final String _tmpUuid_1;
                            if (_cursor.isNull(_cursorIndexOfUuid_1)) {
                                _tmpUuid_1 = null;
                            } else {
                                _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                            }
                            // The constructor takes iso code, name and uuid in that order.
                            _tmpCountry = new Country(_tmpIsoCode, _tmpName_1, _tmpUuid_1);
                        } else {
                            _tmpCountry = null;
                        }


                        // Arguments are matched by position to the `MasterDataItem` constructor,
                        // with `country` ninth, between `uuid` and `category`, which differs from
                        // the column order. A change to that constructor must be mirrored here.
                        _item = new MasterDataItem(_tmpId, _tmpKiwiId, _tmpName, _tmpLanguage, _tmpEnabled, _tmpScore, _tmpType, _tmpUuid, _tmpCountry, _tmpCategory, _tmpCountryIsoCode, _tmpCountryName, _tmpPrimaryGroupName, _tmpItemViewType, _tmpSectionPosition, _tmpParentUuid, _tmpOtherText);
                        _result.add(_item);
                    }
                    // Items come back in cursor order.
                    return _result;
                } finally {
                    // Closed in `finally` so the cursor is released even if reading or converting
                    // a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The whole list is written in one transaction. If any item throws while binding or inserting,
     * `setTransactionSuccessful` is skipped and the rows already inserted from this list are
     * rolled back.
     */
    @Override
    public void insertAll(List<MasterDataItem> person) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each item goes through `INSERT OR REPLACE`, so if two items in one list collide on a
            // key, the later one is the row that remains.
            insertAdapter.insert(person);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
