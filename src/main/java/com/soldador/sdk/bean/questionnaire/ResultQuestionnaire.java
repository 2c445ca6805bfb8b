package com.soldador.sdk.bean.questionnaire;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Questionnaire status: its title and whether it is shown.
 */
public class ResultQuestionnaire extends Bean {

    private String title;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
