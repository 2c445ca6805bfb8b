/*
 * Declares an ISupper capability that requests one or more permissions for a FragmentActivity and
 * reports through an ICallBack.
 */
package com.soldador.sdk.supper.inter.permission;

import androidx.fragment.app.FragmentActivity;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IPermission extends ISupper {
    public void request(FragmentActivity activity, ICallBack callback, String... permissions);
}
