/*
 * Joins the IApp and IUser properties under ISupper, and adds string key-value get, put and remove
 * plus four clear methods.
 */
package com.soldador.sdk.supper.inter.data;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IData extends ISupper, IApp, IUser {

    String get(String key);

    void put(String key, String value);

    void remove(String key);

    // clear
    void clearUser();
    void clearApp();
    void clearAll();
    void clearLogin();
}
