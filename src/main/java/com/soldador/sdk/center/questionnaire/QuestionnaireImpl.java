/*
 * Adapts the questionnaire feature to the SDK. The setting request is delegated to
 * QuestionnaireFactory, visibility is read from stored data, and showing the questionnaire opens
 * FFragmentActivity.
 */
package com.soldador.sdk.center.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soldador.sdk.framework.callback.QuestionnaireCallBack;
import com.soldador.sdk.framework.request.QuestionnaireFactory;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.ups.server.questionnaire.QuestionnaireAdapter;
import com.soldador.sdk.ui.FFragmentActivity;

/**
 * 问卷调查管理类
 */
public class QuestionnaireImpl extends QuestionnaireAdapter {



    @Override
    public void initSetting(QuestionnaireCallBack callBack) {

        QuestionnaireFactory.requestIsQuestionnaireShow(callBack);
    }


    @Override
    public boolean isQuestionnaireShow() {
        String flx = Plugins.getData().get("questionnaire_enabled");
        // Returns false only when the stored value is exactly "false"; null, empty or any other
        // text gives true.
        return true == ("false".equals(flx)) ? false :true;
    }

    @Override
    public void showQuestionnaire(Context context) {
        // An empty role ID is logged as an error, but the activity still starts.
        if (TextUtils.isEmpty(Plugins.getData().getRoleId())) {
            Plugins.getLog().e("RoleID can not be empty.");
        }
        Intent intent = new Intent(context, FFragmentActivity.class);
        context.startActivity(intent);
    }
}
