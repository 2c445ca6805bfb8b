package com.soldador.sdk.common;

import com.soldador.sdk.supper.inter.callback.NetCallBack;

/**
 * Result of the common init chain (local config, CDN, app login, settings): onSuccess gets the
 * settings reply, onFailure the reason of the step that failed.
 */
public abstract class CommonCallback extends NetCallBack {
}
