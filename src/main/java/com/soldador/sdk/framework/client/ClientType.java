package com.soldador.sdk.framework.client;

/**
 * Which client implementation serves the SDK calls: NULL when none is registered, OVERSEAS for
 * the overseas UI (SDKImpl).
 */
public enum ClientType {
    NULL,
    OVERSEAS
}
