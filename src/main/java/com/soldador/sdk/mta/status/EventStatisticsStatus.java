/*
 * Declares one three-valued switch type per tracked event, plus a holder of static fields, one per
 * type, that records the current setting for each event. Each enum lists ANALYSIS_NO,
 * ANALYSIS_YES_SAVE and ANALYSIS_YES_SNED in that order, and every field in EventsStatus starts at
 * ANALYSIS_YES_SNED. The fields are public, static and not final, so any code can read or reassign
 * them at any time; StatusSetting uses this to change all of them at once. Because each event has
 * its own enum type, the compiler rejects assigning one event's constant to another event's field.
 */
package com.soldador.sdk.mta.status;

/**
 * The interface serves only as a namespace: every nested enum and class here is implicitly public
 * and static, so callers reach them as EventStatisticsStatus.X without implementing anything.
 */
public interface EventStatisticsStatus {
    /**
     * Constants keep the same order in every enum, so ordinal() gives 0 for ANALYSIS_NO, 1 for
     * ANALYSIS_YES_SAVE and 2 for ANALYSIS_YES_SNED. Reordering them in one enum would break any
     * code that relies on ordinals or on ordering across event types.
     */
    public enum CustomizedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED}
    /**
     * The remaining enums repeat the same three constants. Adding an event means adding an enum
     * here, a field in EventsStatus and an assignment in both StatusSetting methods.
     */
    public enum SDKActivatedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum SDKLoadedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RegisterPageDisplayRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RegisterPageDisplayedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RegisteredEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum LoginPageDisplayRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum LoginPageDisplayedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum LoggedinEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum NoticePageDisplayedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum AccountLogoutEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum PayRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum PayPageDisplayRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum PayPageDisplayedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum PayMethodConfirmedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GravitationCheckedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum SplashStartRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum ResourceServerVisitRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum AppVersionCheckRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum ResourceLoadingRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum ResourceUpdateStartedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum ResourceUpdatedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameServerListedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameServerLoggedinEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RoleCreatedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RoleLoginRequestedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RoleLoggedinEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum RoleLogoutEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameBackgroundSwitchedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameForegroundSwitchedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameUnionUserJoinedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    public enum GameTaskMovedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }
    /**
     * This is the last event type; its field is the last one in EventsStatus and the last
     * assignment in each StatusSetting method.
     */
    public enum GameLevelChangedEvent { ANALYSIS_NO, ANALYSIS_YES_SAVE, ANALYSIS_YES_SNED }

    /**
     * Holds the live setting for each event as a static field, so the values are shared by all
     * code that uses this class rather than kept per instance. The class is abstract, so it cannot
     * be instantiated directly, and all of its state is static.
     */
    abstract class EventsStatus {
        /**
         * Each field starts at its type's ANALYSIS_YES_SNED constant when the class is initialised
         * on first access to EventsStatus. StatusSetting.setAllSend writes these same values back.
         */
        public static CustomizedEvent customizedEvent = CustomizedEvent.ANALYSIS_YES_SNED;
        public static SDKActivatedEvent sdkActivatedEvent = SDKActivatedEvent.ANALYSIS_YES_SNED;
        public static SDKLoadedEvent sdkLoadedEvent = SDKLoadedEvent.ANALYSIS_YES_SNED;
        public static RegisterPageDisplayRequestedEvent registerPageDisplayRequestedEvent = RegisterPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        public static RegisterPageDisplayedEvent registerPageDisplayedEvent = RegisterPageDisplayedEvent.ANALYSIS_YES_SNED;
        public static RegisteredEvent registeredEvent = RegisteredEvent.ANALYSIS_YES_SNED;
        public static LoginPageDisplayRequestedEvent loginPageDisplayRequestedEvent = LoginPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        public static LoginPageDisplayedEvent loginPageDisplayedEvent = LoginPageDisplayedEvent.ANALYSIS_YES_SNED;
        public static LoggedinEvent loggedinEvent = LoggedinEvent.ANALYSIS_YES_SNED;
        public static NoticePageDisplayedEvent noticePageDisplayedEvent = NoticePageDisplayedEvent.ANALYSIS_YES_SNED;
        public static AccountLogoutEvent accountLogoutEvent = AccountLogoutEvent.ANALYSIS_YES_SNED;
        public static PayRequestedEvent payRequestedEvent = PayRequestedEvent.ANALYSIS_YES_SNED;
        public static PayPageDisplayRequestedEvent payPageDisplayRequestedEvent = PayPageDisplayRequestedEvent.ANALYSIS_YES_SNED;
        public static PayPageDisplayedEvent payPageDisplayedEvent = PayPageDisplayedEvent.ANALYSIS_YES_SNED;
        public static PayMethodConfirmedEvent payMethodConfirmedEvent = PayMethodConfirmedEvent.ANALYSIS_YES_SNED;
        /**
         * Fields follow the same order as the enum declarations above, one field per enum type, 33
         * in all.
         */
        public static GravitationCheckedEvent gravitationCheckedEvent = GravitationCheckedEvent.ANALYSIS_YES_SNED;
        public static SplashStartRequestedEvent splashStartRequestedEvent = SplashStartRequestedEvent.ANALYSIS_YES_SNED;
        public static ResourceServerVisitRequestedEvent resourceServerVisitRequestedEvent = ResourceServerVisitRequestedEvent.ANALYSIS_YES_SNED;
        public static AppVersionCheckRequestedEvent appVersionCheckRequestedEvent = AppVersionCheckRequestedEvent.ANALYSIS_YES_SNED;
        public static ResourceLoadingRequestedEvent resourceLoadingRequestedEvent = ResourceLoadingRequestedEvent.ANALYSIS_YES_SNED;
        public static ResourceUpdateStartedEvent resourceUpdateStartedEvent = ResourceUpdateStartedEvent.ANALYSIS_YES_SNED;
        public static ResourceUpdatedEvent resourceUpdatedEvent = ResourceUpdatedEvent.ANALYSIS_YES_SNED;
        public static GameServerListedEvent gameServerListedEvent = GameServerListedEvent.ANALYSIS_YES_SNED;
        public static GameServerLoggedinEvent gameServerLoggedinEvent = GameServerLoggedinEvent.ANALYSIS_YES_SNED;
        public static RoleCreatedEvent roleCreatedEvent = RoleCreatedEvent.ANALYSIS_YES_SNED;
        public static RoleLoginRequestedEvent roleLoginRequestedEvent = RoleLoginRequestedEvent.ANALYSIS_YES_SNED;
        public static RoleLoggedinEvent roleLoggedinEvent = RoleLoggedinEvent.ANALYSIS_YES_SNED;
        public static RoleLogoutEvent roleLogoutEvent = RoleLogoutEvent.ANALYSIS_YES_SNED;
        public static GameBackgroundSwitchedEvent gameBackgroundSwitchedEvent = GameBackgroundSwitchedEvent.ANALYSIS_YES_SNED;
        public static GameForegroundSwitchedEvent gameForegroundSwitchedEvent = GameForegroundSwitchedEvent.ANALYSIS_YES_SNED;
        public static GameUnionUserJoinedEvent gameUnionUserJoinedEvent = GameUnionUserJoinedEvent.ANALYSIS_YES_SNED;
        public static GameTaskMovedEvent gameTaskMovedEvent = GameTaskMovedEvent.ANALYSIS_YES_SNED;
        /**
         * Because none of these fields is final, a value assigned by StatusSetting or any other
         * caller stays in place until the next assignment; nothing in this class resets it.
         */
        public static GameLevelChangedEvent gameLevelChangedEvent = GameLevelChangedEvent.ANALYSIS_YES_SNED;
    }
}
