package com.soldador.sdk.supper.inter.chujiansdk;

import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * Marker of the optional SoldaDor SDK module, loaded by name in SoldaDorSDKPlugin; its presence
 * decides whether AhHelper asks the server for its switches.
 */
public interface ISoldaDorSDK extends ISupper {
}
