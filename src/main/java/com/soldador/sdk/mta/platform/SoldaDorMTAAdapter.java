/*
 * Gives an empty body to init and to most IMta callbacks, so a concrete subclass overrides only
 * the events it reports; each body ignores its argument and returns. Being abstract, it still
 * leaves the ten IAPP methods that take CustomizedEvent.Builder, from onChooseProfession to
 * onResourceDownloadComplete, for the subclass to write. It implements the Builder-based IMta, not
 * the String-based IMTA, so a class that only extends it fails the IMTA cast in
 * ChannelDistributionManager and lands in that class's error log instead of its list.
 */
package com.soldador.sdk.mta.platform;

import android.app.Application;

import com.soldador.sdk.mta.event.AccountLogoutEvent;
import com.soldador.sdk.mta.event.AppVersionCheckRequestedEvent;
import com.soldador.sdk.mta.event.CustomizedEvent;
import com.soldador.sdk.mta.event.GameBackgroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameForegroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameLevelChangedEvent;
import com.soldador.sdk.mta.event.GameServerListedEvent;
import com.soldador.sdk.mta.event.GameServerLoggedinEvent;
import com.soldador.sdk.mta.event.GameTaskMovedEvent;
import com.soldador.sdk.mta.event.GameUnionUserJoinedEvent;
import com.soldador.sdk.mta.event.GravitationCheckedEvent;
import com.soldador.sdk.mta.event.LoggedinEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayedEvent;
import com.soldador.sdk.mta.event.NoticePageDisplayedEvent;
import com.soldador.sdk.mta.event.PayMethodConfirmedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRequestedEvent;
import com.soldador.sdk.mta.event.RegisterPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.RegisterPageDisplayedEvent;
import com.soldador.sdk.mta.event.RegisteredEvent;
import com.soldador.sdk.mta.event.ResourceLoadingRequestedEvent;
import com.soldador.sdk.mta.event.ResourceServerVisitRequestedEvent;
import com.soldador.sdk.mta.event.ResourceUpdateStartedEvent;
import com.soldador.sdk.mta.event.ResourceUpdatedEvent;
import com.soldador.sdk.mta.event.RoleCreatedEvent;
import com.soldador.sdk.mta.event.RoleLoggedinEvent;
import com.soldador.sdk.mta.event.RoleLoginRequestedEvent;
import com.soldador.sdk.mta.event.RoleLogoutEvent;
import com.soldador.sdk.mta.event.SDKActivatedEvent;
import com.soldador.sdk.mta.event.SDKLoadedEvent;
import com.soldador.sdk.mta.event.SplashStartRequestedEvent;

/**
 * Description:   空实现的适配器，子类按需覆盖
 */

public abstract class SoldaDorMTAAdapter implements IMta {

    /**
     * Does nothing with app; an override that needs the Application must keep it itself, as no
     * field here stores it.
     */
    @Override
    public void init(Application app) {
    }

    /**
     * Account and SDK page callbacks from ISDK follow; each receives the event's Builder and, left
     * as is, drops it without building it.
     */
    @Override
    public void onAccountLogoutEvent(AccountLogoutEvent.Builder builder){
    }

    @Override
    public void onLoginPageDisplayRequestedEvent(LoginPageDisplayRequestedEvent.Builder builder){
    }

    @Override
    public void onLoginPageDisplayedEvent(LoginPageDisplayedEvent.Builder builder){
    }


    @Override
    public void onRegisterPageDisplayRequestedEvent(RegisterPageDisplayRequestedEvent.Builder builder){
    }


    @Override
    public void onRegisterPageDisplayedEvent(RegisterPageDisplayedEvent.Builder builder){
    }

    @Override
    public void onRegisteredEvent(RegisteredEvent.Builder builder){
    }

    @Override
    public void onLoggedinEvent(LoggedinEvent.Builder builder){
    }

    /**
     * Pay flow callbacks; an override need not call super, since the base body is empty.
     */
    @Override
    public void onPayPageDisplayedEvent(PayPageDisplayedEvent.Builder builder){
    }

    @Override
    public void onPayPageDisplayRequestedEvent(PayPageDisplayRequestedEvent.Builder builder){
    }

    @Override
    public void onPayMethodConfirmedEvent(PayMethodConfirmedEvent.Builder builder){
    }

    @Override
    public void onPayRequestedEvent(PayRequestedEvent.Builder builder){
    }

    @Override
    public void onNoticePageDisplayedEvent(NoticePageDisplayedEvent.Builder builder){
    }

    /**
     * Default for CustomizedEvent builders; the named custom callbacks in IAPP also take
     * CustomizedEvent.Builder but do not forward to this method.
     */
    @Override
    public void onCustomizedEvent(CustomizedEvent.Builder builder) {
    }

    /**
     * Game-side IAPP callbacks start here and run through onRoleCreatedEvent.
     */
    @Override
    public void onSplashStartRequestedEvent(SplashStartRequestedEvent.Builder builder){
    }

    @Override
    public void onAppVersionCheckRequestedEvent(AppVersionCheckRequestedEvent.Builder builder){
    }

    @Override
    public void onGameForegroundSwitchedEvent(GameForegroundSwitchedEvent.Builder builder){
    }

    @Override
    public void onGameBackgroundSwitchedEvent(GameBackgroundSwitchedEvent.Builder builder){
    }

    @Override
    public void onGameServerListedEvent(GameServerListedEvent.Builder builder){
    }

    @Override
    public void onRoleLoginRequestedEvent(RoleLoginRequestedEvent.Builder builder){
    }

    @Override
    public void onRoleLoggedinEvent(RoleLoggedinEvent.Builder builder){
    }

    @Override
    public void onGameServerLoggedinEvent(GameServerLoggedinEvent.Builder builder){
    }

    @Override
    public void onRoleLogoutEvent(RoleLogoutEvent.Builder builder){
    }

    @Override
    public void onResourceUpdateStartedEvent(ResourceUpdateStartedEvent.Builder builder){
    }

    @Override
    public void onResourceUpdatedEvent(ResourceUpdatedEvent.Builder builder){
    }

    @Override
    public void onResourceLoadingRequestedEvent(ResourceLoadingRequestedEvent.Builder builder){
    }

    @Override
    public void onResourceServerVisitRequestedEvent(ResourceServerVisitRequestedEvent.Builder builder){
    }

    @Override
    public void onGameTaskMovedEvent(GameTaskMovedEvent.Builder builder){
    }

    @Override
    public void onGameLevelChangedEvent(GameLevelChangedEvent.Builder builder){
    }

    /**
     * Distinct from onGameUnionJoined, the CustomizedEvent variant that this class leaves
     * abstract.
     */
    @Override
    public void onGameUnionUserJoinedEvent(GameUnionUserJoinedEvent.Builder builder){
    }

    /**
     * Takes RoleCreatedEvent.Builder; the IAPP method onRoleCreated, which takes a
     * CustomizedEvent.Builder, is a separate method and stays abstract.
     */
    @Override
    public void onRoleCreatedEvent(RoleCreatedEvent.Builder builder) {
    }

    /**
     * The remaining ISDK callbacks sit at the end; their place in the class has no effect on which
     * method a call reaches.
     */
    @Override
    public void onGravitationCheckedEvent(GravitationCheckedEvent.Builder builder) {
    }

    /**
     * An empty default like every other body here; a subclass that must report activation
     * overrides this one.
     */
    @Override
    public void onSDKActivatedEvent(SDKActivatedEvent.Builder builder) {
    }

    /**
     * Loading follows activation in both EVENTNAMES and IMTA_SDK, but these empty bodies do not
     * enforce any order of calls.
     */
    @Override
    public void onSDKLoadedEvent(SDKLoadedEvent.Builder builder) {
    }

}
