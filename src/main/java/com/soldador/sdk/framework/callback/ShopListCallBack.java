/*
 * Returns a product list of generic type PRODUCTLIST on success, or an error message string.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface ShopListCallBack<PRODUCTLIST> extends ISupper {

    void onSuccess(PRODUCTLIST productlist);

    void onError(String errorMessage);

}
