/*
 * Stores Site records in the sites_info table through Room and reads them back. Each Site becomes
 * one row. Plain fields map to their own columns, and the nested default country and default
 * currency objects map to def_country_ and def_currency_ columns. List and object fields are
 * stored as JSON text through one shared converter instance. The constructor builds the write
 * adapters and shared statements once. saveAll and clear run inside transactions, and getAll
 * rebuilds Site objects from a cursor when its Maybe is subscribed. The write bindings and the
 * read mapping must agree on column names and types, or a row will not read back the same.
 */
package app.currency.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.jsonconverter.JobInfoJsonConverter;

import com.valnenia.seeker.views.model.splash.sitedata.Currency;
import com.valnenia.seeker.views.model.splash.sitedata.DefaultCountryDetails;
import com.valnenia.seeker.views.model.splash.sitedata.DefaultCurrencyDetails;
import com.valnenia.seeker.views.model.splash.sitedata.Site;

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
 * Implements the repository's clear, getAll and saveAll against sites_info. The SQL text lives in
 * anonymous adapters and statements that are built once in the constructor and reused on every
 * call.
 */
public final class SiteDaoImpl extends SiteRepository {
  /**
   * Every adapter and shared statement is tied to this database. It is also used to open and end
   * transactions and to run the getAll query.
   */
  private final RoomDatabase database;

  /**
   * Writes Site rows with INSERT OR REPLACE and is used by saveAll. Its bind fills 38 placeholders
   * per entity.
   */
  private final EntityInsertionAdapter<Site> insertAdapter;

  /**
   * Matches rows on id alone, so every other field of the Site passed in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<Site> deleteAdapter;

  /**
   * Rewrites all 38 columns of the row whose id matches. On a constraint conflict it aborts the
   * statement rather than replacing a row.
   */
  private final EntityDeletionOrUpdateAdapter<Site> updateAdapter;

  /**
   * Shared DELETE by id with one placeholder. Like deleteAllStatement in clear, a caller must
   * acquire it, bind the id, execute it and release it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Shared statement with no placeholders that empties the whole table. clear acquires it and
   * releases it in a finally.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * One converter instance used by both write adapters and by getAll. It turns list and object
   * fields into JSON text and back. Each toJson method must stay the inverse of its fromJson
   * partner, or a saved row will not read back equal.
   */
  private final JobInfoJsonConverter converters = new JobInfoJsonConverter();

  /**
   * Only stores the database and creates the adapter and statement objects. No SQL runs until one
   * of the repository methods is called.
   */
  public SiteDaoImpl(RoomDatabase database) {
    this.database = database;
    // Insertion adapter whose bind maps one Site onto the INSERT placeholders, in the exact column
    // order that createQuery lists.
    this.insertAdapter = new EntityInsertionAdapter<Site>(database) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder positions 1 to 38 that bind() fills. Adding,
        // removing or reordering a column means changing both the list and the binding indices
        // together. With INSERT OR REPLACE, a row that conflicts on a unique key is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `sites_info` (`id`,`category_id`,`context`,`created_at`,`default_country_id`,`deleted_at`,`domain`,`favicon`,`lang`,`lang_count`,`lang_id`,`name`,`supported_currencies`,`tenant_id`,`theme_id`,`under_maintenance`,`updated_at`,`site_props`,`def_country_call_prefix`,`def_country_contains_states`,`def_country_created_at`,`def_country_currency_id`,`def_country_deleted_at`,`def_country_display_tax_label`,`def_country_id`,`def_country_iso_code`,`def_country_lang`,`def_country_need_identification_number`,`def_country_need_zip_code`,`def_country_updated_at`,`def_country_zip_code_format`,`def_country_zone_id`,`def_currency_conversion_rate`,`def_currency_currency`,`def_currency_currency_id`,`def_currency_markup`,`def_currency_markup_type`,`def_currency_site_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 18 come from Site's own fields, 19 to 32 from its default country details
      // and 33 to 38 from its default currency details. Every value that can be null is checked
      // first and written with bindNull, so a missing field becomes SQL NULL rather than causing a
      // binding error.
      @Override
      protected void bind(SupportSQLiteStatement statement, Site entity) {
        // id is bound as an integer. It is the same value the update and delete statements match
        // on in their WHERE clauses.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategory_id());
        // Each nullable String follows this pattern. NULL is bound when the value is absent, and
        // getAll's isNull check turns it back into null rather than an empty string.
        if (entity.getContext() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContext());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreated_at());
        }
        statement.bindLong(5, entity.getDefault_country_id());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeleted_at());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDomain());
        }
        if (entity.getFavicon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFavicon());
        }
        final String langJson;
        // The site's lang list is stored as JSON text in one column. If the converter returns
        // null, the column is stored as NULL, and getAll later passes that null back to
        // langListFromJson.
        langJson = converters.langListToJson(entity.getLang());
        if (langJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, langJson);
        }
        statement.bindLong(10, entity.getLang_count());
        statement.bindLong(11, entity.getLang_id());
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getName());
        }
        final String supportedCurrenciesJson;
        // Supported currencies take the same JSON round trip and are read back with
        // supportedCurrencyListFromJson.
        supportedCurrenciesJson = converters.supportedCurrencyListToJson(entity.getSupported_currencies());
        if (supportedCurrenciesJson == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, supportedCurrenciesJson);
        }
        statement.bindLong(14, entity.getTenant_id());
        statement.bindLong(15, entity.getTheme_id());
        statement.bindLong(16, entity.getUnder_maintenance());
        if (entity.getUpdated_at() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUpdated_at());
        }
        final String sitePropsJson;
        // Site props are handled the same way and are read back with sitePropListFromJson.
        sitePropsJson = converters.sitePropListToJson(entity.getSite_props());
        if (sitePropsJson == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, sitePropsJson);
        }
        // The nested country object is flattened into columns 19 to 32. Its getters are called
        // directly, so it must not be null: a null here throws NullPointerException out of bind,
        // and inside saveAll that skips setTransactionSuccessful and rolls back the whole batch.
        final DefaultCountryDetails countryDetails = entity.getDefault_country_details();
        // These integer getters are bound with bindLong and no null check, so these columns always
        // receive a number.
        statement.bindLong(19, countryDetails.getCall_prefix());
        statement.bindLong(20, countryDetails.getContains_states());
        if (countryDetails.getCreated_at() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, countryDetails.getCreated_at());
        }
        statement.bindLong(22, countryDetails.getCurrency_id());
        if (countryDetails.getDeleted_at() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, countryDetails.getDeleted_at());
        }
        statement.bindLong(24, countryDetails.getDisplay_tax_label());
        statement.bindLong(25, countryDetails.getId());
        if (countryDetails.getIso_code() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, countryDetails.getIso_code());
        }
        final String countryLangJson;
        // The country's lang uses a different converter pair, langOneListToJson and
        // langOneListFromJson, from the site-level lang column.
        countryLangJson = converters.langOneListToJson(countryDetails.getLang());
        if (countryLangJson == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, countryLangJson);
        }
        statement.bindLong(28, countryDetails.getNeed_identification_number());
        statement.bindLong(29, countryDetails.getNeed_zip_code());
        if (countryDetails.getUpdated_at() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, countryDetails.getUpdated_at());
        }
        if (countryDetails.getZip_code_format() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, countryDetails.getZip_code_format());
        }
        statement.bindLong(32, countryDetails.getZone_id());
        // Currency details fill columns 33 to 38 and must also be non-null. Unlike the country
        // fields, its currency id, markup and site id are nullable and are checked one by one
        // before binding.
        final DefaultCurrencyDetails currencyDetails = entity.getDefault_currency_details();
        if (currencyDetails.getConversion_rate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, currencyDetails.getConversion_rate());
        }
        final String currencyJson;
        // The Currency object nested inside the currency details is stored whole as JSON in
        // def_currency_currency.
        currencyJson = converters.currencyToJson(currencyDetails.getCurrency());
        if (currencyJson == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, currencyJson);
        }
        // Example: a currency_id of 12 binds 12 at position 35. A null currency_id binds NULL, and
        // getAll's isNull check turns it back into a null Integer rather than 0.
        if (currencyDetails.getCurrency_id() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, currencyDetails.getCurrency_id());
        }
        if (currencyDetails.getMarkup() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, currencyDetails.getMarkup());
        }
        if (currencyDetails.getMarkup_type() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, currencyDetails.getMarkup_type());
        }
        if (currencyDetails.getSite_id() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, currencyDetails.getSite_id());
        }
      }
    };
    // Deletion adapter that binds only the id. Deleting a Site with id 4 removes the row with id 4
    // whatever its other fields hold; if no row has that id, zero rows are affected.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Site>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `sites_info` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Site entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter that binds the same 38 values as the insert in the same order, plus one more
    // for the WHERE clause: 39 placeholders in all.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Site>(database) {
      @Override
      protected String createQuery() {
        // When no row has the given id, this updates nothing. Because the SET id and the WHERE id
        // both come from entity.getId(), a matched row keeps its id.
        return "UPDATE OR ABORT `sites_info` SET `id` = ?,`category_id` = ?,`context` = ?,`created_at` = ?,`default_country_id` = ?,`deleted_at` = ?,`domain` = ?,`favicon` = ?,`lang` = ?,`lang_count` = ?,`lang_id` = ?,`name` = ?,`supported_currencies` = ?,`tenant_id` = ?,`theme_id` = ?,`under_maintenance` = ?,`updated_at` = ?,`site_props` = ?,`def_country_call_prefix` = ?,`def_country_contains_states` = ?,`def_country_created_at` = ?,`def_country_currency_id` = ?,`def_country_deleted_at` = ?,`def_country_display_tax_label` = ?,`def_country_id` = ?,`def_country_iso_code` = ?,`def_country_lang` = ?,`def_country_need_identification_number` = ?,`def_country_need_zip_code` = ?,`def_country_updated_at` = ?,`def_country_zip_code_format` = ?,`def_country_zone_id` = ?,`def_currency_conversion_rate` = ?,`def_currency_currency` = ?,`def_currency_currency_id` = ?,`def_currency_markup` = ?,`def_currency_markup_type` = ?,`def_currency_site_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Site entity) {
        // Positions 1 to 38 mirror the insert adapter's bind exactly. Any column change must be
        // made in both adapters and in getAll's mapping.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategory_id());
        if (entity.getContext() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContext());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreated_at());
        }
        statement.bindLong(5, entity.getDefault_country_id());
        if (entity.getDeleted_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeleted_at());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDomain());
        }
        if (entity.getFavicon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFavicon());
        }
        final String langJson;
        langJson = converters.langListToJson(entity.getLang());
        if (langJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, langJson);
        }
        statement.bindLong(10, entity.getLang_count());
        statement.bindLong(11, entity.getLang_id());
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getName());
        }
        final String supportedCurrenciesJson;
        supportedCurrenciesJson = converters.supportedCurrencyListToJson(entity.getSupported_currencies());
        if (supportedCurrenciesJson == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, supportedCurrenciesJson);
        }
        statement.bindLong(14, entity.getTenant_id());
        statement.bindLong(15, entity.getTheme_id());
        statement.bindLong(16, entity.getUnder_maintenance());
        if (entity.getUpdated_at() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUpdated_at());
        }
        final String sitePropsJson;
        sitePropsJson = converters.sitePropListToJson(entity.getSite_props());
        if (sitePropsJson == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, sitePropsJson);
        }
        // The default country details must be non-null here too, since their getters are called
        // without a check.
        final DefaultCountryDetails countryDetails = entity.getDefault_country_details();
        statement.bindLong(19, countryDetails.getCall_prefix());
        statement.bindLong(20, countryDetails.getContains_states());
        if (countryDetails.getCreated_at() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, countryDetails.getCreated_at());
        }
        statement.bindLong(22, countryDetails.getCurrency_id());
        if (countryDetails.getDeleted_at() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, countryDetails.getDeleted_at());
        }
        statement.bindLong(24, countryDetails.getDisplay_tax_label());
        statement.bindLong(25, countryDetails.getId());
        if (countryDetails.getIso_code() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, countryDetails.getIso_code());
        }
        final String countryLangJson;
        countryLangJson = converters.langOneListToJson(countryDetails.getLang());
        if (countryLangJson == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, countryLangJson);
        }
        statement.bindLong(28, countryDetails.getNeed_identification_number());
        statement.bindLong(29, countryDetails.getNeed_zip_code());
        if (countryDetails.getUpdated_at() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, countryDetails.getUpdated_at());
        }
        if (countryDetails.getZip_code_format() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, countryDetails.getZip_code_format());
        }
        statement.bindLong(32, countryDetails.getZone_id());
        // The currency details fill 33 to 38 with the same null handling as the insert bind.
        final DefaultCurrencyDetails currencyDetails = entity.getDefault_currency_details();
        if (currencyDetails.getConversion_rate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, currencyDetails.getConversion_rate());
        }
        final String currencyJson;
        currencyJson = converters.currencyToJson(currencyDetails.getCurrency());
        if (currencyJson == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, currencyJson);
        }
        if (currencyDetails.getCurrency_id() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, currencyDetails.getCurrency_id());
        }
        if (currencyDetails.getMarkup() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, currencyDetails.getMarkup());
        }
        if (currencyDetails.getMarkup_type() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, currencyDetails.getMarkup_type());
        }
        if (currencyDetails.getSite_id() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, currencyDetails.getSite_id());
        }
        // Binds the id again for the WHERE clause
        statement.bindLong(39, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sites_info WHERE id= ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from sites_info";
        return _query;
      }
    };
  }

  /**
   * Reports no extra converter classes. JSON conversion here is done by calling the converters
   * field directly inside bind and getAll.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes every row in one transaction. The statement is acquired before the transaction and
   * released in the outer finally, so it is returned to the shared pool even if the delete or the
   * commit throws.
   */
  @Override
  public void clear() {
    // Throws if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returned normally.
        database.setTransactionSuccessful();
      } finally {
        // Commits when marked successful and otherwise rolls back the delete. It runs on every
        // path out of the inner try.
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns a Maybe that runs SELECT * each time it is subscribed, not when getAll is called. It
   * emits the full list, which is empty rather than absent when the table has no rows. A failure
   * while reading or converting a row reaches the subscriber as an error.
   */
  @Override
  public Maybe<List<Site>> getAll() {
    // Query with zero bind arguments, acquired once per getAll call and shared by every
    // subscription of the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from sites_info", 0);
    // fromCallable defers the work until subscription. It runs on the subscribing thread, because
    // no scheduler is applied here.
    return Maybe.fromCallable(new Callable<List<Site>>() {
      @Override
      public List<Site> call() throws Exception {
        // Opens a cursor over the whole table for this run. The finally below closes it whether
        // mapping finishes or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so mapping does not
          // depend on the table's column order. A missing column throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDefaultCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_country_id");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "favicon");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfLangCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_count");
          final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSupportedCurrencies = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_currencies");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfUnderMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "under_maintenance");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfSiteProps = CursorUtil.getColumnIndexOrThrow(_cursor, "site_props");
          final int _cursorIndexOfCallPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_call_prefix");
          final int _cursorIndexOfContainsStates = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_contains_states");
          // A _1 suffix marks an index whose field name repeats one already indexed.
          // def_country_created_at here pairs with the site's created_at, and later
          // def_currency_currency_id pairs with def_country_currency_id.
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_created_at");
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_currency_id");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_deleted_at");
          final int _cursorIndexOfDisplayTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_display_tax_label");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_id");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_iso_code");
          final int _cursorIndexOfLang_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_lang");
          final int _cursorIndexOfNeedIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_need_identification_number");
          final int _cursorIndexOfNeedZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_need_zip_code");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_updated_at");
          final int _cursorIndexOfZipCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_zip_code_format");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "def_country_zone_id");
          final int _cursorIndexOfConversionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_conversion_rate");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_currency");
          final int _cursorIndexOfCurrencyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_currency_id");
          final int _cursorIndexOfMarkup = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_markup");
          final int _cursorIndexOfMarkupType = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_markup_type");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "def_currency_site_id");
          // Sized to the cursor's row count so the list does not grow while it fills.
          final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
          // Each row builds the country details first, then the currency details, then the Site
          // itself. Both nested objects are attached to the Site at the end.
          while (_cursor.moveToNext()) {
            final Site _item;
            final int _tmpId;
            // id is read first because Site is constructed with it, but the Site is only created
            // after both nested objects are built.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final DefaultCountryDetails _tmpDefault_country_details;
            final int _tmpCall_prefix;
            _tmpCall_prefix = _cursor.getInt(_cursorIndexOfCallPrefix);
            // Country details are created with the call prefix passed to the constructor. Every
            // other country field is set afterwards.
            _tmpDefault_country_details = new DefaultCountryDetails(_tmpCall_prefix);
            final int _tmpContains_states;
            _tmpContains_states = _cursor.getInt(_cursorIndexOfContainsStates);
            _tmpDefault_country_details.setContains_states(_tmpContains_states);
            final String _tmpCreated_at;
            // The _tmp names run opposite to the index names. _tmpCreated_at holds the country
            // value read through the _1 index, while _tmpCreated_at_1 later holds the site value.
            if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt_1);
            }
            _tmpDefault_country_details.setCreated_at(_tmpCreated_at);
            final int _tmpCurrency_id;
            _tmpCurrency_id = _cursor.getInt(_cursorIndexOfCurrencyId);
            _tmpDefault_country_details.setCurrency_id(_tmpCurrency_id);
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt_1);
            }
            _tmpDefault_country_details.setDeleted_at(_tmpDeleted_at);
            final int _tmpDisplay_tax_label;
            _tmpDisplay_tax_label = _cursor.getInt(_cursorIndexOfDisplayTaxLabel);
            _tmpDefault_country_details.setDisplay_tax_label(_tmpDisplay_tax_label);
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            _tmpDefault_country_details.setId(_tmpId_1);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            _tmpDefault_country_details.setIso_code(_tmpIso_code);
            final String countryLangJson;
            // A NULL def_country_lang column is passed as null to langOneListFromJson. The
            // country's lang then becomes whatever that converter returns for null.
            if (_cursor.isNull(_cursorIndexOfLang_1)) {
              countryLangJson = null;
            } else {
              countryLangJson = _cursor.getString(_cursorIndexOfLang_1);
            }
            _tmpDefault_country_details.setLang(converters.langOneListFromJson(countryLangJson));
            final int _tmpNeed_identification_number;
            _tmpNeed_identification_number = _cursor.getInt(_cursorIndexOfNeedIdentificationNumber);
            _tmpDefault_country_details.setNeed_identification_number(_tmpNeed_identification_number);
            final int _tmpNeed_zip_code;
            _tmpNeed_zip_code = _cursor.getInt(_cursorIndexOfNeedZipCode);
            _tmpDefault_country_details.setNeed_zip_code(_tmpNeed_zip_code);
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt_1);
            }
            _tmpDefault_country_details.setUpdated_at(_tmpUpdated_at);
            final String _tmpZip_code_format;
            if (_cursor.isNull(_cursorIndexOfZipCodeFormat)) {
              _tmpZip_code_format = null;
            } else {
              _tmpZip_code_format = _cursor.getString(_cursorIndexOfZipCodeFormat);
            }
            _tmpDefault_country_details.setZip_code_format(_tmpZip_code_format);
            final int _tmpZone_id;
            _tmpZone_id = _cursor.getInt(_cursorIndexOfZoneId);
            _tmpDefault_country_details.setZone_id(_tmpZone_id);
            final DefaultCurrencyDetails _tmpDefault_currency_details;
            final String _tmpConversion_rate;
            if (_cursor.isNull(_cursorIndexOfConversionRate)) {
              _tmpConversion_rate = null;
            } else {
              _tmpConversion_rate = _cursor.getString(_cursorIndexOfConversionRate);
            }
            final Currency _tmpCurrency;
            final String currencyJson;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              currencyJson = null;
            } else {
              currencyJson = _cursor.getString(_cursorIndexOfCurrency);
            }
            _tmpCurrency = converters.currencyFromJson(currencyJson);
            // The currency id, markup and site id are read only after an isNull check, so a NULL
            // column yields null. The int columns above are read with getInt and no such check.
            final Integer _tmpCurrency_id_1;
            if (_cursor.isNull(_cursorIndexOfCurrencyId_1)) {
              _tmpCurrency_id_1 = null;
            } else {
              _tmpCurrency_id_1 = _cursor.getInt(_cursorIndexOfCurrencyId_1);
            }
            final Integer _tmpMarkup;
            if (_cursor.isNull(_cursorIndexOfMarkup)) {
              _tmpMarkup = null;
            } else {
              _tmpMarkup = _cursor.getInt(_cursorIndexOfMarkup);
            }
            final String _tmpMarkup_type;
            if (_cursor.isNull(_cursorIndexOfMarkupType)) {
              _tmpMarkup_type = null;
            } else {
              _tmpMarkup_type = _cursor.getString(_cursorIndexOfMarkupType);
            }
            final Integer _tmpSite_id;
            if (_cursor.isNull(_cursorIndexOfSiteId)) {
              _tmpSite_id = null;
            } else {
              _tmpSite_id = _cursor.getInt(_cursorIndexOfSiteId);
            }
            // Currency details are built in one constructor call, with arguments in this order:
            // conversion rate, currency, currency id, markup, markup type, site id. Swapping two
            // of the Integer arguments would still compile but put the values in the wrong fields.
            _tmpDefault_currency_details = new DefaultCurrencyDetails(_tmpConversion_rate,_tmpCurrency,_tmpCurrency_id_1,_tmpMarkup,_tmpMarkup_type,_tmpSite_id);
            // Site is created with its id and then filled through setters from the site-level
            // columns.
            _item = new Site(_tmpId);
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpContext;
            if (_cursor.isNull(_cursorIndexOfContext)) {
              _tmpContext = null;
            } else {
              _tmpContext = _cursor.getString(_cursorIndexOfContext);
            }
            _item.setContext(_tmpContext);
            // _tmpCreated_at_1 is the site's own created_at, read through the unsuffixed index.
            final String _tmpCreated_at_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at_1 = null;
            } else {
              _tmpCreated_at_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreated_at(_tmpCreated_at_1);
            final int _tmpDefault_country_id;
            _tmpDefault_country_id = _cursor.getInt(_cursorIndexOfDefaultCountryId);
            _item.setDefault_country_id(_tmpDefault_country_id);
            final String _tmpDeleted_at_1;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at_1 = null;
            } else {
              _tmpDeleted_at_1 = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setDeleted_at(_tmpDeleted_at_1);
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            _item.setDomain(_tmpDomain);
            final String _tmpFavicon;
            if (_cursor.isNull(_cursorIndexOfFavicon)) {
              _tmpFavicon = null;
            } else {
              _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
            }
            _item.setFavicon(_tmpFavicon);
            final String langJson;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              langJson = null;
            } else {
              langJson = _cursor.getString(_cursorIndexOfLang);
            }
            // Site-level lang is decoded with langListFromJson, the partner of langListToJson in
            // bind.
            _item.setLang(converters.langListFromJson(langJson));
            final int _tmpLang_count;
            _tmpLang_count = _cursor.getInt(_cursorIndexOfLangCount);
            _item.setLang_count(_tmpLang_count);
            final int _tmpLang_id;
            _tmpLang_id = _cursor.getInt(_cursorIndexOfLangId);
            _item.setLang_id(_tmpLang_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String supportedCurrenciesJson;
            if (_cursor.isNull(_cursorIndexOfSupportedCurrencies)) {
              supportedCurrenciesJson = null;
            } else {
              supportedCurrenciesJson = _cursor.getString(_cursorIndexOfSupportedCurrencies);
            }
            _item.setSupported_currencies(converters.supportedCurrencyListFromJson(supportedCurrenciesJson));
            final int _tmpTenant_id;
            _tmpTenant_id = _cursor.getInt(_cursorIndexOfTenantId);
            _item.setTenant_id(_tmpTenant_id);
            final int _tmpTheme_id;
            _tmpTheme_id = _cursor.getInt(_cursorIndexOfThemeId);
            _item.setTheme_id(_tmpTheme_id);
            final int _tmpUnder_maintenance;
            _tmpUnder_maintenance = _cursor.getInt(_cursorIndexOfUnderMaintenance);
            _item.setUnder_maintenance(_tmpUnder_maintenance);
            final String _tmpUpdated_at_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at_1 = null;
            } else {
              _tmpUpdated_at_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdated_at(_tmpUpdated_at_1);
            final String sitePropsJson;
            if (_cursor.isNull(_cursorIndexOfSiteProps)) {
              sitePropsJson = null;
            } else {
              sitePropsJson = _cursor.getString(_cursorIndexOfSiteProps);
            }
            _item.setSite_props(converters.sitePropListFromJson(sitePropsJson));
            // Nested objects are attached last, after all scalar setters. Each row gets its own
            // new DefaultCountryDetails and DefaultCurrencyDetails instances.
            _item.setDefault_country_details(_tmpDefault_country_details);
            _item.setDefault_currency_details(_tmpDefault_currency_details);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on both normal return and exception. The result list
          // stays valid after the cursor is closed.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes the given sites as one batch. An empty list runs no inserts and commits an empty
   * transaction.
   */
  @Override
  public void saveAll(List<Site> sites) {
    // This follows the same bracket as clear. setTransactionSuccessful() is reached only if
    // insert() returns without throwing, and endTransaction() runs on every path. Because inserts use INSERT OR REPLACE, saving a site whose key
    // already exists overwrites the whole row, including all flattened country and currency
    // columns.
    database.assertNotSuspendingTransaction();
    // The transaction starts before any insert. A failure on, say, the third of five sites
    // therefore rolls back the first two as well.
    database.beginTransaction();
    try {
      // insert goes through the list in order, one statement per Site. If two entries conflict on
      // a unique key, the later row is the one kept. Example: with a unique id, sites with id 3
      // named A then B leave one row named B.
      insertAdapter.insert(sites);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
