/*
 * Gives every method in this class an empty body, so an implementation can extend it and override
 * only the events it reports. Being abstract, it cannot be instantiated directly even though none
 * of its methods is abstract. Each callback receives a single params string that nothing here
 * parses, so its format is set by callers and by overriding classes.
 */
package com.soldador.sdk.mta.imta.adapter;

import android.app.Application;

import com.soldador.sdk.mta.imta.inter.IMTA;

public abstract class IMTAAdapter implements IMTA{
    /**
     * The default does nothing with the Application; a subclass needing setup at startup overrides
     * this.
     */
    @Override
    public void init(Application application) {

    }

    /**
     * Like every callback below, an unoverridden call returns at once and ignores params, so
     * sending an event to a subclass that does not handle it has no effect.
     */
    @Override
    public void onFirstopen(String params) {

    }

    @Override
    public void onChooseProfession(String params) {

    }

    @Override
    public void onFirstPurchase(String params) {

    }

    @Override
    public void onPurchaseEvent(String params) {

    }

    @Override
    public void onRegister(String params) {

    }

    @Override
    public void onRealmLevel(String params) {

    }

    @Override
    public void onLoginGame(String params) {

    }

    @Override
    public void onGameUnionJoined(String params) {

    }

    @Override
    public void onSDKLoadedEvent(String params) {

    }

    @Override
    public void onGameForegroundSwitchedEvent(String params) {

    }

    @Override
    public void onSplashStartRequestedEvent(String params) {

    }

    @Override
    public void onGravitationCheckedEvent(String params) {

    }

    @Override
    public void onAppVersionCheckRequestedEvent(String params) {

    }

    @Override
    public void onRegisterPageDisplayRequestedEvent(String params) {

    }

    @Override
    public void onLoginPageDisplayRequestedEvent(String params) {

    }

    @Override
    public void onNoticePageDisplayedEvent(String params) {

    }

    @Override
    public void onRegisterPageDisplayedEvent(String params) {

    }

    @Override
    public void onLoginPageDisplayedEvent(String params) {

    }

    @Override
    public void onResourceServerVisitRequestedEvent(String params) {

    }

    @Override
    public void onResourceLoadingRequestedEvent(String params) {

    }

    @Override
    public void onGameServerListedEvent(String params) {

    }

    @Override
    public void onRoleLoginRequestedEvent(String params) {

    }

    @Override
    public void onRegisteredEvent(String params) {

    }

    @Override
    public void onLoggedinEvent(String params) {

    }

    @Override
    public void onGameServerLoggedinEvent(String params) {

    }

    @Override
    public void onRoleCreatedEvent(String params) {

    }

    @Override
    public void onRoleLoggedinEvent(String params) {

    }

    @Override
    public void onGameLevelChangedEvent(String params) {

    }

    @Override
    public void onGameTaskMovedEvent(String params) {

    }

    @Override
    public void onAccountLogoutEvent(String params) {

    }

    @Override
    public void onRoleLogoutEvent(String params) {

    }

    @Override
    public void onSDKActivatedEvent(String params) {

    }

    @Override
    public void onGameBackgroundSwitchedEvent(String params) {

    }

    @Override
    public void onGameUnionUserJoinedEvent(String params) {

    }

    @Override
    public void onPayRequestedEvent(String params) {

    }

    @Override
    public void onResourceUpdatedEvent(String params) {

    }

    @Override
    public void onResourceUpdateStartedEvent(String params) {

    }

    @Override
    public void onPayPageDisplayedEvent(String params) {

    }

    @Override
    public void onPayMethodConfirmedEvent(String params) {

    }

    @Override
    public void onPayPageDisplayRequestedEvent(String params) {

    }

    /**
     * Also empty by default, so custom events are dropped unless a subclass overrides this.
     */
    @Override
    public void onCustomizedEvent(String params) {

    }

    @Override
    public void onResourceDownloadComplete(String params) {

    }

    /**
     * Overriding only one of this and onResourceDownloadComplete leaves the other doing nothing.
     */
    @Override
    public void onResourceDownloadBegins(String params) {

    }
}
