/*
 * Reports a questionnaire outcome: onSuccess carries nothing, while onError carries a message
 * string.
 */
package com.soldador.sdk.framework.callback;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface QuestionnaireCallBack extends ISupper {

    void onSuccess();

    void onError(String message);
}
