/*
 * Declares per-user account properties as getter and setter pairs: identity, settings, access and
 * refresh tokens, source, email, three boolean account flags, balance, vip, and the in-game role,
 * level, platform, server, gang and guild.
 */
package com.soldador.sdk.supper.inter.data;

public interface IUser {

    String getUserId();

    void setUserId(String userId);

    String getUserName();

    void setUserName(String userName);

    String getSettings();

    void setSettings(String settings);

    String getUserXSoldaDorAccessToken();

    void setUserXSoldaDorAccessToken(String userXSoldaDorAccessToken);

    String getRefreshAccessToken();

    void setRefreshAccessToken(String refreshAccessToken);

    String getUserSource();

    void setUserSource(String userSource);

    /**
     * The three flags use primitive boolean, so unlike the String properties they can never be
     * null and always have a definite value.
     */
    boolean isOfficialAccount();

    void setOfficialAccount(boolean isOfficialAccount);

    String getEmail();

    void setEmail(String email);

    boolean isRealNameAuthenticated();

    void setRealNameAuthenticated(boolean isRealNameAuthenticated);

    boolean isMobileBound();

    void setMobileBound(boolean isMobileBound);

    /**
     * Balance is typed as String rather than a number, so any arithmetic on it needs a parse step.
     */
    String getBalance();

    void setBalance(String balance);

    String getVip();

    void setVip(String vip);

    String getRoleId();

    void setRoleId(String roleId);

    String getRoleName();

    void setRoleName(String roleName);

    String getLevel();

    void setLevel(String level);

    String getGamePlatformId();

    void setGamePlatformId(String gamePlatformId);

    String getGameServerId();

    void setGameServerId(String gameServerId);

    String getGameServerName();

    void setGameServerName(String gameServerName);

    String getGang();

    void setGang(String gang);

    String getGuild();

    void setGuild(String guild);
}
