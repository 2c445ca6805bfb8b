package com.soldador.sdk.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.soldador.sdk.R;
import com.soldador.sdk.center.questionnaire.QuestionnaireFragment;

/**
 * Hosts the questionnaire page (QuestionnaireImpl.showQuestionnaire starts it with no extras).
 */
public class FFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soldador_sdk_activity_ffragment);
        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.soldadorFrameLayoutFFragment, QuestionnaireFragment.newInstance())
                    .commit();
        }
    }
}
