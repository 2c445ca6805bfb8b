/*
 * Maps `User` objects to and from rows of the SQLite `user` table through Room. Writes (insert,
 * update, delete, delete by `userid`) run at once inside a transaction on the shared database,
 * using statement holders that the constructor builds once and every call reuses. Reads bind their
 * arguments when the method is called but only query when the returned RxJava `Single` is
 * subscribed. They turn each cursor row into a `User` by finding columns by name. Single-row reads
 * signal `EmptyResultSetException` when nothing matches, and each read hands its pooled query back
 * to Room from `finalize` when the callable is garbage collected.
 */
package com.soldador.sdk.overseas.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so calls on them are unchecked; the warning is
 * silenced for the whole class rather than per call.
 */
@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * Database every operation in this class runs against; each write begins and ends its
   * transaction on it, and each read opens its cursor through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement holder for `User`, built once in the constructor and reused by every `insert`
   * call; its bind order must match the column list in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Delete statement holder that finds rows by `_id` alone, used by `delete`.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  /**
   * Update statement holder that rewrites every column of the row whose `_id` matches, used by
   * `update`.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  /**
   * Shared delete statement keyed on the `userid` column, handed out and taken back around each
   * `deleteUserById` call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  /**
   * Only builds the four write statement holders; no SQL runs here. Each holder gets its SQL from
   * `createQuery` when a statement is first acquired, so an error in that SQL shows up on first
   * use, not at construction.
   */
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds one `User` into the 17 placeholders of the insert SQL. Placeholder n is always the
    // n-th column in the column list, so reordering fields here or there without the other puts
    // values into the wrong columns.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        // `_id` goes in as a number, and the SQL wraps it in nullif(?, 0); a `User` whose id is 0
        // is therefore written with NULL for `_id` instead of a literal 0.
        stmt.bindLong(1, value.get_id());
        // Nullable text fields get an explicit NULL because `bindString` is not meant to take
        // null. Each string field below follows the same null-or-string pattern.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserid());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccess_token());
        }
        if (value.getToken_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken_type());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefresh_token());
        }
        // `expires_in` is read as a primitive, so it has no null branch and is bound directly as a
        // long.
        stmt.bindLong(9, value.getExpires_in());
        if (value.getUser_source() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser_source());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the reads below turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isNeed_upgrade() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMobilebound() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRealname_authenticated() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getFacebook_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFacebook_id());
        }
        final int _tmp_3;
        _tmp_3 = value.isEmail_verified() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // Both times are bound as longs. `login_time` sets the order for
        // `queryAllUserByLoginTimeDESC` and `time` decides which row `getLastUser` returns.
        stmt.bindLong(16, value.getLogin_time());
        stmt.bindLong(17, value.getTime());
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict (for example an `_id` that already exists) stops
        // the statement with an exception. Since `insert` wraps its batch in one transaction, an
        // earlier row of that batch is rolled back too.
        return "INSERT OR ABORT INTO `user`(`_id`,`username`,`email`,`password`,`userid`,`access_token`,`token_type`,`refresh_token`,`expires_in`,`user_source`,`need_upgrade`,`mobilebound`,`realname_authenticated`,`facebook_id`,`email_verified`,`login_time`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion binds only `_id`; every other field of the passed `User` is ignored, so a stale
    // object still deletes the row that currently has that id.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        stmt.bindLong(1, value.get_id());
      }

      @Override
      public String createQuery() {
        // If no row has the given id, the statement changes nothing and raises no error.
        return "DELETE FROM `user` WHERE `_id` = ?";
      }
    };
    // Binds 18 placeholders: 1 to 17 carry the new column values in the same order as the insert,
    // and 18 is the `_id` used in the WHERE clause.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final User value) {
        // Unlike the insert, `_id` is bound here without nullif, so an id of 0 is written as 0.
        stmt.bindLong(1, value.get_id());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserid());
        }
        if (value.getAccess_token() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccess_token());
        }
        if (value.getToken_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken_type());
        }
        if (value.getRefresh_token() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefresh_token());
        }
        stmt.bindLong(9, value.getExpires_in());
        if (value.getUser_source() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser_source());
        }
        final int _tmp;
        _tmp = value.isNeed_upgrade() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMobilebound() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRealname_authenticated() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getFacebook_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFacebook_id());
        }
        final int _tmp_3;
        _tmp_3 = value.isEmail_verified() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, value.getLogin_time());
        stmt.bindLong(17, value.getTime());
        // The WHERE key is the same `_id` bound in slot 1, so an update rewrites a row in place
        // and never moves it to another id. A `User` whose id matches no row updates nothing.
        stmt.bindLong(18, value.get_id());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation during the update throw and abort the statement.
        // The surrounding transaction in `update` then rolls back the earlier rows of the same
        // call.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`username` = ?,`email` = ?,`password` = ?,`userid` = ?,`access_token` = ?,`token_type` = ?,`refresh_token` = ?,`expires_in` = ?,`user_source` = ?,`need_upgrade` = ?,`mobilebound` = ?,`realname_authenticated` = ?,`facebook_id` = ?,`email_verified` = ?,`login_time` = ?,`time` = ? WHERE `_id` = ?";
      }
    };
    // Unlike the entity adapters, this statement takes a raw `userid` string and is bound by hand
    // in `deleteUserById`.
    this.__preparedStmtOfDeleteUserById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on `userid`, not `_id`, so every row that carries that `userid` is deleted. A
        // NULL argument compares as `userid = NULL`, which SQL never treats as true, so it deletes
        // nothing.
        final String _query = "DELETE FROM user WHERE userid = (?);";
        return _query;
      }
    };
  }

  /**
   * Inserts every given user in one transaction: the commit mark is set only after all rows
   * succeed. If any row throws, the finally block ends the transaction without that mark and none
   * of the rows stay. An empty array commits an empty transaction.
   */
  @Override
  public void insert(final User... user) {
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per element, in array order, reusing one
      // compiled statement.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Must run even on failure, or the database would stay inside an open transaction. Without
      // `setTransactionSuccessful` first, ending rolls the changes back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given user by `_id` in one transaction, all or nothing, like `insert`. The count
   * of deleted rows that `handleMultiple` returns is not passed on to the caller.
   */
  @Override
  public void delete(final User... user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each given user's row, matched by `_id`, in one transaction. A user whose id has no
   * row adds nothing, and the row count from `handleMultiple` is not returned.
   */
  @Override
  public void update(final User... user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows with the given `userid` in a transaction. The statement is acquired before
   * the transaction starts and released after it ends, inside the finally block, so it returns to
   * the holder even when the delete throws.
   */
  @Override
  public void deleteUserById(final String userid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
    __db.beginTransaction();
    try {
      // The argument is bound on each call because the acquired statement is shared and may still
      // carry the previous call's value.
      if (userid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, userid);
      }
      // Runs the DELETE; the number of removed rows it returns is not used, so callers cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction`, so the statement is handed back only once the
      // transaction is fully closed.
      __preparedStmtOfDeleteUserById.release(_stmt);
    }
  }

  /**
   * Returns every row of `user` as a list. The query is prepared now but runs only on
   * subscription, on the subscribing thread, and again on each subscription. An empty table yields
   * an empty list, not an error.
   */
  @Override
  public Single<List<User>> queryAllUser() {
    final String _sql = "SELECT * FROM user";
    // Takes a query object from Room's pool with zero arguments; `finalize` below hands it back,
    // not the callable itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Opens the cursor inside `call`, so the database is read at subscription time and sees
        // writes made after `queryAllUser` returned.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are found once by name before the loop. `getColumnIndexOrThrow`
          // throws if a column is missing, so a table without one of these columns fails the
          // `Single` instead of reading wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // The list is sized to the cursor's row count so filling it does not have to grow it.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // Walks every row from the start; a new `User` is built per row, so the returned objects
          // share no state.
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final int _tmp;
            // `_id` is read back as an int even though writes bind it as a long.
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            // `getString` yields null for a NULL column, so strings written as NULL come back as
            // null.
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _item.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _item.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _item.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.setRefresh_token(_tmp_7);
            final int _tmp_8;
            // `expires_in` is read with `getInt`, while writes bind it with `bindLong`.
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _item.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _item.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            // Integer to boolean: a stored 1 gives true and 0 gives false, the reverse of the 1/0
            // mapping used when binding.
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _item.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _item.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _item.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _item.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _item.setEmail_verified(_tmp_17);
            final long _tmp_19;
            // Both time columns are read as longs, matching how they are bound.
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _item.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmp_20);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, so a failed read does not
          // leave it open.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage collected. Until then the
      // returned `Single` can be subscribed again and reuse the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as `queryAllUser`, but rows come ordered by `login_time`, highest first; for
   * example, login times 100 and 250 give the 250 row first. Rows with equal `login_time` have no
   * defined order between them.
   */
  @Override
  public Single<List<User>> queryAllUserByLoginTimeDESC() {
    final String _sql = "SELECT * FROM user ORDER BY login_time DESC";
    // Zero arguments, since the ordering is fixed in the SQL; the query is handed back in
    // `finalize`, as in `queryAllUser`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // The query runs at subscription time, so the ordering reflects the table as it is then.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // An empty table gives an empty list here as well; this method never signals an
          // empty-result error.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _item.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _item.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _item.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _item.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _item.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _item.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _item.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _item.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _item.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _item.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _item.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmp_20);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, as in `queryAllUser`.
          _cursor.close();
        }
      }

      // Released on garbage collection of the callable, like the other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first row whose `userid` equals the argument. The argument is bound now, when the
   * method is called, not at subscription. A null argument becomes `userid = NULL`, which matches
   * nothing, so the `Single` then fails with `EmptyResultSetException`.
   */
  @Override
  public Single<User> queryUser(final String userid) {
    final String _sql = "SELECT * FROM user WHERE userid=?";
    // Pooled query with exactly one argument slot, filled right below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // The cursor is opened per subscription against the already bound argument.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final User _result;
          // Only the first row is read. If several rows share the `userid`, which one comes back
          // is not fixed, because the SQL has no ORDER BY.
          if (_cursor.moveToFirst()) {
            _result = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _result.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _result.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _result.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _result.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _result.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _result.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _result.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _result.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _result.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _result.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _result.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmp_20);
          } else {
            // A cursor with no rows leaves the result null, which the check below turns into an
            // error.
            _result = null;
          }
          // No match does not produce a null value, which a `Single` cannot emit. It throws
          // `EmptyResultSetException`, whose message carries the SQL text, and `fromCallable`
          // passes it on as the `Single`'s error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed before the exception leaves, because the throw above is inside the try.
          _cursor.close();
        }
      }

      // Hands the query back when the callable is collected; a later re-subscription before that
      // reuses the same bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like `queryUser` but matches the `username` column: it returns the first matching row or fails
   * with `EmptyResultSetException` when none matches, and a null username never matches.
   */
  @Override
  public Single<User> queryUsername2User(final String username) {
    // The parentheses around the placeholder do not change the comparison; it is a plain equality
    // on `username`.
    final String _sql = "SELECT * FROM user WHERE username = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final User _result;
          // With duplicate usernames the chosen row is whichever the database returns first.
          if (_cursor.moveToFirst()) {
            _result = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _result.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _result.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _result.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _result.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _result.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _result.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _result.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _result.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _result.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _result.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _result.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmp_20);
          } else {
            _result = null;
          }
          // Empty result becomes an error, exactly as in `queryUser`.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release on garbage collection as the other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds an IN list with one placeholder per id; for {3, 7} the SQL is "SELECT * FROM user WHERE
   * _id IN (?,?)", with 3 bound to slot 1 and 7 to slot 2. A null array throws at once, when
   * `length` is read, before any `Single` exists.
   */
  @Override
  public Single<List<User>> queryAllIds(final int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user WHERE _id IN (");
    final int _inputSize = userIds.length;
    // Writes `_inputSize` question marks separated by commas. With an empty array nothing is
    // written, giving "IN ()", which SQLite accepts and which matches no row, so the result is an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders written above, or some slots would
    // stay unbound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding positions start at 1. Duplicate ids in the input still return each matching row
    // once, since IN only tests membership.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // Rows come back in the database's order, not in the order of the input ids, and ids
          // with no row are simply absent.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The loop variable uses a different name from the `_item` of the binding loop above.
            final User _item_1;
            _item_1 = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item_1.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _item_1.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _item_1.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _item_1.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _item_1.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _item_1.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _item_1.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _item_1.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _item_1.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _item_1.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _item_1.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _item_1.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _item_1.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _item_1.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _item_1.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _item_1.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmp_20);
            _result.add(_item_1);
          }
          // Always a list, possibly empty; this read never signals an empty-result error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on garbage collection, as in the other list reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same placeholder scheme as `queryAllIds`, but for usernames; {"a", "b"} gives "username IN
   * (?,?)". A null element is bound as NULL, which IN never matches, so it adds no rows, while a
   * null array throws at once.
   */
  @Override
  public Single<List<User>> queryAllUsernames(final String[] usernames) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user WHERE username IN (");
    final int _inputSize = usernames.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : usernames) {
      // Each element gets its own null check, because a single array may mix null and non-null
      // names.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances the slot whether the element was null or not, keeping slot n paired with element
      // n.
      _argIndex ++;
    }
    return Single.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          // Sized to the row count; duplicate names in the input do not repeat rows.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item_1;
            _item_1 = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item_1.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _item_1.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _item_1.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _item_1.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _item_1.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _item_1.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _item_1.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _item_1.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _item_1.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _item_1.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _item_1.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _item_1.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _item_1.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _item_1.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _item_1.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _item_1.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _item_1.setTime(_tmp_20);
            _result.add(_item_1);
          }
          // An empty array or no matches gives an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns the row with the greatest `time`; for rows with time 50 and 90 it returns the 90 row.
   * An empty table makes the `Single` fail with `EmptyResultSetException`.
   */
  @Override
  public Single<User> getLastUser() {
    // The inner query sorts by `time` descending, and LIMIT 0,1 keeps one row starting at offset
    // 0. Rows that tie on the top `time` have no defined order between them.
    final String _sql = "SELECT * FROM  (SELECT * FROM user ORDER BY time DESC )  LIMIT 0,1";
    // No arguments: the query is fully fixed, so one pooled query serves every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
          final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
          final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
          final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
          final int _cursorIndexOfUserSource = _cursor.getColumnIndexOrThrow("user_source");
          final int _cursorIndexOfNeedUpgrade = _cursor.getColumnIndexOrThrow("need_upgrade");
          final int _cursorIndexOfMobilebound = _cursor.getColumnIndexOrThrow("mobilebound");
          final int _cursorIndexOfRealnameAuthenticated = _cursor.getColumnIndexOrThrow("realname_authenticated");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("facebook_id");
          final int _cursorIndexOfEmailVerified = _cursor.getColumnIndexOrThrow("email_verified");
          final int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final User _result;
          // LIMIT caps the cursor at one row, so `moveToFirst` either lands on the newest row or
          // reports an empty table.
          if (_cursor.moveToFirst()) {
            _result = new User();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUsername);
            _result.setUsername(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserid);
            _result.setUserid(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccess_token(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTokenType);
            _result.setToken_type(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefresh_token(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfExpiresIn);
            _result.setExpires_in(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUserSource);
            _result.setUser_source(_tmp_9);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfNeedUpgrade);
            _tmp_10 = _tmp_11 != 0;
            _result.setNeed_upgrade(_tmp_10);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfMobilebound);
            _tmp_12 = _tmp_13 != 0;
            _result.setMobilebound(_tmp_12);
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfRealnameAuthenticated);
            _tmp_14 = _tmp_15 != 0;
            _result.setRealname_authenticated(_tmp_14);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookId);
            _result.setFacebook_id(_tmp_16);
            final boolean _tmp_17;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmp_17 = _tmp_18 != 0;
            _result.setEmail_verified(_tmp_17);
            final long _tmp_19;
            _tmp_19 = _cursor.getLong(_cursorIndexOfLoginTime);
            _result.setLogin_time(_tmp_19);
            final long _tmp_20;
            _tmp_20 = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmp_20);
          } else {
            // Only reached when the table has no rows.
            _result = null;
          }
          // Raised inside the try, so the cursor below is still closed before the error reaches
          // subscribers.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on success, on a mapping failure and on the empty-table error alike.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool once the callable can no longer be reached.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
