/*
 * Takes one message string; unlike its sibling callbacks it does not extend ISupper.
 */
package com.soldador.sdk.framework.callback;

public interface InterFlowCallback {
    void sendMessageToCloud(String callBackMessage);
}
