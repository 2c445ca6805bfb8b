/*
 * Adapts the ITracker interface to MTAClient. init obtains the client once and initializes it with
 * the Application. Each forwarding track overload then hands its event builder, unchanged, to the
 * matching on...Event method of that client. Beyond the one client reference, the class keeps no
 * state and adds nothing to the builders. The last thirteen overloads have empty bodies, so their
 * builders go no further from here. init must run before any forwarding overload is called,
 * because those overloads use the client field directly.
 */
package com.soldador.sdk.mta.track;

import android.app.Application;

import com.soldador.sdk.mta.client.MTAClient;
import com.soldador.sdk.mta.event.AccountLogoutEvent;
import com.soldador.sdk.mta.event.AppVersionCheckRequestedEvent;
import com.soldador.sdk.mta.event.CustomizedEvent;
import com.soldador.sdk.mta.event.GameBackgroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameForegroundSwitchedEvent;
import com.soldador.sdk.mta.event.GameLevelChangedEvent;
import com.soldador.sdk.mta.event.GameLoginEvent;
import com.soldador.sdk.mta.event.GameMoneyChangedEvent;
import com.soldador.sdk.mta.event.GameNoviceGuidedEvent;
import com.soldador.sdk.mta.event.GamePropertyChangedEvent;
import com.soldador.sdk.mta.event.GameRubyChangedEvent;
import com.soldador.sdk.mta.event.GameServerListedEvent;
import com.soldador.sdk.mta.event.GameServerLoggedinEvent;
import com.soldador.sdk.mta.event.GameTaskMovedEvent;
import com.soldador.sdk.mta.event.GameUnionCreatedEvent;
import com.soldador.sdk.mta.event.GameUnionManagerChangedEvent;
import com.soldador.sdk.mta.event.GameUnionMembershipChangedEvent;
import com.soldador.sdk.mta.event.GameUnionUserJoinedEvent;
import com.soldador.sdk.mta.event.GameUnionUserQuittedEvent;
import com.soldador.sdk.mta.event.GoodsDeliverRequestedEvent;
import com.soldador.sdk.mta.event.GoodsDeliveredEvent;
import com.soldador.sdk.mta.event.GravitationCheckedEvent;
import com.soldador.sdk.mta.event.LoggedinEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.LoginPageDisplayedEvent;
import com.soldador.sdk.mta.event.LoginRealNamePageDisplayedEvent;
import com.soldador.sdk.mta.event.NoticePageDisplayedEvent;
import com.soldador.sdk.mta.event.PaidEvent;
import com.soldador.sdk.mta.event.PayMethodConfirmedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRealNamePageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRequestedEvent;
import com.soldador.sdk.mta.event.PaymentVerifiedEvent;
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
import com.soldador.sdk.mta.event.SDKActivatedAfterEvent;
import com.soldador.sdk.mta.event.SDKActivatedEvent;
import com.soldador.sdk.mta.event.SDKLoadedEvent;
import com.soldador.sdk.mta.event.SplashStartRequestedEvent;
import com.soldador.sdk.mta.event.UserAgreementPageDisplayedEvent;

/**
 * Java picks one overload at compile time from the builder's static type, so each builder type
 * reaches exactly one method below.
 */
public class Tracker extends ITraceFlagImpl implements ITracker {

    private static final String TAG = "Tracker";
    /**
     * Package-private and null until init assigns it. The forwarding overloads call through it
     * without a null check, so calling one before init throws a NullPointerException.
     */
    MTAClient mtaClient;

    /**
     * Calling this again does nothing, because of the null check. A later call, even with a
     * different Application, neither replaces the client nor re-runs its init. The field is
     * assigned before mtaClient.init runs, so if that call throws, the field stays set and later
     * init calls will not retry.
     */
    public void init(Application application){
        if (mtaClient == null) {
            mtaClient = MTAClient.getInstance();
            mtaClient.init(application);
        }
    }

    /**
     * Passes the builder on as-is. Whether and when the event is built and sent is left to the
     * client; this class does not check or filter it.
     */
    @Override
    public void track(AccountLogoutEvent.Builder builder){
        mtaClient.onAccountLogoutEvent(builder);
    }

    @Override
    public void track(AppVersionCheckRequestedEvent.Builder builder){
        mtaClient.onAppVersionCheckRequestedEvent(builder);
    }

    /**
     * Customized events take the same path as the fixed event types, with no extra handling here.
     */
    @Override
    public void track(CustomizedEvent.Builder builder){
        mtaClient.onCustomizedEvent(builder);
    }

    /**
     * Background and foreground switches are forwarded separately. This class does not pair them
     * or remember which state the game is in.
     */
    @Override
    public void track(GameBackgroundSwitchedEvent.Builder builder){
        mtaClient.onGameBackgroundSwitchedEvent(builder);
    }

    @Override
    public void track(GameForegroundSwitchedEvent.Builder builder){
        mtaClient.onGameForegroundSwitchedEvent(builder);
    }

    @Override
    public void track(UserAgreementPageDisplayedEvent.Builder builder){
        mtaClient.onUserAgreementPageDisplayedEvent(builder);
    }

    @Override
    public void track(LoginRealNamePageDisplayedEvent.Builder builder){
        mtaClient.onLoginRealNamePageDisplayedEvent(builder);
    }

    @Override
    public void track(PayRealNamePageDisplayedEvent.Builder builder){
        mtaClient.onPayRealNamePageDisplayedEvent(builder);
    }

    @Override
    public void track(GameLevelChangedEvent.Builder builder){
        mtaClient.onGameLevelChangedEvent(builder);
    }

    @Override
    public void track(GameServerListedEvent.Builder builder){
        mtaClient.onGameServerListedEvent(builder);
    }

    @Override
    public void track(GameServerLoggedinEvent.Builder builder){
        mtaClient.onGameServerLoggedinEvent(builder);
    }

    @Override
    public void track(GameTaskMovedEvent.Builder builder){
        mtaClient.onGameTaskMovedEvent(builder);
    }

    @Override
    public void track(GameUnionUserJoinedEvent.Builder builder){
        mtaClient.onGameUnionUserJoinedEvent(builder);
    }

    @Override
    public void track(GravitationCheckedEvent.Builder builder){
        mtaClient.onGravitationCheckedEvent(builder);
    }

    /**
     * Account login is forwarded on its own. Nothing here links it to the later role-login or
     * game-server events, so any ordering between them comes from the callers.
     */
    @Override
    public void track(LoggedinEvent.Builder builder){
        mtaClient.onLoggedinEvent(builder);
    }

    @Override
    public void track(LoginPageDisplayedEvent.Builder builder){
        mtaClient.onLoginPageDisplayedEvent(builder);
    }

    @Override
    public void track(LoginPageDisplayRequestedEvent.Builder builder){
        mtaClient.onLoginPageDisplayRequestedEvent(builder);
    }

    @Override
    public void track(NoticePageDisplayedEvent.Builder builder){
        mtaClient.onNoticePageDisplayedEvent(builder);
    }

    @Override
    public void track(PayMethodConfirmedEvent.Builder builder){
        mtaClient.onPayMethodConfirmedEvent(builder);
    }

    @Override
    public void track(PayPageDisplayedEvent.Builder builder){
        mtaClient.onPayPageDisplayedEvent(builder);
    }

    @Override
    public void track(PayPageDisplayRequestedEvent.Builder builder){
        mtaClient.onPayPageDisplayRequestedEvent(builder);
    }

    /**
     * A payment request is forwarded like any other event. The payment-result overloads further
     * down do not reach the client at all.
     */
    @Override
    public void track(PayRequestedEvent.Builder builder){
        mtaClient.onPayRequestedEvent(builder);
    }

    @Override
    public void track(RegisteredEvent.Builder builder){
        mtaClient.onRegisteredEvent(builder);
    }

    @Override
    public void track(RegisterPageDisplayedEvent.Builder builder){
        mtaClient.onRegisterPageDisplayedEvent(builder);
    }

    @Override
    public void track(RegisterPageDisplayRequestedEvent.Builder builder){
        mtaClient.onRegisterPageDisplayRequestedEvent(builder);
    }

    @Override
    public void track(ResourceLoadingRequestedEvent.Builder builder){
        mtaClient.onResourceLoadingRequestedEvent(builder);
    }

    @Override
    public void track(ResourceServerVisitRequestedEvent.Builder builder){
        mtaClient.onResourceServerVisitRequestedEvent(builder);
    }

    @Override
    public void track(ResourceUpdatedEvent.Builder builder){
        mtaClient.onResourceUpdatedEvent(builder);
    }

    @Override
    public void track(ResourceUpdateStartedEvent.Builder builder){
        mtaClient.onResourceUpdateStartedEvent(builder);
    }

    @Override
    public void track(RoleCreatedEvent.Builder builder){
        mtaClient.onRoleCreatedEvent(builder);
    }

    @Override
    public void track(RoleLoggedinEvent.Builder builder){
        mtaClient.onRoleLoggedinEvent(builder);
    }

    @Override
    public void track(RoleLoginRequestedEvent.Builder builder){
        mtaClient.onRoleLoginRequestedEvent(builder);
    }

    @Override
    public void track(RoleLogoutEvent.Builder builder){
        mtaClient.onRoleLogoutEvent(builder);
    }

    /**
     * Activation, post-activation and load events are three independent calls. Nothing here
     * enforces their order, so they reach the client in whatever order the caller makes them.
     */
    @Override
    public void track(SDKActivatedEvent.Builder builder){
        mtaClient.onSDKActivatedEvent(builder);
    }

    @Override
    public void track(SDKActivatedAfterEvent.Builder builder){
        mtaClient.onSDKActivatedAfterEvent(builder);
    }

    @Override
    public void track(SDKLoadedEvent.Builder builder){
        mtaClient.onSDKLoadedEvent(builder);
    }

    @Override
    public void track(SplashStartRequestedEvent.Builder builder){
        mtaClient.onSplashStartRequestedEvent(builder);
    }

    /**
     * From here to the end, the overloads satisfy ITracker but have empty bodies. The builder is
     * accepted and dropped without touching mtaClient, so these calls do not throw even before
     * init.
     */
    @Override
    public void track(GameLoginEvent.Builder builder){
    }

    @Override
    public void track(GameMoneyChangedEvent.Builder builder){
    }

    @Override
    public void track(GameNoviceGuidedEvent.Builder builder){
    }

    @Override
    public void track(GamePropertyChangedEvent.Builder builder){
    }

    @Override
    public void track(GameRubyChangedEvent.Builder builder){
    }

    @Override
    public void track(GameUnionCreatedEvent.Builder builder){
    }

    @Override
    public void track(GameUnionManagerChangedEvent.Builder builder){
    }

    @Override
    public void track(GameUnionMembershipChangedEvent.Builder builder){
    }

    @Override
    public void track(GameUnionUserQuittedEvent.Builder builder){
    }

    @Override
    public void track(GoodsDeliverRequestedEvent.Builder builder){
    }

    @Override
    public void track(GoodsDeliveredEvent.Builder builder){
    }

    /**
     * Paid and payment-verified builders are likewise accepted and not forwarded.
     */
    @Override
    public void track(PaidEvent.Builder builder){
    }

    @Override
    public void track(PaymentVerifiedEvent.Builder builder){
    }

}
