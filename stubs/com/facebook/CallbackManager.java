/*
 * Stand-in for com.facebook.CallbackManager of the Facebook Android SDK. The real one routes the
 * Facebook login activity's result to the registered callback; here no Facebook activity runs
 * (LoginManager answers directly), so there is never a result of ours to handle.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
