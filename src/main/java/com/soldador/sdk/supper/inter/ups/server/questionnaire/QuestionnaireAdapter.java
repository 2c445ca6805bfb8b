/*
 * Default questionnaire: initSetting reports success at once without any setup, showQuestionnaire
 * does nothing, and isQuestionnaireShow returns false, so no questionnaire appears.
 */
package com.soldador.sdk.supper.inter.ups.server.questionnaire;

import android.content.Context;

import com.soldador.sdk.framework.callback.QuestionnaireCallBack;

public class QuestionnaireAdapter implements IQuestionnaire {
    @Override
    public void initSetting(QuestionnaireCallBack mCallback) {
        mCallback.onSuccess();

    }

    @Override
    public void showQuestionnaire(Context context) {

    }

    @Override
    public boolean isQuestionnaireShow() {
        return false;
    }
}
