package com.soldador.sdk.framework.parameter;

/**
 * SDK所有参数的接口
 */
public interface Params {
}
