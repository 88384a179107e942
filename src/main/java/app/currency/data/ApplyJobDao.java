/*
 * Stores applied-job records in the `apply_job` SQLite table through Room and reads them back as
 * `ApplyJob` objects. Each SQL statement is built once in the constructor and kept in a final
 * field. Each public write follows the same order: check the thread with
 * `assertNotSuspendingTransaction`, acquire the statement, bind its arguments, run it in a
 * transaction, then release it. Reads work differently: the query is prepared when the method is
 * called, but it only runs when the returned `Maybe` is subscribed. List and object fields cross
 * the table as JSON text through one shared converter.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.jsonconverter.JobInfoJsonConverter;

import com.valnenia.seeker.views.model.common.jobinfo.ApplyJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

/**
 * Implements `ApplyJobStore` over one `RoomDatabase`; all fields are final and set once in the
 * constructor, so one instance can be reused for every call.
 */
public final class ApplyJobDao extends ApplyJobStore {
    /**
     * Every statement below is created against this database, and every transaction in this class
     * is begun and ended on it.
     */
    private final RoomDatabase db;

    /**
     * Writes one `ApplyJob` per insert call with `INSERT OR REPLACE`, so a row that collides with
     * an existing row on a primary key or unique constraint makes SQLite delete the old row first
     * instead of failing.
     */
    private final EntityInsertionAdapter<ApplyJob> insertAdapter;

    /**
     * Shared statements are compiled once and reused, so each use must pair `acquire()` with
     * `release()`; holding one without releasing it blocks reuse of the compiled form.
     */
    private final SharedSQLiteStatement deleteByJobIdQuery;

    /**
     * Sets the `viewed` text of the rows with a given `jobId`; like the other shared statements it
     * needs acquire, bind and release around each use.
     */
    private final SharedSQLiteStatement updateViewedQuery;
    /**
     * Removes rows whose `createdAt` equals the bound value exactly, so a caller must pass the
     * same long that `insertJob` stored.
     */
    private final SharedSQLiteStatement deleteByCreatedAtQuery;

    /**
     * Backs `clear()`; it has no placeholders, so nothing is bound before it runs.
     */
    private final SharedSQLiteStatement deleteAllQuery;
    /**
     * The same converter instance writes and reads the JSON columns for skills, galbeVia, company,
     * locations, experience, jobTypes and recruiter. The two sides must stay in step.
     */
    private final JobInfoJsonConverter converters = new JobInfoJsonConverter();

    /**
     * Only SQL text and bind logic are set up here; the statements are compiled against `db` when
     * they are first acquired, so building the DAO runs no SQL.
     */
    public ApplyJobDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<ApplyJob>(db) {
            @Override
            protected String createQuery() {
                // The column list and the placeholders are matched by position, so `bind` below
                // must use the same order: `jobId` is index 1, and `createdAt`, the 19th name, is
                // index 19. Adding a column means changing both this list and every bind index
                // after it.
                return "INSERT OR REPLACE INTO `apply_job` (`jobId`,`id`,`kiwiJobId`,`hideCompanyName`,`title`,`skills`,`galbeVia`,`description`,`company`,`locations`,`minimumExperience`,`maximumExperience`,`searchLogo`,`viewed`,`jobAppliedDate`,`CJT`,`jobTypes`,`recruiter`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ApplyJob value) {
                // Boxed getters may return null; binding `bindLong` on a null `Long` would throw
                // on unboxing, so each nullable field branches to `bindNull` first.
                if (value.getJobId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getJobId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getId());
                }
                if (value.getKiwiJobId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKiwiJobId());
                }
                // `hideCompanyName` is an `Integer` bound as a long; the read side narrows it back
                // with `getInt`.
                if (value.getHideCompanyName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getHideCompanyName());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                // skills and galbeVia use the same list converter but are stored in separate
                // columns.
                final String _tmp_1;
                // Converter output decides the column value: a null JSON string is stored as SQL
                // NULL, and anything else is stored as text.
                _tmp_1 = converters.skillItemListToJson(value.getSkills());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final String _tmp_3;
                _tmp_3 = converters.skillItemListToJson(value.getGalbeVia());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                final String _tmp_5;
                _tmp_5 = converters.companyToJson(value.getCompany());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_7;
                _tmp_7 = converters.locationListToJson(value.getLocations());
                if (_tmp_7 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_7);
                }
                final String _tmp_9;
                // Minimum and maximum experience share one converter but go to columns 11 and 12;
                // swapping the getters here would swap the values on read.
                _tmp_9 = converters.experienceToJson(value.getMinimumExperience());
                if (_tmp_9 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_9);
                }
                final String _tmp_11;
                _tmp_11 = converters.experienceToJson(value.getMaximumExperience());
                if (_tmp_11 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_11);
                }
                if (value.getSearchLogo() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSearchLogo());
                }
                // `viewed` is bound as text, not as a number, matching the `getString` used in
                // `loadAll`.
                if (value.getViewed() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getViewed());
                }
                if (value.getJobAppliedDate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getJobAppliedDate());
                }
                // `CJT` has no null branch, so the getter's value is always bound as is; `loadAll`
                // also reads it back without a null check.
                stmt.bindLong(16, value.getCJT());
                final List<String> _tmp_12;
                _tmp_12 = value.getJobTypes();
                final String _tmp_13;
                _tmp_13 = converters.stringListToJson(_tmp_12);
                if (_tmp_13 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_13);
                }
                final String _tmp_15;
                _tmp_15 = converters.recruiterToJson(value.getRecruiter());
                if (_tmp_15 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_15);
                }
                // `createdAt` is likewise bound without a null branch; this exact value is what
                // `deleteByCreatedAtQuery` compares against.
                stmt.bindLong(19, value.getCreatedAt());
            }
        };
        this.deleteByJobIdQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The single placeholder is argument 1, which `deleteById` binds with the job id.
                final String _query = "DELETE from apply_job WHERE jobId= ?";
                return _query;
            }
        };
        this.updateViewedQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE apply_job SET viewed=? WHERE jobId=?";
                return _query;
            }
        };
        this.deleteByCreatedAtQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from apply_job WHERE createdAt=?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from apply_job";
                return _query;
            }
        };
    }

    /**
     * Returns no converter classes; the JSON columns here are handled by calling `converters`
     * directly in the bind and read code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // Fails fast if this blocking call is made while a suspending Room transaction is open on
        // this thread.
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the outer `try` and released in its `finally`, so it
        // goes back to the shared slot even if beginning the transaction or running the delete
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        try {
            db.beginTransaction();
            try {
                // Removes every row in the table; the affected-row count is discarded.
                _stmt.executeUpdateDelete();
                // Only a call that reaches this line commits; if the delete throws,
                // `endTransaction` runs without it and the transaction is rolled back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void deleteById(long jobId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByJobIdQuery.acquire();
        int _argIndex = 1;
        // The shared statement keeps bindings between uses, so the id is rebound on every call
        // before it runs.
        _stmt.bindLong(_argIndex, jobId);
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteByJobIdQuery.release(_stmt);
        }
    }

    @Override
    public Maybe<List<ApplyJob>> loadAll() {
        // No `ORDER BY`, so SQLite does not promise any order for the returned rows.
        final String _sql = "SELECT * from apply_job";
        // Takes a pooled query object sized for 0 arguments; it is bound now and executed later
        // inside the `Callable`.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs on whichever thread subscribes, and it runs again on each new
        // subscription. The result list is never null, so the `Maybe` emits a list, which is empty
        // when the table has no rows.
        return Maybe.fromCallable(new Callable<List<ApplyJob>>() {
            @Override
            public List<ApplyJob> call() throws Exception {
                // `false` runs the query without copying the cursor into memory, and `null` passes
                // no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop; a column
                    // missing from the result throws here instead of yielding wrong data.
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKiwiJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "kiwiJobId");
                    final int _cursorIndexOfHideCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "hideCompanyName");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSkills = CursorUtil.getColumnIndexOrThrow(_cursor, "skills");
                    final int _cursorIndexOfGalbeVia = CursorUtil.getColumnIndexOrThrow(_cursor, "galbeVia");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
                    final int _cursorIndexOfMinimumExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumExperience");
                    final int _cursorIndexOfMaximumExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumExperience");
                    final int _cursorIndexOfSearchLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "searchLogo");
                    final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
                    final int _cursorIndexOfJobAppliedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppliedDate");
                    final int _cursorIndexOfApplicationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CJT");
                    final int _cursorIndexOfJobTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTypes");
                    final int _cursorIndexOfRecruiter = CursorUtil.getColumnIndexOrThrow(_cursor, "recruiter");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // `getCount()` only sizes the list up front; rows are still added one at a
                    // time in the loop.
                    final List<ApplyJob> _result = new ArrayList<ApplyJob>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ApplyJob _item;
                        final Long _tmpJobId;
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                        }
                        // Only `jobId` goes through the constructor; every other column is applied
                        // afterwards through a setter.
                        _item = new ApplyJob(_tmpJobId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpKiwiJobId;
                        if (_cursor.isNull(_cursorIndexOfKiwiJobId)) {
                            _tmpKiwiJobId = null;
                        } else {
                            _tmpKiwiJobId = _cursor.getString(_cursorIndexOfKiwiJobId);
                        }
                        _item.setKiwiJobId(_tmpKiwiJobId);
                        final Integer _tmpHideCompanyName;
                        if (_cursor.isNull(_cursorIndexOfHideCompanyName)) {
                            _tmpHideCompanyName = null;
                        } else {
                            _tmpHideCompanyName = _cursor.getInt(_cursorIndexOfHideCompanyName);
                        }
                        _item.setHideCompanyName(_tmpHideCompanyName);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSkills)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSkills);
                        }
                        // The stored JSON, or null for a NULL column, is passed straight to the
                        // same converter family that wrote it, so the read result depends on that
                        // converter's handling of null.
                        _item.setSkills(converters.skillItemListFromJson(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGalbeVia)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGalbeVia);
                        }
                        _item.setGalbeVia(converters.skillItemListFromJson(_tmp_1));
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCompany);
                        }
                        // Company, locations, experiences, job types and recruiter are rebuilt the
                        // same way: text or null, then the matching `...FromJson` call.
                        _item.setCompany(converters.companyFromJson(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLocations)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
                        }
                        _item.setLocations(converters.locationListFromJson(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMinimumExperience)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMinimumExperience);
                        }
                        _item.setMinimumExperience(converters.experienceFromJson(_tmp_4));
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMaximumExperience)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMaximumExperience);
                        }
                        _item.setMaximumExperience(converters.experienceFromJson(_tmp_5));
                        final Integer _tmpSearchLogo;
                        if (_cursor.isNull(_cursorIndexOfSearchLogo)) {
                            _tmpSearchLogo = null;
                        } else {
                            _tmpSearchLogo = _cursor.getInt(_cursorIndexOfSearchLogo);
                        }
                        _item.setSearchLogo(_tmpSearchLogo);
                        final String _tmpViewed;
                        if (_cursor.isNull(_cursorIndexOfViewed)) {
                            _tmpViewed = null;
                        } else {
                            _tmpViewed = _cursor.getString(_cursorIndexOfViewed);
                        }
                        _item.setViewed(_tmpViewed);
                        final Long _tmpJobAppliedDate;
                        if (_cursor.isNull(_cursorIndexOfJobAppliedDate)) {
                            _tmpJobAppliedDate = null;
                        } else {
                            _tmpJobAppliedDate = _cursor.getLong(_cursorIndexOfJobAppliedDate);
                        }
                        _item.setJobAppliedDate(_tmpJobAppliedDate);

                        final int _tmpApplicationStatus;
                        // `CJT` is read with `getInt` and no `isNull` check, matching the
                        // unconditional bind on insert.
                        _tmpApplicationStatus = _cursor.getInt(_cursorIndexOfApplicationStatus);
                        _item.setCJT(_tmpApplicationStatus);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfJobTypes)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfJobTypes);
                        }
                        final List<String> _tmpJobTypes;
                        _tmpJobTypes = converters.stringListFromJson(_tmp_6);
                        _item.setJobTypes(_tmpJobTypes);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfRecruiter)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfRecruiter);
                        }
                        _item.setRecruiter(converters.recruiterFromJson(_tmp_7));
                        final long _tmpCreatedAt;
                        // `createdAt` is read as a primitive long with no null check, matching how
                        // it is bound on insert.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt);
                        _result.add(_item);
                    }
                    // Rows appear in the order the cursor returned them.
                    return _result;
                } finally {
                    // The cursor is closed even when a converter throws partway through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room's pool only when this `Callable` is
                // finalized, so it stays bound to this `Maybe` for every later subscription.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<Integer> countJobs() {
        // `COUNT(*)` with no `GROUP BY` yields exactly one row, even on an empty table, where the
        // value is 0.
        final String _sql = "SELECT COUNT (*) FROM apply_job";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    // If no row or a NULL value came back, this returns null; RxJava 2's
                    // `fromCallable` turns null into an empty completion instead of an emitted
                    // value.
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
                _statement.release();
            }
        });
    }

    @Override
    public void insertJob(ApplyJob job) {
        // The insert runs inside its own transaction; an exception from binding or inserting skips
        // `setTransactionSuccessful`, so nothing is committed.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Routes through `insertAdapter`, so an existing row that collides with `job` on a key
            // is replaced, not duplicated.
            insertAdapter.insert(job);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
