/*
 * Process-wide Room database for users. It is built lazily on the first getInstance call from the
 * application context that Plugins.getData() provides, then reused.
 */
package com.soldador.sdk.overseas.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.soldador.sdk.supper.client.Plugins;

public abstract class UsersDatabase extends RoomDatabase {
    private static UsersDatabase INSTANCE;

    public abstract UserDao userDao();

    public static synchronized UsersDatabase getInstance() {
        UsersDatabase usersDatabase;
        synchronized (UsersDatabase.class) {
            if (INSTANCE == null) {
                // Plugins data must already hold an Application before the first call; the file is
                // named soldador-user.db.
                INSTANCE = (UsersDatabase) Room.databaseBuilder(Plugins.getData().getApplication().getApplicationContext(), UsersDatabase.class, "soldador-user.db").build();
            }
            usersDatabase = INSTANCE;
        }
        return usersDatabase;
    }
}
