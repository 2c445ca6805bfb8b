/*
 * Turns each view's clicks into an RxJava stream and throttles it, so the listener sees only the
 * first click of every one-second window, counted separately for each view.
 */
package com.soldador.sdk.rxview;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Click listeners that ignore repeated clicks on the same view within one second.
 */
public class RxView {

    private static final long WINDOW_SECONDS = 1;

    public interface Action1<T> {
        void onClick(T t);
    }

    public static void setOnClickListeners(final Action1<View> listener, View... views) {
        for (View view : views) {
            // throttleFirst passes a click, then drops every click on that view until a second has
            // gone by; e.g. clicks at 0, 0.4 and 1.2 s reach the listener at 0 and 1.2 s.
            clicks(view).throttleFirst(WINDOW_SECONDS, TimeUnit.SECONDS).subscribe(new Consumer<View>() {
                @Override
                public void accept(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    private static Observable<View> clicks(final View view) {
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) {
                // Subscribing sets the view's only click listener, replacing any set before, and
                // each click is pushed into this subscription's emitter.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
            }
        });
    }
}
