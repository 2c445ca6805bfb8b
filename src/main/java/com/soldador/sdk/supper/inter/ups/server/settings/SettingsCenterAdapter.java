package com.soldador.sdk.supper.inter.ups.server.settings;

/**
 * SDK配置管理中心适配器
 */

public abstract class SettingsCenterAdapter implements ISettintgsCenter {
}
