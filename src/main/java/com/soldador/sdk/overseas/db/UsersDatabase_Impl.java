/*
 * Supplies Room's runtime pieces for the account database: an open helper that creates the single
 * `user` table, records the schema identity hash and checks after a migration that the table has
 * the expected shape; an invalidation tracker on `user`; a wipe of all rows; and a lazily created
 * DAO. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite helper factory from the
 * configuration. On open, the delegate stores the database and starts invalidation tracking before
 * any builder callbacks run.
 */
package com.soldador.sdk.overseas.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of UsersDatabase (schema version 1, one table `user` matching User and
 * UserDao_Impl). Room.databaseBuilder loads it by the name UsersDatabase + "_Impl".
 */
@SuppressWarnings("unchecked")
public class UsersDatabase_Impl extends UsersDatabase {
  /**
   * Volatile so that the double-checked creation in userDao() hands other threads a fully built
   * DAO.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1, and the two hash strings are the identity and legacy hashes
    // that RoomOpenHelper compares with the row in room_master_table when it opens the database.
    // Changing the table without changing the version and the hash makes Room treat the stored
    // schema as a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's type and NOT NULL flag must equal what validateMigration expects, or a
        // migrated database fails that check. Boolean flags and times are INTEGER NOT NULL, and
        // _id is the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `email` TEXT, `password` TEXT, `userid` TEXT, `access_token` TEXT, `token_type` TEXT, `refresh_token` TEXT, `expires_in` INTEGER NOT NULL, `user_source` TEXT, `need_upgrade` INTEGER NOT NULL, `mobilebound` INTEGER NOT NULL, `realname_authenticated` INTEGER NOT NULL, `facebook_id` TEXT, `email_verified` INTEGER NOT NULL, `login_time` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single hash row, so running this again
        // replaces the row instead of adding one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a406a8c252044d18b7185421505738a3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `user` is dropped; room_master_table stays and is rewritten by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no RoomDatabase.Callback was added to the builder, hence the
        // check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and the callbacks run, so that both
        // work on the database just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity is 17, one per column. Each Column takes the name, the type, notNull, and
        // the primary-key position, which is 1 for _id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(17);
        _columnsUser.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0));
        _columnsUser.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0));
        _columnsUser.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0));
        _columnsUser.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0));
        _columnsUser.put("user_source", new TableInfo.Column("user_source", "TEXT", false, 0));
        _columnsUser.put("need_upgrade", new TableInfo.Column("need_upgrade", "INTEGER", true, 0));
        _columnsUser.put("mobilebound", new TableInfo.Column("mobilebound", "INTEGER", true, 0));
        _columnsUser.put("realname_authenticated", new TableInfo.Column("realname_authenticated", "INTEGER", true, 0));
        _columnsUser.put("facebook_id", new TableInfo.Column("facebook_id", "TEXT", false, 0));
        _columnsUser.put("email_verified", new TableInfo.Column("email_verified", "INTEGER", true, 0));
        _columnsUser.put("login_time", new TableInfo.Column("login_time", "INTEGER", true, 0));
        _columnsUser.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read reads the live schema of `user`. Any difference, for example a migration
        // that leaves expires_in nullable, fails equals and throws, so the database does not open.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.soldador.sdk.overseas.db.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
      }
    }, "a406a8c252044d18b7185421505738a3", "a406a8c252044d18b7185421505738a3");
    // The database file name and the callback above go to whichever helper factory the builder
    // configured.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `user` is watched, so observable queries on it are re-run after writes to it.
    return new InvalidationTracker(this, "user");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves WAL content into the main file. VACUUM
      // then reclaims the freed pages. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path without the lock; once set, the field never changes.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
