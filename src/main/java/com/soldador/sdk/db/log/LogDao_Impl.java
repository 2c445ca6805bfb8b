/*
 * Stores and reads Log rows in the SQLite table `log` through Room. The constructor builds two
 * reusable statement adapters over the shared RoomDatabase: one writes all 42 columns of a row,
 * the other deletes a row by `_id`. Every public method opens a transaction on that database, runs
 * its statement or query, marks the transaction successful only after the work has finished, and
 * ends it in a finally block, so a write that throws rolls back its whole batch. The two reads
 * turn each cursor row into a new Log, looking up column positions by name once per query.
 */
package com.soldador.sdk.db.log;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's concrete LogDao; besides the final fields set in the constructor it keeps no state of its
 * own, and each method call opens and closes its own transaction.
 */
public final class LogDao_Impl implements LogDao {
    /**
     * Database that every method runs against; each method pairs a beginTransaction with an
     * endTransaction in a finally block.
     */
    private final RoomDatabase __db;

    /**
     * Reused insert statement for Log rows; createQuery supplies its SQL once and bind fills it
     * for each entity before it runs.
     */
    private final EntityInsertionAdapter<Log> __insertionAdapterOfLog;

    /**
     * Reused delete statement keyed only on `_id`; no other field of the Log passed in affects
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<Log> __deletionAdapterOfLog;

    /**
     * Builds both adapters against the given database so later calls only bind values; the SQL
     * text is fixed here and must list the columns in the same order that bind fills the
     * placeholders.
     */
    public LogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLog = new EntityInsertionAdapter<Log>(__db) {
            // INSERT OR ABORT makes a constraint failure, such as a second row with an existing
            // non-zero `_id`, throw instead of replacing the row; inside insertData that exception
            // also undoes the earlier rows of the same batch.
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the row id when _id is 0
                return "INSERT OR ABORT INTO `log`(`_id`,`localTime`,`deviceId`,`imei`,`oaid`,`gameId`,`channel`,`channelId`,`gameVersion`,`sdkVersion`,`userId`,`userName`,`userSource`,`baseUrl`,`logUrl`,`packageName`,`appName`,`versionCode`,`versionName`,`androidVersion`,`androidSDKVersion`,`netOperatorName`,`netTypeName`,`androidId`,`screenSize`,`display`,`product`,`manufacturer`,`brand`,`model`,`device`,`ssid`,`timeZone`,`currentLanguage`,`cupAbi`,`cupName`,`macAddr`,`clientToken`,`userToken`,`ttg`,`eventName`,`additional`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 42 placeholders in column order: slot 1 is `_id`, slot 2 is `localTime`,
            // and slots 3 to 42 are the string fields from `deviceId` to `additional`. A new
            // column has to be added both to the SQL list and here, at the same position.
            @Override
            public void bind(SupportSQLiteStatement stmt, Log value) {
                // `_id` is bound as a number even when it is 0; the nullif in the SQL turns 0 into
                // NULL, so a new Log with `_id` 0 gets an id chosen by SQLite, while a Log with
                // `_id` 7 is stored as 7.
                stmt.bindLong(1, value._id);
                // `localTime` is a primitive long and so has no null branch.
                stmt.bindLong(2, value.localTime);
                // Each string field follows the same pattern: a null value is written as SQL NULL
                // rather than passed to bindString, so a missing detail is stored as NULL and read
                // back as null by the queries below.
                if (value.deviceId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.deviceId);
                }
                if (value.imei == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imei);
                }
                if (value.oaid == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.oaid);
                }
                if (value.gameId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.gameId);
                }
                if (value.channel == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.channel);
                }
                if (value.channelId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.channelId);
                }
                if (value.gameVersion == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.gameVersion);
                }
                if (value.sdkVersion == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.sdkVersion);
                }
                if (value.userId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.userId);
                }
                if (value.userName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.userName);
                }
                if (value.userSource == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.userSource);
                }
                if (value.baseUrl == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.baseUrl);
                }
                if (value.logUrl == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.logUrl);
                }
                if (value.packageName == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.packageName);
                }
                if (value.appName == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.appName);
                }
                if (value.versionCode == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.versionCode);
                }
                if (value.versionName == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.versionName);
                }
                if (value.androidVersion == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.androidVersion);
                }
                if (value.androidSDKVersion == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.androidSDKVersion);
                }
                if (value.netOperatorName == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.netOperatorName);
                }
                if (value.netTypeName == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.netTypeName);
                }
                if (value.androidId == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.androidId);
                }
                if (value.screenSize == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.screenSize);
                }
                if (value.display == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.display);
                }
                if (value.product == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.product);
                }
                if (value.manufacturer == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.manufacturer);
                }
                if (value.brand == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.brand);
                }
                if (value.model == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.model);
                }
                if (value.device == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.device);
                }
                if (value.ssid == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.ssid);
                }
                if (value.timeZone == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.timeZone);
                }
                if (value.currentLanguage == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.currentLanguage);
                }
                if (value.cupAbi == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.cupAbi);
                }
                if (value.cupName == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.cupName);
                }
                if (value.macAddr == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.macAddr);
                }
                if (value.clientToken == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.clientToken);
                }
                if (value.userToken == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.userToken);
                }
                if (value.ttg == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.ttg);
                }
                if (value.eventName == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.eventName);
                }
                // Slot 42 is the last placeholder in the SQL; binding any higher index would
                // throw.
                if (value.additional == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.additional);
                }
            }
        };
        // Deletes by primary key; a Log whose `_id` matches no row removes nothing and raises no
        // error.
        this.__deletionAdapterOfLog = new EntityDeletionOrUpdateAdapter<Log>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `log` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Log value) {
                // Only `_id` is bound, so a Log returned by getFirstData or getDataLimit, which
                // carries its stored id, can be passed straight back to deleteData.
                stmt.bindLong(1, value._id);
            }
        };
    }

    /**
     * Inserts every given Log in one transaction, so either all rows are written or, if any insert
     * throws, none are. With no arguments the transaction opens and commits with nothing written.
     */
    @Override
    public void insertData(final Log... data) {
        __db.beginTransaction();
        try {
            // The adapter loops over the array in order, binding and running its shared statement
            // once for each element.
            __insertionAdapterOfLog.insert(data);
            // Reached only when every insert has succeeded; skipping this call is what makes
            // endTransaction roll the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception, so the method never returns with its transaction
            // still open.
            __db.endTransaction();
        }
    }

    /**
     * Deletes each given Log by `_id` inside one transaction, so a failure part way through leaves
     * every row in place.
     */
    @Override
    public void deleteData(final Log... data) {
        __db.beginTransaction();
        try {
            // handleMultiple returns the number of rows removed, and this method discards it, so a
            // caller cannot tell whether any id matched.
            __deletionAdapterOfLog.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns one stored row mapped to a Log, or null when the table is empty.
     */
    @Override
    public Log getFirstData() {
        // There is no ORDER BY, so SQL does not fix which row comes back as the first one.
        final String _sql = "SELECT * FROM log LIMIT 1";
        // The pooled query takes no arguments; it is handed back by release in the inner finally
        // and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The read runs inside a transaction like the writes; because it changes nothing,
        // committing or rolling back affects no data.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                // Column positions are looked up by name once; getColumnIndexOrThrow throws if the
                // table lacks a column, so the Log fields and the table schema must stay in step.
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                final int _cursorIndexOfLocalTime = _cursor.getColumnIndexOrThrow("localTime");
                final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
                final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
                final int _cursorIndexOfOaid = _cursor.getColumnIndexOrThrow("oaid");
                final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
                final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
                final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
                final int _cursorIndexOfGameVersion = _cursor.getColumnIndexOrThrow("gameVersion");
                final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
                final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("userSource");
                final int _cursorIndexOfBaseUrl = _cursor.getColumnIndexOrThrow("baseUrl");
                final int _cursorIndexOfLogUrl = _cursor.getColumnIndexOrThrow("logUrl");
                final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
                final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
                final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("versionCode");
                final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
                final int _cursorIndexOfAndroidVersion = _cursor.getColumnIndexOrThrow("androidVersion");
                final int _cursorIndexOfAndroidSDKVersion = _cursor.getColumnIndexOrThrow("androidSDKVersion");
                final int _cursorIndexOfNetOperatorName = _cursor.getColumnIndexOrThrow("netOperatorName");
                final int _cursorIndexOfNetTypeName = _cursor.getColumnIndexOrThrow("netTypeName");
                final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("androidId");
                final int _cursorIndexOfScreenSize = _cursor.getColumnIndexOrThrow("screenSize");
                final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
                final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
                final int _cursorIndexOfManufacturer = _cursor.getColumnIndexOrThrow("manufacturer");
                final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
                final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
                final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
                final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
                final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                final int _cursorIndexOfCurrentLanguage = _cursor.getColumnIndexOrThrow("currentLanguage");
                final int _cursorIndexOfCupAbi = _cursor.getColumnIndexOrThrow("cupAbi");
                final int _cursorIndexOfCupName = _cursor.getColumnIndexOrThrow("cupName");
                final int _cursorIndexOfMacAddr = _cursor.getColumnIndexOrThrow("macAddr");
                final int _cursorIndexOfClientToken = _cursor.getColumnIndexOrThrow("clientToken");
                final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("userToken");
                final int _cursorIndexOfTtg = _cursor.getColumnIndexOrThrow("ttg");
                final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
                final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
                final Log _result;
                // moveToFirst returns false on an empty result, and that is the only path that
                // leads to a null return.
                if(_cursor.moveToFirst()) {
                    _result = new Log();
                    // `_id` is read as an int and `localTime` as a long; every other column is
                    // read with getString, which yields null for a stored NULL.
                    _result._id = _cursor.getInt(_cursorIndexOfId);
                    _result.localTime = _cursor.getLong(_cursorIndexOfLocalTime);
                    _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                    _result.imei = _cursor.getString(_cursorIndexOfImei);
                    _result.oaid = _cursor.getString(_cursorIndexOfOaid);
                    _result.gameId = _cursor.getString(_cursorIndexOfGameId);
                    _result.channel = _cursor.getString(_cursorIndexOfChannel);
                    _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
                    _result.gameVersion = _cursor.getString(_cursorIndexOfGameVersion);
                    _result.sdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
                    _result.userId = _cursor.getString(_cursorIndexOfUserId);
                    _result.userName = _cursor.getString(_cursorIndexOfUserName);
                    _result.userSource = _cursor.getString(_cursorIndexOfUserSource);
                    _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                    _result.logUrl = _cursor.getString(_cursorIndexOfLogUrl);
                    _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                    _result.appName = _cursor.getString(_cursorIndexOfAppName);
                    _result.versionCode = _cursor.getString(_cursorIndexOfVersionCode);
                    _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
                    _result.androidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
                    _result.androidSDKVersion = _cursor.getString(_cursorIndexOfAndroidSDKVersion);
                    _result.netOperatorName = _cursor.getString(_cursorIndexOfNetOperatorName);
                    _result.netTypeName = _cursor.getString(_cursorIndexOfNetTypeName);
                    _result.androidId = _cursor.getString(_cursorIndexOfAndroidId);
                    _result.screenSize = _cursor.getString(_cursorIndexOfScreenSize);
                    _result.display = _cursor.getString(_cursorIndexOfDisplay);
                    _result.product = _cursor.getString(_cursorIndexOfProduct);
                    _result.manufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                    _result.brand = _cursor.getString(_cursorIndexOfBrand);
                    _result.model = _cursor.getString(_cursorIndexOfModel);
                    _result.device = _cursor.getString(_cursorIndexOfDevice);
                    _result.ssid = _cursor.getString(_cursorIndexOfSsid);
                    _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                    _result.currentLanguage = _cursor.getString(_cursorIndexOfCurrentLanguage);
                    _result.cupAbi = _cursor.getString(_cursorIndexOfCupAbi);
                    _result.cupName = _cursor.getString(_cursorIndexOfCupName);
                    _result.macAddr = _cursor.getString(_cursorIndexOfMacAddr);
                    _result.clientToken = _cursor.getString(_cursorIndexOfClientToken);
                    _result.userToken = _cursor.getString(_cursorIndexOfUserToken);
                    _result.ttg = _cursor.getString(_cursorIndexOfTtg);
                    _result.eventName = _cursor.getString(_cursorIndexOfEventName);
                    _result.additional = _cursor.getString(_cursorIndexOfAdditional);
                } else {
                    _result = null;
                }
                // Marked successful only after mapping, so an exception while reading the row
                // skips this call.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the statement released before the outer finally ends
                // the transaction, on both the return path and the exception path.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns up to `limit` rows as Log objects, in the order SQLite yields them; an empty table
     * gives an empty list, never null.
     */
    @Override
    public List<Log> getDataLimit(int limit) {
        // The limit is a bound parameter, not text spliced into the SQL. SQLite treats a negative
        // limit as no bound, so -1 returns every row, while 0 returns an empty list.
        final String _sql = "SELECT * FROM log LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Index 1 is the single `?`, and the int widens to long for binding. For example, a limit
        // of 5 on a table of 3 rows yields a list of 3.
        _statement.bindLong(_argIndex, limit);
        // The transaction is opened before the query and ended in the outer finally, as in
        // getFirstData.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                // Indexes are resolved once per query and reused for every row in the loop below.
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
                final int _cursorIndexOfLocalTime = _cursor.getColumnIndexOrThrow("localTime");
                final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
                final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
                final int _cursorIndexOfOaid = _cursor.getColumnIndexOrThrow("oaid");
                final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
                final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
                final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
                final int _cursorIndexOfGameVersion = _cursor.getColumnIndexOrThrow("gameVersion");
                final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
                final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("userSource");
                final int _cursorIndexOfBaseUrl = _cursor.getColumnIndexOrThrow("baseUrl");
                final int _cursorIndexOfLogUrl = _cursor.getColumnIndexOrThrow("logUrl");
                final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
                final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
                final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("versionCode");
                final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
                final int _cursorIndexOfAndroidVersion = _cursor.getColumnIndexOrThrow("androidVersion");
                final int _cursorIndexOfAndroidSDKVersion = _cursor.getColumnIndexOrThrow("androidSDKVersion");
                final int _cursorIndexOfNetOperatorName = _cursor.getColumnIndexOrThrow("netOperatorName");
                final int _cursorIndexOfNetTypeName = _cursor.getColumnIndexOrThrow("netTypeName");
                final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("androidId");
                final int _cursorIndexOfScreenSize = _cursor.getColumnIndexOrThrow("screenSize");
                final int _cursorIndexOfDisplay = _cursor.getColumnIndexOrThrow("display");
                final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
                final int _cursorIndexOfManufacturer = _cursor.getColumnIndexOrThrow("manufacturer");
                final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
                final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
                final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
                final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
                final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                final int _cursorIndexOfCurrentLanguage = _cursor.getColumnIndexOrThrow("currentLanguage");
                final int _cursorIndexOfCupAbi = _cursor.getColumnIndexOrThrow("cupAbi");
                final int _cursorIndexOfCupName = _cursor.getColumnIndexOrThrow("cupName");
                final int _cursorIndexOfMacAddr = _cursor.getColumnIndexOrThrow("macAddr");
                final int _cursorIndexOfClientToken = _cursor.getColumnIndexOrThrow("clientToken");
                final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("userToken");
                final int _cursorIndexOfTtg = _cursor.getColumnIndexOrThrow("ttg");
                final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
                final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
                // Sized from the row count so the list does not need to grow; with a limit of 5
                // and 3 rows, the capacity is 3.
                final List<Log> _result = new ArrayList<Log>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits every row,
                // including the first, and ends when it returns false.
                while(_cursor.moveToNext()) {
                    final Log _item;
                    // A fresh Log is created for each row, and each field is copied from the
                    // current row using the indexes found above.
                    _item = new Log();
                    _item._id = _cursor.getInt(_cursorIndexOfId);
                    _item.localTime = _cursor.getLong(_cursorIndexOfLocalTime);
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                    _item.imei = _cursor.getString(_cursorIndexOfImei);
                    _item.oaid = _cursor.getString(_cursorIndexOfOaid);
                    _item.gameId = _cursor.getString(_cursorIndexOfGameId);
                    _item.channel = _cursor.getString(_cursorIndexOfChannel);
                    _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
                    _item.gameVersion = _cursor.getString(_cursorIndexOfGameVersion);
                    _item.sdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                    _item.userName = _cursor.getString(_cursorIndexOfUserName);
                    _item.userSource = _cursor.getString(_cursorIndexOfUserSource);
                    _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                    _item.logUrl = _cursor.getString(_cursorIndexOfLogUrl);
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                    _item.appName = _cursor.getString(_cursorIndexOfAppName);
                    _item.versionCode = _cursor.getString(_cursorIndexOfVersionCode);
                    _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
                    _item.androidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
                    _item.androidSDKVersion = _cursor.getString(_cursorIndexOfAndroidSDKVersion);
                    _item.netOperatorName = _cursor.getString(_cursorIndexOfNetOperatorName);
                    _item.netTypeName = _cursor.getString(_cursorIndexOfNetTypeName);
                    _item.androidId = _cursor.getString(_cursorIndexOfAndroidId);
                    _item.screenSize = _cursor.getString(_cursorIndexOfScreenSize);
                    _item.display = _cursor.getString(_cursorIndexOfDisplay);
                    _item.product = _cursor.getString(_cursorIndexOfProduct);
                    _item.manufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                    _item.brand = _cursor.getString(_cursorIndexOfBrand);
                    _item.model = _cursor.getString(_cursorIndexOfModel);
                    _item.device = _cursor.getString(_cursorIndexOfDevice);
                    _item.ssid = _cursor.getString(_cursorIndexOfSsid);
                    _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                    _item.currentLanguage = _cursor.getString(_cursorIndexOfCurrentLanguage);
                    _item.cupAbi = _cursor.getString(_cursorIndexOfCupAbi);
                    _item.cupName = _cursor.getString(_cursorIndexOfCupName);
                    _item.macAddr = _cursor.getString(_cursorIndexOfMacAddr);
                    _item.clientToken = _cursor.getString(_cursorIndexOfClientToken);
                    _item.userToken = _cursor.getString(_cursorIndexOfUserToken);
                    _item.ttg = _cursor.getString(_cursorIndexOfTtg);
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                    _item.additional = _cursor.getString(_cursorIndexOfAdditional);
                    // Rows are appended in cursor order.
                    _result.add(_item);
                }
                // Reached only after every row has been mapped; an exception in the loop ends the
                // transaction without this call.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and the pooled statement are freed before the transaction ends,
                // whether the method returns or throws.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }
}
