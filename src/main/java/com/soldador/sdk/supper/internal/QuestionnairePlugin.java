/*
 * Supplies IQuestionnaire by reflectively loading an implementation class and caching the result.
 * When loading or construction throws an Exception, or the object isn't an IQuestionnaire, a
 * QuestionnaireAdapter is cached instead, so get() returns that same non-null object from then on.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.questionnaire.IQuestionnaire;
import com.soldador.sdk.supper.inter.ups.server.questionnaire.QuestionnaireAdapter;

public class QuestionnairePlugin extends Plugin {

    private static final String QUESTIONNAIRE_IMPL_CLASS_PATH = "com.soldador.sdk.center.questionnaire.QuestionnaireImpl";
    private IQuestionnaire iQuestionnaire;

    @Override
    public IQuestionnaire get() {
        if(iQuestionnaire ==null) {
            try {
                Class<?> temCLASS = Class.forName(QUESTIONNAIRE_IMPL_CLASS_PATH);
                Object o = temCLASS.newInstance();
                if (o instanceof IQuestionnaire)
                    iQuestionnaire = (IQuestionnaire) o;
                else
                    iQuestionnaire= new QuestionnaireAdapter();
            } catch (Exception e) {
                // The failure is swallowed without logging, leaving only the adapter in place.
                iQuestionnaire=new QuestionnaireAdapter();
            }
        }
        return iQuestionnaire;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
