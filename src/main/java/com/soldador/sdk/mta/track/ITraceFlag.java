/*
 * Declares one yes-or-no query per event kind, each telling whether statistics for that event are
 * switched on; ITraceFlagImpl answers every query from static settings that are shared across the
 * program.
 */
package com.soldador.sdk.mta.track;

/**
 * Package-private, so only code in com.soldador.sdk.mta.track can name this type, while
 * ITraceFlagImpl is public and adds further queries of its own.
 */
interface ITraceFlag {

	public boolean isEnableSDKActivatedEvent();

	public boolean isEnableSDKLoadedEvent();

	public boolean isEnableRegisterPageDisplayRequestedEvent();

	public boolean isEnableRegisterPageDisplayedEvent();

	public boolean isEnableRegisteredEvent();

	public boolean isEnableLoginPageDisplayRequestedEvent();

	public boolean isEnableLoginPageDisplayedEvent();

	public boolean isEnableLoggedinEvent();

	public boolean isEnableNoticePageDisplayedEvent();

	public boolean isEnableAccountLogoutEvent();

	public boolean isEnablePayRequestedEvent();

	public boolean isEnablePayPageDisplayRequestedEvent();

	public boolean isEnablePayPageDisplayedEvent();

	public boolean isEnablePayMethodConfirmedEvent();

	public boolean isEnableGravitationCheckedEvent();

	public boolean isEnableGameUnionUserJoinedEvent();

	public boolean isEnableGameTaskMovedEvent();

	public boolean isEnableGameLevelChangedEvent();

	public boolean isEnableCustomizedEvent();

}
