/*
 * A lazily created singleton around one serialized PublishSubject: post sends an event to the
 * current subscribers, and toObservable returns that same subject, so subscribers must filter
 * events by type themselves.
 */
package com.soldador.sdk.overseas.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. Subscribers get the events posted after they subscribed.
 */
public class RxBus2 {

    private static volatile RxBus2 instance;

    /**
     * toSerialized lets post be called from any thread; a PublishSubject does not replay earlier
     * events.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus2 getInstance() {
        if (instance == null) {
            synchronized (RxBus2.class) {
                if (instance == null) {
                    instance = new RxBus2();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
