/*
 * Decides whether each event kind is enabled by comparing one static setting in
 * EventStatisticsStatus.EventsStatus against that event's ANALYSIS_NO constant. Every method has
 * the same shape: it reads one field, compares it with != by reference, and returns true unless
 * the field holds ANALYSIS_NO. The methods keep no state of their own and read the field on every
 * call. So whatever code writes EventsStatus decides the answers, and a change there shows on the
 * next query. The methods marked @Override implement ITraceFlag; the rest are public extras that
 * can be reached only through an ITraceFlagImpl reference.
 */
package com.soldador.sdk.mta.track;

import com.soldador.sdk.mta.status.EventStatisticsStatus;

/**
 * Instances carry no fields, so any two instances give identical answers, because every read goes
 * to the same static settings.
 */
public class ITraceFlagImpl implements ITraceFlag {

	@Override
	public boolean isEnableSDKActivatedEvent() {
		// Only ANALYSIS_NO turns this flag off: if sdkActivatedEvent holds any other value of
		// SDKActivatedEvent, the comparison is true and the event counts as enabled.
		return EventStatisticsStatus.EventsStatus.sdkActivatedEvent != EventStatisticsStatus.SDKActivatedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableSDKLoadedEvent() {
		// The field and its constant are paired by event name, sdkLoadedEvent against
		// SDKLoadedEvent. Adding a new event therefore means adding a field in EventsStatus, a
		// type with ANALYSIS_NO, and a method shaped like this one.
		return EventStatisticsStatus.EventsStatus.sdkLoadedEvent != EventStatisticsStatus.SDKLoadedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableRegisterPageDisplayRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.registerPageDisplayRequestedEvent != EventStatisticsStatus.RegisterPageDisplayRequestedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableRegisterPageDisplayedEvent() {
		return EventStatisticsStatus.EventsStatus.registerPageDisplayedEvent != EventStatisticsStatus.RegisterPageDisplayedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableRegisteredEvent() {
		return EventStatisticsStatus.EventsStatus.registeredEvent != EventStatisticsStatus.RegisteredEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableLoginPageDisplayRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.loginPageDisplayRequestedEvent != EventStatisticsStatus.LoginPageDisplayRequestedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableLoginPageDisplayedEvent() {
		return EventStatisticsStatus.EventsStatus.loginPageDisplayedEvent != EventStatisticsStatus.LoginPageDisplayedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableLoggedinEvent() {
		return EventStatisticsStatus.EventsStatus.loggedinEvent != EventStatisticsStatus.LoggedinEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableNoticePageDisplayedEvent() {
		return EventStatisticsStatus.EventsStatus.noticePageDisplayedEvent != EventStatisticsStatus.NoticePageDisplayedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableAccountLogoutEvent() {
		return EventStatisticsStatus.EventsStatus.accountLogoutEvent != EventStatisticsStatus.AccountLogoutEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnablePayRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.payRequestedEvent != EventStatisticsStatus.PayRequestedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnablePayPageDisplayRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.payPageDisplayRequestedEvent != EventStatisticsStatus.PayPageDisplayRequestedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnablePayPageDisplayedEvent() {
		return EventStatisticsStatus.EventsStatus.payPageDisplayedEvent != EventStatisticsStatus.PayPageDisplayedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnablePayMethodConfirmedEvent() {
		return EventStatisticsStatus.EventsStatus.payMethodConfirmedEvent != EventStatisticsStatus.PayMethodConfirmedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableGravitationCheckedEvent() {
		// The @Override annotations show which methods ITraceFlag requires. The compiler rejects
		// any of them whose signature no longer matches the interface.
		return EventStatisticsStatus.EventsStatus.gravitationCheckedEvent != EventStatisticsStatus.GravitationCheckedEvent.ANALYSIS_NO;
	}

	public boolean isEnableSplashStartRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.splashStartRequestedEvent != EventStatisticsStatus.SplashStartRequestedEvent.ANALYSIS_NO;
	}

	public boolean isEnableResourceServerVisitRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.resourceServerVisitRequestedEvent != EventStatisticsStatus.ResourceServerVisitRequestedEvent.ANALYSIS_NO;
	}

	public boolean isEnableAppVersionCheckRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.appVersionCheckRequestedEvent != EventStatisticsStatus.AppVersionCheckRequestedEvent.ANALYSIS_NO;
	}

	public boolean isEnableResourceLoadingRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.resourceLoadingRequestedEvent != EventStatisticsStatus.ResourceLoadingRequestedEvent.ANALYSIS_NO;
	}

	public boolean isEnableResourceUpdateStartedEvent() {
		return EventStatisticsStatus.EventsStatus.resourceUpdateStartedEvent != EventStatisticsStatus.ResourceUpdateStartedEvent.ANALYSIS_NO;
	}

	public boolean isEnableResourceUpdatedEvent() {
		return EventStatisticsStatus.EventsStatus.resourceUpdatedEvent != EventStatisticsStatus.ResourceUpdatedEvent.ANALYSIS_NO;
	}

	/**
	 * Reads its own field, independent of gameServerLoggedinEvent, so the server-list flag can be
	 * off while the server-login flag is on.
	 */
	public boolean isEnableGameServerListedEvent() {
		return EventStatisticsStatus.EventsStatus.gameServerListedEvent != EventStatisticsStatus.GameServerListedEvent.ANALYSIS_NO;
	}

	public boolean isEnableGameServerLoggedinEvent() {
		return EventStatisticsStatus.EventsStatus.gameServerLoggedinEvent != EventStatisticsStatus.GameServerLoggedinEvent.ANALYSIS_NO;
	}

	/**
	 * Each role event has a separate setting, so turning off roleCreatedEvent leaves the role
	 * login and logout flags below unchanged.
	 */
	public boolean isEnableRoleCreatedEvent() {
		return EventStatisticsStatus.EventsStatus.roleCreatedEvent != EventStatisticsStatus.RoleCreatedEvent.ANALYSIS_NO;
	}

	public boolean isEnableRoleLoginRequestedEvent() {
		return EventStatisticsStatus.EventsStatus.roleLoginRequestedEvent != EventStatisticsStatus.RoleLoginRequestedEvent.ANALYSIS_NO;
	}

	public boolean isEnableRoleLoggedinEvent() {
		return EventStatisticsStatus.EventsStatus.roleLoggedinEvent != EventStatisticsStatus.RoleLoggedinEvent.ANALYSIS_NO;
	}

	public boolean isEnableRoleLogoutEvent() {
		return EventStatisticsStatus.EventsStatus.roleLogoutEvent != EventStatisticsStatus.RoleLogoutEvent.ANALYSIS_NO;
	}

	public boolean isEnableGameBackgroundSwitchedEvent() {
		return EventStatisticsStatus.EventsStatus.gameBackgroundSwitchedEvent != EventStatisticsStatus.GameBackgroundSwitchedEvent.ANALYSIS_NO;
	}

	public boolean isEnableGameForegroundSwitchedEvent() {
		return EventStatisticsStatus.EventsStatus.gameForegroundSwitchedEvent != EventStatisticsStatus.GameForegroundSwitchedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableGameUnionUserJoinedEvent() {
		return EventStatisticsStatus.EventsStatus.gameUnionUserJoinedEvent != EventStatisticsStatus.GameUnionUserJoinedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableGameTaskMovedEvent() {
		return EventStatisticsStatus.EventsStatus.gameTaskMovedEvent != EventStatisticsStatus.GameTaskMovedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableGameLevelChangedEvent() {
		return EventStatisticsStatus.EventsStatus.gameLevelChangedEvent != EventStatisticsStatus.GameLevelChangedEvent.ANALYSIS_NO;
	}

	@Override
	public boolean isEnableCustomizedEvent() {
		// Takes no argument, so it cannot tell one customized event from another; one setting
		// answers for all of them together.
		return EventStatisticsStatus.EventsStatus.customizedEvent != EventStatisticsStatus.CustomizedEvent.ANALYSIS_NO;
	}

}
