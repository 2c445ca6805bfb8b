package com.soldador.sdk.overseas.db.opt;

import com.soldador.sdk.overseas.db.User;

import io.reactivex.Single;

import java.util.List;

/**
 * Saved accounts. Reads are Singles that query when subscribed; writes return at once and are
 * done in the background, one after another.
 */
public interface UserDataSource {

    Single<List<User>> getUsers();

    Single<List<User>> getUsersByLoginTimeDESC();

    /**
     * The account saved last; fails with EmptyResultSetException when there is none.
     */
    Single<User> getLastUser();

    Single<User> queryUsername2User(String username);

    /**
     * Saves a login: updates the row with the same userid, keeping its values for the fields the
     * given user leaves unset, or inserts a new row.
     */
    void insertOrUpdateUser(User user);

    void update(User user);

    void deleteUser(User user);
}
