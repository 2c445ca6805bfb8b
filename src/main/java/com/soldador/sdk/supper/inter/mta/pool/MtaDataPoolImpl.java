/*
 * Acts as a singleton hub between records and subscribed observers. inser sets up storage on first
 * use, then forwards the record to each non-null observer, and delete forwards in the same way.
 * send uploads one record and calls delete once the reply code is 204.
 */
package com.soldador.sdk.supper.inter.mta.pool;

import com.soldador.sdk.db.mta.MTADBImpl;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.NetCallBack;
import com.soldador.sdk.supper.inter.mta.IMtaData;
import com.soldador.sdk.supper.inter.mta.IMtaDataPool;
import com.soldador.sdk.supper.inter.mta.Observable;
import com.soldador.sdk.supper.inter.mta.Observer;
import com.soldador.sdk.supper.inter.net.Response;

import java.util.concurrent.CopyOnWriteArrayList;

public class MtaDataPoolImpl implements IMtaDataPool, Observable{
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final MtaDataPoolImpl instace = new MtaDataPoolImpl();

    public static MtaDataPoolImpl getInstance(){
        return instace;
    }
    /**
     * Static flag that init sets and only inser checks.
     */
    private static boolean init = false;

    private MtaDataPoolImpl() {

    }

    /**
     * Copy-on-write lets subscribe change the list while inser and delete iterate over a
     * snapshot.
     */
    private CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    private void init(){
        new MTADBImpl().init();
        init = true;
    }

    @Override
    public void inser(IMtaData data) {
        if (!init){
            init();
        }
        for (Observer observer : observers){
            if (null != observer){

                observer.inser(data);
            }
        }
    }
    @Override
    public void delete(IMtaData data) {
        // Every observer that stores records deletes this one.
        for (Observer observer : observers){
            if (null != observer){
                observer.delete(data);
            }
        }
    }

    @Override
    public void send(final IMtaData data) {
        if (null != data){
            // Wraps the payload in square brackets, so a data value of {"k":1} is sent as
            // [{"k":1}].
            Plugins.getMtaCenter().track("["+data.data+"]", new NetCallBack() {
                @Override
                public void onSuccess(Response response) {
                    // Only code 204 leads to delete; with any other code the record stays with the
                    // observers.
                    if (response.code == 204){

                        MtaDataPoolImpl.this.delete(data);
                    }
                }
            });
        }
    }

    @Override
    public void subscribe(Observer observer) {
        observers.add(observer);

    }
}
