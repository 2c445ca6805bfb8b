/*
 * Routes every analytics call from the game into one shared SoldaDorMTAApiImpl. Callers get the
 * singleton through getInstance() and pass a filled-in event Builder to one of the on...Event
 * methods. Each method hands that Builder to the implementation method of the same name, on the
 * calling thread, with no checks, copying or queueing. init(Application) is forwarded the same
 * way. The implementation reference is a static field fixed when this class is loaded, so every
 * call made through any MTAClient reference reaches that one object.
 */
package com.soldador.sdk.mta.client;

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
import com.soldador.sdk.mta.event.LoginRealNamePageDisplayedEvent;
import com.soldador.sdk.mta.event.NoticePageDisplayedEvent;
import com.soldador.sdk.mta.event.PayMethodConfirmedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayRequestedEvent;
import com.soldador.sdk.mta.event.PayPageDisplayedEvent;
import com.soldador.sdk.mta.event.PayRealNamePageDisplayedEvent;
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
import com.soldador.sdk.mta.event.SDKActivatedAfterEvent;
import com.soldador.sdk.mta.event.SDKActivatedEvent;
import com.soldador.sdk.mta.event.SDKLoadedEvent;
import com.soldador.sdk.mta.event.SplashStartRequestedEvent;
import com.soldador.sdk.mta.event.UserAgreementPageDisplayedEvent;
import com.soldador.sdk.mta.impl.SoldaDorMTAApiImpl;
import com.soldador.sdk.mta.platform.IMta;

import java.util.ArrayList;
import java.util.List;

/**
 * Single entry point for analytics events. Every IMta method forwards its argument unchanged to
 * the shared SoldaDorMTAApiImpl and adds no logic of its own. A method added to IMta must be
 * implemented here as well, or this class no longer compiles.
 */
public class MTAClient implements IMta {
    private final static String TAG = MTAClient.class.getSimpleName();

    /**
     * Set from SoldaDorMTAApiImpl.getInstance() during static initialisation of MTAClient, which
     * finishes before getInstance() here can run, so the delegate is already present for the first
     * call on the singleton.
     */
    private static SoldaDorMTAApiImpl soldaDorMTAApi = SoldaDorMTAApiImpl.getInstance();

    private static List<IMta> mtas = new ArrayList<>();

    /**
     * volatile so that a thread that reads a non-null reference in the unsynchronised first check
     * of getInstance() also sees a fully constructed object.
     */
    private static volatile MTAClient client = null;

    /**
     * Double-checked lazy creation: the outer null test skips locking once the client exists, and
     * the inner test under the class lock stops two threads that both saw null from each creating
     * a client, so every caller receives the same object.
     */
    public static MTAClient getInstance() {
        if (client == null) {
            synchronized (MTAClient.class) {
                if (client == null) {
                    // Reached only while holding the class lock and only when the field is still
                    // null, so this runs at most once.
                    client = new MTAClient();
                }
            }
        }
        return client;
    }

    /**
     * Private so that getInstance() is the only way to obtain a client.
     */
    private MTAClient() {
    }

    @Override
    public void onSplashStartRequestedEvent(SplashStartRequestedEvent.Builder event) {
        // The Builder is passed on exactly as received; nothing in this class calls build() on it
        // or reads its fields.
        soldaDorMTAApi.onSplashStartRequestedEvent(event);
    }

    @Override
    public void onResourceServerVisitRequestedEvent(ResourceServerVisitRequestedEvent.Builder event) {
        soldaDorMTAApi.onResourceServerVisitRequestedEvent(event);
    }

    @Override
    public void onAppVersionCheckRequestedEvent(AppVersionCheckRequestedEvent.Builder event) {
        soldaDorMTAApi.onAppVersionCheckRequestedEvent(event);
    }

    @Override
    public void onResourceLoadingRequestedEvent(ResourceLoadingRequestedEvent.Builder event) {
        soldaDorMTAApi.onResourceLoadingRequestedEvent(event);
    }

    @Override
    public void onResourceUpdateStartedEvent(ResourceUpdateStartedEvent.Builder event) {
        soldaDorMTAApi.onResourceUpdateStartedEvent(event);
    }

    @Override
    public void onResourceUpdatedEvent(ResourceUpdatedEvent.Builder event) {
        soldaDorMTAApi.onResourceUpdatedEvent(event);
    }

    @Override
    public void onGameServerListedEvent(GameServerListedEvent.Builder event) {
        soldaDorMTAApi.onGameServerListedEvent(event);
    }

    @Override
    public void onGameServerLoggedinEvent(GameServerLoggedinEvent.Builder event) {
        soldaDorMTAApi.onGameServerLoggedinEvent(event);
    }

    @Override
    public void onRoleCreatedEvent(RoleCreatedEvent.Builder event) {
        soldaDorMTAApi.onRoleCreatedEvent(event);
    }

    @Override
    public void onRoleLoginRequestedEvent(RoleLoginRequestedEvent.Builder event) {
        soldaDorMTAApi.onRoleLoginRequestedEvent(event);
    }

    @Override
    public void onRoleLoggedinEvent(RoleLoggedinEvent.Builder event) {
        soldaDorMTAApi.onRoleLoggedinEvent(event);
    }

    @Override
    public void onRoleLogoutEvent(RoleLogoutEvent.Builder event) {
        soldaDorMTAApi.onRoleLogoutEvent(event);
    }

    @Override
    public void onGameBackgroundSwitchedEvent(GameBackgroundSwitchedEvent.Builder event) {
        soldaDorMTAApi.onGameBackgroundSwitchedEvent(event);
    }

    @Override
    public void onGameForegroundSwitchedEvent(GameForegroundSwitchedEvent.Builder event) {
        soldaDorMTAApi.onGameForegroundSwitchedEvent(event);
    }

    @Override
    public void onGameLevelChangedEvent(GameLevelChangedEvent.Builder event) {
        soldaDorMTAApi.onGameLevelChangedEvent(event);
    }

    @Override
    public void onGameUnionUserJoinedEvent(GameUnionUserJoinedEvent.Builder event) {
        soldaDorMTAApi.onGameUnionUserJoinedEvent(event);
    }

    @Override
    public void onGameTaskMovedEvent(GameTaskMovedEvent.Builder event) {
        soldaDorMTAApi.onGameTaskMovedEvent(event);
    }

    @Override
    public void init(Application app) {
        // The Application is passed straight through; this class keeps no reference to it.
        soldaDorMTAApi.init(app);
    }

    @Override
    public void onCustomizedEvent(CustomizedEvent.Builder event) {
        // A CustomizedEvent builder carries a caller-chosen category and free-form keys, and it is
        // forwarded as is with no validation here.
        soldaDorMTAApi.onCustomizedEvent(event);
    }

    @Override
    public void onSDKActivatedEvent(SDKActivatedEvent.Builder event) {
        soldaDorMTAApi.onSDKActivatedEvent(event);
    }

    @Override
    public void onSDKActivatedAfterEvent(SDKActivatedAfterEvent.Builder event) {
        soldaDorMTAApi.onSDKActivatedAfterEvent(event);
    }

    @Override
    public void onSDKLoadedEvent(SDKLoadedEvent.Builder event) {
        soldaDorMTAApi.onSDKLoadedEvent(event);
    }

    @Override
    public void onRegisterPageDisplayRequestedEvent(RegisterPageDisplayRequestedEvent.Builder event) {
        soldaDorMTAApi.onRegisterPageDisplayRequestedEvent(event);
    }

    @Override
    public void onRegisterPageDisplayedEvent(RegisterPageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onRegisterPageDisplayedEvent(event);
    }

    @Override
    public void onRegisteredEvent(RegisteredEvent.Builder event) {
        soldaDorMTAApi.onRegisteredEvent(event);
    }

    @Override
    public void onLoginPageDisplayRequestedEvent(LoginPageDisplayRequestedEvent.Builder event) {
        soldaDorMTAApi.onLoginPageDisplayRequestedEvent(event);
    }

    @Override
    public void onLoginPageDisplayedEvent(LoginPageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onLoginPageDisplayedEvent(event);
    }

    @Override
    public void onLoggedinEvent(LoggedinEvent.Builder event) {
        soldaDorMTAApi.onLoggedinEvent(event);
    }

    @Override
    public void onNoticePageDisplayedEvent(NoticePageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onNoticePageDisplayedEvent(event);
    }

    @Override
    public void onAccountLogoutEvent(AccountLogoutEvent.Builder event) {
        soldaDorMTAApi.onAccountLogoutEvent(event);
    }

    @Override
    public void onPayRequestedEvent(PayRequestedEvent.Builder event) {
        // Like every forwarder in this class, it returns nothing and catches nothing, so any
        // exception thrown by the implementation reaches the caller unchanged.
        soldaDorMTAApi.onPayRequestedEvent(event);
    }

    @Override
    public void onPayPageDisplayRequestedEvent(PayPageDisplayRequestedEvent.Builder event) {
        soldaDorMTAApi.onPayPageDisplayRequestedEvent(event);
    }

    @Override
    public void onPayPageDisplayedEvent(PayPageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onPayPageDisplayedEvent(event);
    }

    @Override
    public void onPayMethodConfirmedEvent(PayMethodConfirmedEvent.Builder event) {
        soldaDorMTAApi.onPayMethodConfirmedEvent(event);
    }

    @Override
    public void onGravitationCheckedEvent(GravitationCheckedEvent.Builder event) {
        soldaDorMTAApi.onGravitationCheckedEvent(event);
    }

    @Override
    public void onUserAgreementPageDisplayedEvent(UserAgreementPageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onUserAgreementPageDisplayedEvent(event);
    }

    @Override
    public void onLoginRealNamePageDisplayedEvent(LoginRealNamePageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onLoginRealNamePageDisplayedEvent(event);
    }

    @Override
    public void onPayRealNamePageDisplayedEvent(PayRealNamePageDisplayedEvent.Builder event) {
        soldaDorMTAApi.onPayRealNamePageDisplayedEvent(event);
    }

    @Override
    public void onFirstopen(CustomizedEvent.Builder event) {
        // This method and the ones down to onRealmLevel all take a CustomizedEvent.Builder, yet
        // each forwards to its own differently named implementation method, so the method chosen,
        // not the builder type, tells the implementation which of these events was sent.
        soldaDorMTAApi.onFirstopen(event);
    }

    @Override
    public void onResourceDownloadBegins(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onResourceDownloadBegins(event);
    }

    @Override
    public void onResourceDownloadComplete(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onResourceDownloadComplete(event);
    }

    @Override
    public void onRegister(CustomizedEvent.Builder event) {
        // Separate from onRegisteredEvent above: that one takes a RegisteredEvent.Builder with its
        // fixed keys, while this one takes a free-form CustomizedEvent.Builder and reaches a
        // different implementation method.
        soldaDorMTAApi.onRegister(event);
    }

    @Override
    public void onLoginGame(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onLoginGame(event);
    }

    @Override
    public void onChooseProfession(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onChooseProfession(event);
    }

    @Override
    public void onRoleCreated(CustomizedEvent.Builder event) {
        // Not the same as onRoleCreatedEvent: a RoleCreatedEvent.Builder goes there, while a
        // CustomizedEvent.Builder goes here, and each ends in a different implementation method.
        // onGameUnionJoined and onGameUnionUserJoinedEvent are split the same way.
        soldaDorMTAApi.onRoleCreated(event);
    }

    @Override
    public void onGameUnionJoined(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onGameUnionJoined(event);
    }

    @Override
    public void onFirstPurchase(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onFirstPurchase(event);
    }

    @Override
    public void onRealmLevel(CustomizedEvent.Builder event) {
        soldaDorMTAApi.onRealmLevel(event);
    }
}
