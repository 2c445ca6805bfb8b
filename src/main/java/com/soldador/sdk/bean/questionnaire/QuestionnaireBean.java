package com.soldador.sdk.bean.questionnaire;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Reply of the questionnaire status request; code 0 means result holds the status.
 */
public class QuestionnaireBean extends Bean {

    private int code;
    private ResultQuestionnaire result;

    public int getCode() {
        return code;
    }

    public ResultQuestionnaire getResult() {
        return result;
    }
}
