/*
 * Implements the Room database for seven tables (master_data_type, master_data_item, sites_info,
 * country_codes, curriencies_iso_code, apply_job and recent_search) at schema version 8.
 * createOpenHelper() builds the callback that creates, drops, validates and opens that schema, and
 * onOpen() stores the live connection in mDatabase before any registered callback runs. Six
 * getters each create one store object on first use and pass it this database, guarded by
 * double-checked locking on this instance. createInvalidationTracker() lists the same seven tables
 * so that writes to them can reach observers, and clearAllTables() empties all of them in one
 * transaction. Table names, column definitions and the identity hash are repeated in several
 * methods and must agree.
 */
package com.valnenia.seeker.views.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.currency.data.ApplyJobDao;
import app.currency.data.ApplyJobStore;
import app.currency.data.CountryDaoImpl;
import app.currency.data.CountryRepository;
import app.currency.data.CurrencyDao;
import app.currency.data.CurrencyRepository;
import app.currency.data.DbTaskHub;
import app.currency.data.MasterDataDao;
import app.currency.data.MasterDataStore;
import app.currency.data.MasterDataTypeDaoImpl;
import app.currency.data.MasterDataTypeDaoRequirements;
import app.currency.data.MasterDataTypeStore;
import app.currency.data.SiteDaoImpl;
import app.currency.data.SiteRepository;

import androidx.room.InvalidationTracker;


public final class AppDB_Impl extends AppDB {
  /**
   * Backs getMasterDataTypeStore.
   */
  private volatile MasterDataTypeStore masterDataTypeStore;

  /**
   * Like the field above, each store field starts null and is set at most once, inside its
   * getter's synchronized block. Because the fields are volatile, the unlocked first read in a
   * getter sees either null or a fully constructed store published by another thread, never a
   * half-built one.
   */
  private volatile MasterDataStore masterDataStore;

  private volatile SiteRepository siteRepository;

  private volatile CountryRepository countryRepository;

  private volatile CurrencyRepository currencyRepository;

  private volatile ApplyJobStore applyJobStore;

  /**
   * Returns the single ApplyJobDao for this database, creating it on the first call.
   */
  @Override
  public ApplyJobStore getApplyJobStore() {
    // Fast path: once the field is set, callers return it without taking any lock.
    if (applyJobStore != null) {
      return applyJobStore;
    } else {
      // All six getters lock on this same object, so a thread building one store briefly blocks a
      // thread building a different one.
      synchronized(this) {
        // Second check under the lock. If two threads both saw null above, the one that enters
        // second finds the field already set and returns that object, so both callers end up with
        // the same instance.
        if(applyJobStore == null) {
          // The store receives this database and is never replaced afterwards.
          applyJobStore = new ApplyJobDao(this);
        }
        return applyJobStore;
      }
    }
  }

  /**
   * Same double-checked lazy creation as getApplyJobStore(), backed by CountryDaoImpl.
   */
  @Override
  public CountryRepository getCountryRepository() {
    if (countryRepository != null) {
      return countryRepository;
    } else {
      synchronized(this) {
        if(countryRepository == null) {
          countryRepository = new CountryDaoImpl(this);
        }
        return countryRepository;
      }
    }
  }

  /**
   * Same pattern, backed by CurrencyDao.
   */
  @Override
  public CurrencyRepository getCurrencyRepository() {
    if (currencyRepository != null) {
      return currencyRepository;
    } else {
      synchronized(this) {
        if(currencyRepository == null) {
          currencyRepository = new CurrencyDao(this);
        }
        return currencyRepository;
      }
    }
  }

  /**
   * Same pattern, backed by MasterDataDao.
   */
  @Override
  public MasterDataStore getMasterDataStore() {
    if (masterDataStore != null) {
      return masterDataStore;
    } else {
      synchronized(this) {
        if(masterDataStore == null) {
          masterDataStore = new MasterDataDao(this);
        }
        return masterDataStore;
      }
    }
  }

  /**
   * Same pattern, backed by MasterDataTypeDaoImpl.
   */
  @Override
  public MasterDataTypeStore getMasterDataTypeStore() {
    if (masterDataTypeStore != null) {
      return masterDataTypeStore;
    } else {
      synchronized(this) {
        if(masterDataTypeStore == null) {
          masterDataTypeStore = new MasterDataTypeDaoImpl(this);
        }
        return masterDataTypeStore;
      }
    }
  }

  /**
   * Same pattern, backed by SiteDaoImpl.
   */
  @Override
  public SiteRepository getSiteRepository() {
    if (siteRepository != null) {
      return siteRepository;
    } else {
      synchronized(this) {
        if(siteRepository == null) {
          siteRepository = new SiteDaoImpl(this);
        }
        return siteRepository;
      }
    }
  }

  /**
   * Builds the tracker that records which of the named tables changed, so that observers of those
   * tables can be told to re-query.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so the tracker
    // watches only the seven plain tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables() exactly, including the spelling
    // "curriencies_iso_code"; a table missing here is still written by the stores but is never
    // reported to the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "master_data_type","master_data_item","sites_info","country_codes","curriencies_iso_code","apply_job","recent_search");
  }

  /**
   * Called with the builder's configuration. It wraps the schema callback in a
   * SupportSQLiteOpenHelper without opening the database file itself.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The anonymous callback passed here creates, drops, opens and validates the schema. Its
    // CREATE statements, its DROP list and the column maps in onValidateSchema() describe the same seven tables
    // and must be edited together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // RoomOpenHelper calls this for a new file and, on a destructive rebuild, right after
      // dropAllTables(). IF NOT EXISTS means a repeated run leaves existing tables and their rows
      // untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // key is a TEXT primary key, and both counters are NOT NULL. onValidateSchema() expects
        // exactly these three columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `master_data_type` (`key` TEXT NOT NULL, `doc_count` INTEGER NOT NULL, `local_cache` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Nineteen columns with a TEXT primary key. Only countryIsoCode, countryName,
        // primaryGroupName, itemViewType, parentUuid and the three country_ columns may hold NULL.
        // Changing any column's nullability here without the matching change in onValidateSchema()
        // makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `master_data_item` (`id` TEXT NOT NULL, `kiwiId` INTEGER NOT NULL, `name` TEXT NOT NULL, `language` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `score` REAL NOT NULL, `type` TEXT NOT NULL, `uuid` TEXT NOT NULL, `category` TEXT NOT NULL, `countryIsoCode` TEXT, `countryName` TEXT, `primaryGroupName` TEXT, `itemViewType` INTEGER, `sectionPosition` INTEGER NOT NULL, `parentUuid` TEXT, `otherText` TEXT NOT NULL, `country_isoCode` TEXT, `country_name` TEXT, `country_uuid` TEXT, PRIMARY KEY(`id`))");
        // Thirty-eight columns. Every def_currency_ column is nullable, while the def_country_
        // group mixes NOT NULL integers with nullable text. The validation map for sites_info has
        // exactly the same 38 entries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sites_info` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `context` TEXT, `created_at` TEXT, `default_country_id` INTEGER NOT NULL, `deleted_at` TEXT, `domain` TEXT, `favicon` TEXT, `lang` TEXT NOT NULL, `lang_count` INTEGER NOT NULL, `lang_id` INTEGER NOT NULL, `name` TEXT, `supported_currencies` TEXT NOT NULL, `tenant_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `under_maintenance` INTEGER NOT NULL, `updated_at` TEXT, `site_props` TEXT, `def_country_call_prefix` INTEGER NOT NULL, `def_country_contains_states` INTEGER NOT NULL, `def_country_created_at` TEXT, `def_country_currency_id` INTEGER NOT NULL, `def_country_deleted_at` TEXT, `def_country_display_tax_label` INTEGER NOT NULL, `def_country_id` INTEGER NOT NULL, `def_country_iso_code` TEXT, `def_country_lang` TEXT NOT NULL, `def_country_need_identification_number` INTEGER NOT NULL, `def_country_need_zip_code` INTEGER NOT NULL, `def_country_updated_at` TEXT, `def_country_zip_code_format` TEXT, `def_country_zone_id` INTEGER NOT NULL, `def_currency_conversion_rate` TEXT, `def_currency_currency` TEXT, `def_currency_currency_id` INTEGER, `def_currency_markup` INTEGER, `def_currency_markup_type` TEXT, `def_currency_site_id` INTEGER, PRIMARY KEY(`id`))");
        // Fourteen columns with an INTEGER primary key. iso_code and the date and zip-format
        // columns are the nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `country_codes` (`id` INTEGER NOT NULL, `contains_states` INTEGER NOT NULL, `created_at` TEXT, `currency_id` INTEGER NOT NULL, `deleted_at` TEXT, `display_tax_label` INTEGER NOT NULL, `call_prefix` INTEGER NOT NULL, `iso_code` TEXT, `need_identification_number` INTEGER NOT NULL, `need_zip_code` INTEGER NOT NULL, `updated_at` TEXT, `zip_code_format` TEXT, `zone_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twelve columns. id, blank, format and decimals are the only NOT NULL columns, and
        // conversion_rate is stored as TEXT rather than as a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `curriencies_iso_code` (`id` INTEGER NOT NULL, `created_at` TEXT, `blank` INTEGER NOT NULL, `deleted_at` TEXT, `format` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `iso_code` TEXT, `name` TEXT, `conversion_rate` TEXT, `updated_at` TEXT, `iso_code_num` TEXT, `sign` TEXT, PRIMARY KEY(`id`))");
        // jobId is a nullable INTEGER PRIMARY KEY, which SQLite treats as an alias for the rowid.
        // An insert with a NULL jobId therefore gets the next free rowid instead of storing NULL.
        // CJT and createdAt are the only NOT NULL columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `apply_job` (`jobId` INTEGER, `id` INTEGER, `kiwiJobId` TEXT, `hideCompanyName` INTEGER, `title` TEXT, `skills` TEXT, `galbeVia` TEXT, `description` TEXT, `company` TEXT, `locations` TEXT, `minimumExperience` TEXT, `maximumExperience` TEXT, `searchLogo` INTEGER, `viewed` TEXT, `jobAppliedDate` INTEGER, `CJT` INTEGER NOT NULL, `jobTypes` TEXT, `recruiter` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`jobId`))");
        // With AUTOINCREMENT, SQLite takes ids from sqlite_sequence and does not reuse the id of a
        // deleted row. The DELETE in clearAllTables() leaves that counter alone, so new rows
        // continue after the highest id ever assigned.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic` TEXT, `events` TEXT, `is_deleted` INTEGER)");
        // This is Room's own bookkeeping table. On each open, RoomOpenHelper reads identity_hash
        // from it and compares the value with the two hashes passed at the end of
        // createOpenHelper(): the first is the identity hash, the second is a legacy hash also
        // accepted. A mismatch stops the open with an error instead of using a schema Room cannot
        // vouch for.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row no matter how often this
        // runs. The quoted string must stay identical to the first string passed to the RoomOpenHelper
        // constructor at the end of createOpenHelper().
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8620bf0c0dbc8daf529411236dd018a')");
      }

      // RoomOpenHelper calls this when it must rebuild the schema instead of migrating it. Every
      // row in the seven tables is lost before createAllTables() runs again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table the callback creates, in the same order as createAllTables(); a table added to it
        // but left out here survives the drop and can clash with the next create.
        db.execSQL("DROP TABLE IF EXISTS `master_data_type`");
        db.execSQL("DROP TABLE IF EXISTS `master_data_item`");
        db.execSQL("DROP TABLE IF EXISTS `sites_info`");
        db.execSQL("DROP TABLE IF EXISTS `country_codes`");
        db.execSQL("DROP TABLE IF EXISTS `curriencies_iso_code`");
        db.execSQL("DROP TABLE IF EXISTS `apply_job`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        // mCallbacks may be null, in which case nothing beyond the drops happens. The size is read once,
        // so entries added to mCallbacks during the loop are not visited.
        if (AppDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback learns that the old data was discarded, and only after all
            // seven drops have finished.
            AppDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables(), so the callbacks it notifies
      // already find every table present.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Same null guard and fixed-size loop as in dropAllTables(), calling onCreate(db) on each
        // entry instead.
        if (AppDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDB_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, including after creation or migration, with the schema already
      // validated.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The field is assigned before internalInitInvalidationTracker(db) and before the mCallbacks entries run, so anything they
        // reach through this object already sees the open database.
        AppDB_Impl.this.mDatabase = db;
        // Prepares the invalidation tracker on this connection before the callbacks below run, so
        // changes they make can be tracked.
        AppDB_Impl.this.internalInitInvalidationTracker(db);
        if (AppDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDB_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to happen after a migration; the schema check is done separately in
      // onValidateSchema().
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers so that migrations can alter tables without
        // those triggers firing partway through.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each table, builds the expected layout, reads the real layout from the open file, and
      // compares the two in the same table order as createAllTables(). The method returns at the
      // first mismatch, so tables after it are not checked, and RoomOpenHelper then fails the open
      // with the returned message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of each column map equals its column count: 3 here, then 19, 38,
        // 14, 12, 19 and 4. It is only a sizing hint; the map would grow if more entries were put.
        final HashMap<String, TableInfo.Column> _columnsMasterDataType = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, type affinity, notNull, position in the primary key (0 when not part
        // of it), default value, and origin. Here key is TEXT, NOT NULL and primary-key position
        // 1, matching `key` TEXT NOT NULL with PRIMARY KEY(`key`). If a migration left key
        // nullable, notNull would differ and the check below would fail.
        _columnsMasterDataType.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataType.put("doc_count", new TableInfo.Column("doc_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataType.put("local_cache", new TableInfo.Column("local_cache", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices, and these empty sets take
        // part in the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterDataType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterDataType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterDataType = new TableInfo("master_data_type", _columnsMasterDataType, _foreignKeysMasterDataType, _indicesMasterDataType);
        // Reads the actual columns, foreign keys and indices of the table from the open database.
        final TableInfo _existingMasterDataType = TableInfo.read(db, "master_data_type");
        if (! _infoMasterDataType.equals(_existingMasterDataType)) {
          // The message names the table and its Java entity class, followed by the expected and
          // found layouts. This text is what appears in the error when the open is rejected.
          return new RoomOpenHelper.ValidationResult(false, "master_data_type(com.valnenia.seeker.views.model.common.masterdata.MasterDataType).\n"
                  + " Expected:\n" + _infoMasterDataType + "\n"
                  + " Found:\n" + _existingMasterDataType);
        }
        // Same expected-versus-found check for master_data_item. For example, score must be REAL
        // NOT NULL here just as in the CREATE statement, and country_uuid must be nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMasterDataItem = new HashMap<String, TableInfo.Column>(19);
        _columnsMasterDataItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("kiwiId", new TableInfo.Column("kiwiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("countryIsoCode", new TableInfo.Column("countryIsoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("primaryGroupName", new TableInfo.Column("primaryGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("itemViewType", new TableInfo.Column("itemViewType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("sectionPosition", new TableInfo.Column("sectionPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("otherText", new TableInfo.Column("otherText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("country_isoCode", new TableInfo.Column("country_isoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMasterDataItem.put("country_uuid", new TableInfo.Column("country_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasterDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasterDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasterDataItem = new TableInfo("master_data_item", _columnsMasterDataItem, _foreignKeysMasterDataItem, _indicesMasterDataItem);
        final TableInfo _existingMasterDataItem = TableInfo.read(db, "master_data_item");
        if (! _infoMasterDataItem.equals(_existingMasterDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "master_data_item(com.valnenia.seeker.views.model.common.masterdata.MasterDataItem).\n"
                  + " Expected:\n" + _infoMasterDataItem + "\n"
                  + " Found:\n" + _existingMasterDataItem);
        }
        // The 38 sites_info entries mirror the CREATE statement column for column;
        // def_currency_markup, for instance, is a nullable INTEGER in both places.
        final HashMap<String, TableInfo.Column> _columnsSitesInfo = new HashMap<String, TableInfo.Column>(38);
        _columnsSitesInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("default_country_id", new TableInfo.Column("default_country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("lang_count", new TableInfo.Column("lang_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("supported_currencies", new TableInfo.Column("supported_currencies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("tenant_id", new TableInfo.Column("tenant_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("under_maintenance", new TableInfo.Column("under_maintenance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("site_props", new TableInfo.Column("site_props", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_call_prefix", new TableInfo.Column("def_country_call_prefix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_contains_states", new TableInfo.Column("def_country_contains_states", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_created_at", new TableInfo.Column("def_country_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_currency_id", new TableInfo.Column("def_country_currency_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_deleted_at", new TableInfo.Column("def_country_deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_display_tax_label", new TableInfo.Column("def_country_display_tax_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_id", new TableInfo.Column("def_country_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_iso_code", new TableInfo.Column("def_country_iso_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_lang", new TableInfo.Column("def_country_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_need_identification_number", new TableInfo.Column("def_country_need_identification_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_need_zip_code", new TableInfo.Column("def_country_need_zip_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_updated_at", new TableInfo.Column("def_country_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_zip_code_format", new TableInfo.Column("def_country_zip_code_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_country_zone_id", new TableInfo.Column("def_country_zone_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_conversion_rate", new TableInfo.Column("def_currency_conversion_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_currency", new TableInfo.Column("def_currency_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_currency_id", new TableInfo.Column("def_currency_currency_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_markup", new TableInfo.Column("def_currency_markup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_markup_type", new TableInfo.Column("def_currency_markup_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSitesInfo.put("def_currency_site_id", new TableInfo.Column("def_currency_site_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSitesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSitesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSitesInfo = new TableInfo("sites_info", _columnsSitesInfo, _foreignKeysSitesInfo, _indicesSitesInfo);
        final TableInfo _existingSitesInfo = TableInfo.read(db, "sites_info");
        if (! _infoSitesInfo.equals(_existingSitesInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sites_info(com.valnenia.seeker.views.model.splash.sitedata.Site).\n"
                  + " Expected:\n" + _infoSitesInfo + "\n"
                  + " Found:\n" + _existingSitesInfo);
        }
        // The country_codes check covers 14 columns, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsCountryCodes = new HashMap<String, TableInfo.Column>(14);
        _columnsCountryCodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("contains_states", new TableInfo.Column("contains_states", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("currency_id", new TableInfo.Column("currency_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("display_tax_label", new TableInfo.Column("display_tax_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("call_prefix", new TableInfo.Column("call_prefix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("iso_code", new TableInfo.Column("iso_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("need_identification_number", new TableInfo.Column("need_identification_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("need_zip_code", new TableInfo.Column("need_zip_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("zip_code_format", new TableInfo.Column("zip_code_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("zone_id", new TableInfo.Column("zone_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryCodes.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryCodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryCodes = new TableInfo("country_codes", _columnsCountryCodes, _foreignKeysCountryCodes, _indicesCountryCodes);
        final TableInfo _existingCountryCodes = TableInfo.read(db, "country_codes");
        if (! _infoCountryCodes.equals(_existingCountryCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "country_codes(com.valnenia.seeker.views.model.splash.sitedata.Country).\n"
                  + " Expected:\n" + _infoCountryCodes + "\n"
                  + " Found:\n" + _existingCountryCodes);
        }
        // The table name keeps the spelling "curriencies_iso_code" so that the lookup below finds
        // the table created in createAllTables().
        final HashMap<String, TableInfo.Column> _columnsCurriencesIsoCode = new HashMap<String, TableInfo.Column>(12);
        // Only id, blank, format and decimals carry notNull true, matching the four NOT NULL
        // columns created for this table.
        _columnsCurriencesIsoCode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("blank", new TableInfo.Column("blank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("format", new TableInfo.Column("format", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("iso_code", new TableInfo.Column("iso_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("conversion_rate", new TableInfo.Column("conversion_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("iso_code_num", new TableInfo.Column("iso_code_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriencesIsoCode.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurriencesIsoCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurriencesIsoCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurriencesIsoCode = new TableInfo("curriencies_iso_code", _columnsCurriencesIsoCode, _foreignKeysCurriencesIsoCode, _indicesCurriencesIsoCode);
        final TableInfo _existingCurriencesIsoCode = TableInfo.read(db, "curriencies_iso_code");
        if (! _infoCurriencesIsoCode.equals(_existingCurriencesIsoCode)) {
          return new RoomOpenHelper.ValidationResult(false, "curriencies_iso_code(com.valnenia.seeker.views.model.splash.sitedata.Curriences).\n"
                  + " Expected:\n" + _infoCurriencesIsoCode + "\n"
                  + " Found:\n" + _existingCurriencesIsoCode);
        }
        // The apply_job check covers 19 columns.
        final HashMap<String, TableInfo.Column> _columnsApplyJob = new HashMap<String, TableInfo.Column>(19);
        // notNull is false while the primary-key position is 1. This matches the nullable INTEGER
        // PRIMARY KEY in the CREATE statement; marking it true here alone would make every open
        // fail.
        _columnsApplyJob.put("jobId", new TableInfo.Column("jobId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("kiwiJobId", new TableInfo.Column("kiwiJobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("hideCompanyName", new TableInfo.Column("hideCompanyName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("skills", new TableInfo.Column("skills", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("galbeVia", new TableInfo.Column("galbeVia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("minimumExperience", new TableInfo.Column("minimumExperience", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("maximumExperience", new TableInfo.Column("maximumExperience", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("searchLogo", new TableInfo.Column("searchLogo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("viewed", new TableInfo.Column("viewed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("jobAppliedDate", new TableInfo.Column("jobAppliedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // CJT and createdAt, below, are the two apply_job columns expected to be NOT NULL.
        _columnsApplyJob.put("CJT", new TableInfo.Column("CJT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("jobTypes", new TableInfo.Column("jobTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("recruiter", new TableInfo.Column("recruiter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyJob.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplyJob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplyJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplyJob = new TableInfo("apply_job", _columnsApplyJob, _foreignKeysApplyJob, _indicesApplyJob);
        final TableInfo _existingApplyJob = TableInfo.read(db, "apply_job");
        if (! _infoApplyJob.equals(_existingApplyJob)) {
          return new RoomOpenHelper.ValidationResult(false, "apply_job(com.valnenia.seeker.views.model.common.jobinfo.ApplyJob).\n"
                  + " Expected:\n" + _infoApplyJob + "\n"
                  + " Found:\n" + _existingApplyJob);
        }
        // The recent_search check covers four columns, with id as the only NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(db, "recent_search");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search(com.valnenia.seeker.views.model.search.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Reached only when all seven tables matched, and the open then continues to onOpen().
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e8620bf0c0dbc8daf529411236dd018a", "ca6b0c3105e4fe0f990f10ca417a5e9e");
    // Combines config.context, config.name and the callback above; the helper that config.sqliteOpenHelperFactory builds from
    // this is what createOpenHelper() returns.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback)
        .build();
    // The returned helper does not open the file yet; the callbacks above run on the first request
    // for a readable or writable database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * The list is empty, so upgrades depend on the migrations supplied in the configuration or,
   * where allowed, on the destructive path through dropAllTables().
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * No AutoMigrationSpec classes are needed, because no auto-migrations are declared.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each store type to the converter classes its implementation declares, so the parent can
   * match them against the converters registered on the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each store type is paired with its implementing class; MasterDataTypeStore, for example,
    // uses the list from MasterDataTypeDaoImpl.
    _typeConvertersMap.put(MasterDataTypeStore.class, MasterDataTypeDaoImpl.requiredConverters());
    _typeConvertersMap.put(MasterDataStore.class, MasterDataDao.getRequiredConverters());
    _typeConvertersMap.put(SiteRepository.class, SiteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryRepository.class, CountryDaoImpl.requiredConverters());
    _typeConvertersMap.put(CurrencyRepository.class, CurrencyDao.getRequiredConverters());
    _typeConvertersMap.put(ApplyJobStore.class, ApplyJobDao.getRequiredConverters());
    // The DbTaskHub entry takes its list from MasterDataTypeDaoRequirements rather than from any
    // class that the getters above create.
    _typeConvertersMap.put(DbTaskHub.class, MasterDataTypeDaoRequirements.requiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Deletes every row from the seven tables but keeps the tables themselves and room_master_table,
   * so the schema and identity hash survive.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // the VACUUM can block for a long time.
    super.assertNotMainThread();
    // Opening the writable database here can itself run the create, migrate and open callbacks if
    // it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own begin and end, rather than _db's, lets the invalidation
      // tracker sync its triggers and refresh observers once the outermost transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `master_data_type`");
      _db.execSQL("DELETE FROM `master_data_item`");
      _db.execSQL("DELETE FROM `sites_info`");
      _db.execSQL("DELETE FROM `country_codes`");
      _db.execSQL("DELETE FROM `curriencies_iso_code`");
      _db.execSQL("DELETE FROM `apply_job`");
      _db.execSQL("DELETE FROM `recent_search`");
      // Reached only when all seven deletes succeed. If any of them throws, this is skipped and
      // endTransaction() rolls back every delete together.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed before the
      // cleanup steps below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The cursor
      // is closed immediately because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open. In that case the freed pages stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }
}
