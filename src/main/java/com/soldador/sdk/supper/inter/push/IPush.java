package com.soldador.sdk.supper.inter.push;

/**
 * 定义消息推送业务
 */
public interface IPush {
}
