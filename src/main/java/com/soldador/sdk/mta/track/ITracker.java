/*
 * Declares the entry points for reporting events: one track overload per event kind, each taking
 * that event's Builder type instead of the event itself. Java picks the overload from the
 * compile-time type of the argument, so each Builder type routes to its own method. No overload
 * returns a value, so a caller gets no result back from reporting. Some event kinds have a
 * matching enable query in ITraceFlag, some have one only in ITraceFlagImpl, and the rest have
 * none in either type.
 */
package com.soldador.sdk.mta.track;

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
 * Public, unlike ITraceFlag, so code outside this package can hold a tracker and report events
 * without access to the flag interface.
 */
public interface ITracker {

	/**
	 * These overloads, down to the gravitation check, follow the same events in the same order as
	 * ITraceFlag, and each has a matching isEnable query there.
	 */
	public void track(SDKActivatedEvent.Builder eb);

	public void track(SDKLoadedEvent.Builder eb);

	public void track(RegisterPageDisplayRequestedEvent.Builder eb);

	public void track(RegisterPageDisplayedEvent.Builder eb);

	public void track(RegisteredEvent.Builder eb);

	public void track(LoginPageDisplayRequestedEvent.Builder eb);

	public void track(LoginPageDisplayedEvent.Builder eb);

	public void track(LoggedinEvent.Builder eb);

	public void track(NoticePageDisplayedEvent.Builder eb);

	public void track(AccountLogoutEvent.Builder eb);

	public void track(PayRequestedEvent.Builder eb);

	public void track(PayPageDisplayRequestedEvent.Builder eb);

	public void track(PayPageDisplayedEvent.Builder eb);

	public void track(PayMethodConfirmedEvent.Builder eb);

	public void track(GravitationCheckedEvent.Builder eb);

	/**
	 * From here through the role-logout overload, each event's enable query exists only on
	 * ITraceFlagImpl, not on ITraceFlag.
	 */
	public void track(AppVersionCheckRequestedEvent.Builder eb);

	public void track(ResourceServerVisitRequestedEvent.Builder eb);

	public void track(SplashStartRequestedEvent.Builder eb);

	public void track(ResourceLoadingRequestedEvent.Builder eb);

	public void track(ResourceUpdateStartedEvent.Builder eb);

	public void track(ResourceUpdatedEvent.Builder eb);

	public void track(GameServerListedEvent.Builder eb);

	public void track(GameServerLoggedinEvent.Builder eb);

	public void track(RoleCreatedEvent.Builder eb);

	public void track(RoleLoginRequestedEvent.Builder eb);

	public void track(RoleLoggedinEvent.Builder eb);

	public void track(GameBackgroundSwitchedEvent.Builder eb);

	public void track(GameForegroundSwitchedEvent.Builder eb);

	public void track(RoleLogoutEvent.Builder eb);

	/**
	 * GameLoginEvent and the union-created, union-quit, manager-changed, membership, money, ruby,
	 * property and novice events have no matching query in either flag type.
	 * GameUnionUserJoinedEvent, GameTaskMovedEvent and GameLevelChangedEvent do have one in
	 * ITraceFlag.
	 */
	public void track(GameLoginEvent.Builder eb);

	public void track(GameUnionCreatedEvent.Builder eb);

	public void track(GameUnionUserJoinedEvent.Builder eb);

	public void track(GameUnionUserQuittedEvent.Builder eb);

	public void track(GameUnionManagerChangedEvent.Builder eb);

	public void track(GameUnionMembershipChangedEvent.Builder eb);

	public void track(GameMoneyChangedEvent.Builder eb);

	public void track(GameRubyChangedEvent.Builder eb);

	public void track(GamePropertyChangedEvent.Builder eb);

	public void track(GameTaskMovedEvent.Builder eb);

	public void track(GameLevelChangedEvent.Builder eb);

	public void track(GameNoviceGuidedEvent.Builder eb);

	/**
	 * This is the last overload whose event has a query in ITraceFlag. None of the overloads after
	 * it has a matching query in ITraceFlag or ITraceFlagImpl.
	 */
	public void track(CustomizedEvent.Builder eb);

	public void track(PayRealNamePageDisplayedEvent.Builder eb);

	public void track(PaidEvent.Builder eb);

	public void track(PaymentVerifiedEvent.Builder eb);

	public void track(GoodsDeliverRequestedEvent.Builder eb);

	public void track(GoodsDeliveredEvent.Builder eb);

	/**
	 * SDKActivatedAfterEvent is a distinct type from SDKActivatedEvent, so passing its builder
	 * selects this overload rather than the first one in the interface.
	 */
	public void track(SDKActivatedAfterEvent.Builder eb);

	public void track(UserAgreementPageDisplayedEvent.Builder eb);

	public void track(LoginRealNamePageDisplayedEvent.Builder eb);
}
