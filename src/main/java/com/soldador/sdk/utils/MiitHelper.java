package com.soldador.sdk.utils;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.IdSupplier;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.soldador.sdk.supper.client.Plugins;

/**
 * Fetches the OAID through the MSA device-id SDK (JLibrary.InitEntry must have run) and hands it
 * to the updater. Devices without OAID support never call the updater.
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (!isSupport || supplier == null) {
            Plugins.getLog().i("OAID", "OAID not supported on this device");
            return;
        }
        appIdsUpdater.OnIdsAvalid(supplier.getOAID());
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
