/*
 * Declares a storage component whose only method is a no-argument init.
 */
package com.soldador.sdk.supper.inter.mta;

public interface IMTADB {
    /**
     * 初始化db与数据库表
     */
    void init();

}
