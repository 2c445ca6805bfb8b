/*
 * Stores saved accounts through UserDao. Reads return the DAO's Singles unchanged, so they query
 * when subscribed, on whatever scheduler the caller picks. Every write is wrapped and queued on
 * one static single-thread executor, so writes from all instances run one at a time in the order
 * they were submitted. insertOrUpdateUser looks up the row by userid, then either inserts the user
 * stamped with the current time or merges it into the saved row. A failing write is logged and
 * dropped, and callers get neither a result nor an error.
 */
package com.soldador.sdk.overseas.db.opt;

import androidx.room.EmptyResultSetException;

import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.UserDao;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * UserDataSource over the Room UserDao. Room refuses writes on the main thread, where the callers
 * are, so writes go to one background thread in the order they were made.
 */
public class LocalUserDataSource implements UserDataSource {

    /**
     * Static, so every LocalUserDataSource shares this one queue, and a write always runs after
     * any write submitted before it.
     */
    private static final Executor DISK_IO = Executors.newSingleThreadExecutor();

    private final UserDao mUserDao;

    public LocalUserDataSource(UserDao userDao) {
        mUserDao = userDao;
    }

    @Override
    public Single<List<User>> getUsers() {
        return mUserDao.queryAllUser();
    }

    @Override
    public Single<List<User>> getUsersByLoginTimeDESC() {
        return mUserDao.queryAllUserByLoginTimeDESC();
    }

    @Override
    public Single<User> getLastUser() {
        return mUserDao.getLastUser();
    }

    @Override
    public Single<User> queryUsername2User(String username) {
        return mUserDao.queryUsername2User(username);
    }

    @Override
    public void insertOrUpdateUser(final User user) {
        write(new Runnable() {
            @Override
            public void run() {
                User saved;
                try {
                    // Blocking is acceptable here because this runs on DISK_IO, not the main
                    // thread. When no row has this userid, the Single fails with
                    // EmptyResultSetException, which blockingGet rethrows; that case is handled
                    // like a null result.
                    saved = mUserDao.queryUser(user.getUserid()).blockingGet();
                } catch (EmptyResultSetException e) {
                    saved = null;
                }
                if (saved == null) {
                    // On insert only the time is stamped; on update, merge sets it.
                    user.setTime(System.currentTimeMillis());
                    mUserDao.insert(user);
                } else {
                    // merge writes into the saved row, so the row keeps its own _id and other
                    // stored values.
                    mUserDao.update(merge(saved, user));
                }
            }
        });
    }

    @Override
    public void update(final User user) {
        write(new Runnable() {
            @Override
            public void run() {
                // Unlike insertOrUpdateUser, this writes user exactly as given: there is no merge
                // and no new time.
                mUserDao.update(user);
            }
        });
    }

    @Override
    public void deleteUser(final User user) {
        write(new Runnable() {
            @Override
            public void run() {
                // Queued like the other writes, so it runs only after every write submitted
                // earlier.
                mUserDao.delete(user);
            }
        });
    }

    /**
     * The values of user over those of saved; unset strings and zero numbers keep the saved
     * value. The server flags are always taken from user. time becomes now.
     */
    private static User merge(User saved, User user) {
        // For example, if saved has email "a@x" and user has a null email and password "p2", the
        // result keeps "a@x" and takes "p2". userid is not copied because the rows already match
        // on it.
        if (user.getUsername() != null) saved.setUsername(user.getUsername());
        if (user.getEmail() != null) saved.setEmail(user.getEmail());
        if (user.getPassword() != null) saved.setPassword(user.getPassword());
        if (user.getAccess_token() != null) saved.setAccess_token(user.getAccess_token());
        if (user.getToken_type() != null) saved.setToken_type(user.getToken_type());
        if (user.getRefresh_token() != null) saved.setRefresh_token(user.getRefresh_token());
        // Zero means "unset", so an expires_in or login_time of 0 can never replace a saved
        // non-zero value through this path.
        if (user.getExpires_in() != 0) saved.setExpires_in(user.getExpires_in());
        if (user.getUser_source() != null) saved.setUser_source(user.getUser_source());
        if (user.getFacebook_id() != null) saved.setFacebook_id(user.getFacebook_id());
        if (user.getLogin_time() != 0) saved.setLogin_time(user.getLogin_time());
        // The flags are copied without any check, so a user built with only some fields still
        // turns a saved true into false.
        saved.setNeed_upgrade(user.isNeed_upgrade());
        saved.setMobilebound(user.isMobilebound());
        saved.setRealname_authenticated(user.isRealname_authenticated());
        saved.setEmail_verified(user.isEmail_verified());
        saved.setTime(System.currentTimeMillis());
        return saved;
    }

    private static void write(final Runnable runnable) {
        DISK_IO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception is logged and dropped, so the caller never learns of it, and
                    // the next queued write still runs.
                    runnable.run();
                } catch (Exception e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            }
        });
    }
}
