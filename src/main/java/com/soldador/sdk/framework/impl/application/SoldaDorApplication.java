package com.soldador.sdk.framework.impl.application;

import com.soldador.sdk.framework.application.CJApplication;

/**
 * APP Application
 */
public class SoldaDorApplication extends CJApplication {

    /**
     *  NULL
     * if you have initialization operation, can continue to write in this class
     * 如果你有初始化操作，可继续写在本类
     */

}
