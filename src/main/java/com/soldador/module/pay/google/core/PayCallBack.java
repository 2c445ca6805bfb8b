package com.soldador.module.pay.google.core;

/**
 * Outcome of one Google Play purchase driven by GooglePayManager: onStart before billing is
 * contacted, then one of onSuccess, onFailure or onCancel.
 */
public interface PayCallBack {

    void onStart(Object msg);

    void onSuccess(Object msg);

    void onFailure(Object msg);

    void onCancel();
}
