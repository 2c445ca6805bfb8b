/*
 * Questionnaire contract: initSetting reports through its callback, showQuestionnaire displays in
 * a context, isQuestionnaireShow reports a flag.
 */
package com.soldador.sdk.supper.inter.ups.server.questionnaire;

import android.content.Context;

import com.soldador.sdk.framework.callback.QuestionnaireCallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IQuestionnaire extends ISupper {

    void initSetting(QuestionnaireCallBack mCallback);

    void showQuestionnaire(Context context);

    boolean isQuestionnaireShow();

}
