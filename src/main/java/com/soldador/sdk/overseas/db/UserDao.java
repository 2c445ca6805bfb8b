/*
 * Queries and writes for stored User rows. Reads return RxJava Single values that emit one result.
 * Insert, delete and update are plain void calls with no async wrapper.
 */
package com.soldador.sdk.overseas.db;

import io.reactivex.Single;

import java.util.List;

public interface UserDao {
    Single<List<User>> queryAllUser();

    Single<List<User>> queryAllIds(int[] ids);

    Single<List<User>> queryAllUsernames(String[] usernames);

    Single<User> getLastUser();

    Single<List<User>> queryAllUserByLoginTimeDESC();

    Single<User> queryUsername2User(String username);

    Single<User> queryUser(String userId);

    void insert(User... users);

    void delete(User... users);

    void deleteUserById(String userId);

    void update(User... users);
}
