package com.soldador.sdk.db.mta;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.mta.IMtaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of MTA events waiting for upload: table `mta`, one row per IMtaData record.
 * One helper per process, opened from the application context.
 */
public class MTADBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "soldador-mta.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "mta";

    private static MTADBHelper INSTANCE;

    public static synchronized MTADBHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MTADBHelper(Plugins.getData().getApplication().getApplicationContext());
        }
        return INSTANCE;
    }

    private MTADBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `uuid` TEXT, `data` TEXT, `type` TEXT, `category` TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the record; its _id is set to the new row id.
     */
    public void insertData(IMtaData data) {
        ContentValues values = new ContentValues();
        values.put("uuid", data.uuid);
        values.put("data", data.data);
        values.put("type", data.type);
        values.put("category", data.category);
        data._id = (int) getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Deletes the record by row id, or by uuid when it has no row id.
     */
    public void deleteData(IMtaData data) {
        if (data._id > 0) {
            getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(data._id)});
        } else {
            getWritableDatabase().delete(TABLE, "uuid = ?", new String[]{data.uuid});
        }
    }

    /**
     * The oldest records first, at most limit of them.
     */
    public List<IMtaData> getDataLimit(int limit) {
        List<IMtaData> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "uuid", "data", "type", "category"},
                null, null, null, null, "_id ASC", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                IMtaData data = new IMtaData();
                data._id = cursor.getInt(0);
                data.uuid = cursor.getString(1);
                data.data = cursor.getString(2);
                data.type = cursor.getString(3);
                data.category = cursor.getString(4);
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
