package com.soldador.sdk.overseas.db.opt;

import com.soldador.sdk.overseas.db.UsersDatabase;

/**
 * Hands out the saved-accounts data source, backed by the process-wide UsersDatabase.
 */
public class Injection {

    public static UserDataSource provideUserDataSource() {
        UsersDatabase database = UsersDatabase.getInstance();
        return new LocalUserDataSource(database.userDao());
    }
}
