package com.soldador.sdk.db.mta;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.mta.IMTADB;
import com.soldador.sdk.supper.inter.mta.IMtaData;
import com.soldador.sdk.supper.inter.mta.Observer;

/**
 * The MTA event store as a pool observer: init opens the database and subscribes to the MTA data
 * pool, so every pooled record is stored until the upload answers 204 and the pool deletes it.
 */
public class MTADBImpl implements IMTADB, Observer {

    private static boolean subscribed = false;

    /**
     * 初始化db与数据库表
     */
    @Override
    public void init() {
        synchronized (MTADBImpl.class) {
            MTADBHelper.getInstance().getWritableDatabase();
            if (!subscribed) {
                Plugins.getMtaDataPool().subscribe(this);
                subscribed = true;
            }
        }
    }

    @Override
    public void inser(IMtaData data) {
        MTADBHelper.getInstance().insertData(data);
    }

    @Override
    public void delete(IMtaData data) {
        MTADBHelper.getInstance().deleteData(data);
    }

    @Override
    public void send(IMtaData data) {
        Plugins.getMtaDataPool().send(data);
    }
}
