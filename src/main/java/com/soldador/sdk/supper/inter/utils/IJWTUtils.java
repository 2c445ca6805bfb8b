package com.soldador.sdk.supper.inter.utils;

/**
 * The input is the json text named by the parameter, not a raw token.
 */
public interface IJWTUtils {
    /**
     * 解析jwt 以后的code
     * @param json
     * @return
     */
    String  getUserId(String json);

}
