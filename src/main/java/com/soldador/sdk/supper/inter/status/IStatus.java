package com.soldador.sdk.supper.inter.status;

import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 配置信息的接口定义
 */
public interface IStatus extends ISupper{
    /**
     * 获取本地不同的配置信息
     */
    String getStatus(String key);
}
