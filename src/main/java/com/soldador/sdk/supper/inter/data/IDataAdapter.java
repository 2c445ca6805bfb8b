/*
 * Implements every IData method without storing anything: each getter returns null, each boolean
 * query returns false, and every setter, put, remove and clear call does nothing. As a result a
 * value written is never read back; for example setUserId("42") followed by getUserId() still
 * yields null, and put("k", "v") followed by get("k") yields null. A subclass can override just
 * the members it needs and inherit these inert defaults for the rest, but any value it wants to
 * round-trip needs both its getter and its setter overridden.
 */
package com.soldador.sdk.supper.inter.data;

import android.app.Activity;
import android.app.Application;

import java.util.List;

/**
 * Not abstract, so it can be instantiated directly, and an instance behaves as an empty data
 * holder that ignores writes.
 */
public class IDataAdapter implements IData {
    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public void setUserName(String userName) {

    }

    @Override
    public String getSettings() {
        return null;
    }

    @Override
    public void setSettings(String settings) {

    }

    @Override
    public String getUserXSoldaDorAccessToken() {
        return null;
    }

    @Override
    public void setUserXSoldaDorAccessToken(String userXSoldaDorAccessToken) {

    }

    @Override
    public String getRefreshAccessToken() {
        return null;
    }

    @Override
    public void setRefreshAccessToken(String refreshAccessToken) {

    }

    @Override
    public String getUserSource() {
        return null;
    }

    @Override
    public void setUserSource(String userSource) {

    }

    /**
     * Boolean flags default to false here and in isRealNameAuthenticated and isMobileBound, so an
     * unconfigured holder reports an account as not official, not authenticated and with no mobile
     * bound.
     */
    @Override
    public boolean isOfficialAccount() {
        return false;
    }

    /**
     * The flag is dropped, so a caller cannot raise it to true unless a subclass overrides both
     * this setter and isOfficialAccount.
     */
    @Override
    public void setOfficialAccount(boolean isOfficialAccount) {

    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public void setEmail(String email) {

    }

    @Override
    public boolean isRealNameAuthenticated() {
        return false;
    }

    @Override
    public void setRealNameAuthenticated(boolean isRealNameAuthenticated) {

    }

    @Override
    public boolean isMobileBound() {
        return false;
    }

    @Override
    public void setMobileBound(boolean isMobileBound) {

    }

    /**
     * Balance, vip and level are kept as strings, so null is the only default here; a caller
     * parsing them as numbers has to handle null first.
     */
    @Override
    public String getBalance() {
        return null;
    }

    @Override
    public void setBalance(String balance) {

    }

    @Override
    public String getVip() {
        return null;
    }

    @Override
    public void setVip(String vip) {

    }

    @Override
    public String getRoleId() {
        return null;
    }

    @Override
    public void setRoleId(String roleId) {

    }

    @Override
    public String getRoleName() {
        return null;
    }

    @Override
    public void setRoleName(String roleName) {

    }

    @Override
    public String getLevel() {
        return null;
    }

    @Override
    public void setLevel(String level) {

    }

    @Override
    public String getGamePlatformId() {
        return null;
    }

    @Override
    public void setGamePlatformId(String gamePlatformId) {

    }

    @Override
    public String getGameServerId() {
        return null;
    }

    @Override
    public void setGameServerId(String gameServerId) {

    }

    @Override
    public String getGameServerName() {
        return null;
    }

    @Override
    public void setGameServerName(String gameServerName) {

    }

    @Override
    public String getGang() {
        return null;
    }

    @Override
    public void setGang(String gang) {

    }

    @Override
    public String getGuild() {
        return null;
    }

    @Override
    public void setGuild(String guild) {

    }

    /**
     * Returns null for the Application and, below, for the main Activity, so a caller that needs a
     * Context cannot get one from this class.
     */
    @Override
    public Application getApplication() {
        return null;
    }

    @Override
    public void setApplication(Application application) {

    }

    @Override
    public Activity getMainActivity() {
        return null;
    }

    @Override
    public void setMainActivity(Activity mainActivity) {

    }

    @Override
    public String getChannelID() {
        return null;
    }

    @Override
    public void setChannelID(String channelID) {

    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public void setChannel(String channel) {

    }

    /**
     * Both URL getters return null rather than an empty list, so iterating the result without a
     * null check throws NullPointerException.
     */
    @Override
    public List<String> getCdnBaseUrl() {
        return null;
    }

    @Override
    public void setCdnBaseUrl(List<String> cdnBaseUrl) {

    }

    @Override
    public List<String> getBaseUrl() {
        return null;
    }

    @Override
    public void setBaseUrl(List<String> baseUrl) {

    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public void setClientId(String clientId) {

    }

    @Override
    public String getClientSecret() {
        return null;
    }

    @Override
    public void setClientSecret(String clientSecret) {

    }

    @Override
    public String getAppExpiresin() {
        return null;
    }

    @Override
    public void setAppExpiresin(String appExpiresin) {

    }

    /**
     * The app token, its type and its expiry all come back null, so a string built by
     * concatenating them would contain the literal text null unless a subclass supplies real
     * values.
     */
    @Override
    public String getAppXSoldaDorAccessToken() {
        return null;
    }

    @Override
    public void setAppXSoldaDorAccessToken(String appXSoldaDorAccessToken) {

    }

    @Override
    public String getAppTokenType() {
        return null;
    }

    @Override
    public void setAppTokenType(String appTokenType) {

    }

    @Override
    public String getClientVersion() {
        return null;
    }

    @Override
    public void setClientVersion(String clientVersion) {

    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void setSdkVersion(String sdkVersion) {

    }

    @Override
    public String getSdkFrameworkVersion() {
        return null;
    }

    @Override
    public void setSdkFrameworkVersion(String sdkVersion) {

    }

    @Override
    public String getMtaFrameworkVersion() {
        return null;
    }

    @Override
    public void setMtaFrameworkVersion(String sdkVersion) {

    }

    @Override
    public String getAdCode() {
        return null;
    }

    @Override
    public void setAdCode(String adCode) {

    }

    @Override
    public String getUmid() {
        return null;
    }

    @Override
    public void setUmid(String umid) {

    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public void setImei(String imei) {

    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public void setOaid(String oaid) {

    }

    @Override
    public String getGoogleAdId() {
        return null;
    }

    @Override
    public void setGoogleAdId(String googleAdId) {

    }

    @Override
    public String getTtg() {
        return null;
    }

    @Override
    public void setTtg(String googleAdId) {

    }

    @Override
    public String getRegisteredAt() {
        return null;
    }

    @Override
    public void setRegisteredAt(String registeredAt) {

    }

    /**
     * Every key, including null, yields null, which cannot be told apart from a key that was never
     * put.
     */
    @Override
    public String get(String key) {
        return null;
    }

    /**
     * Discards both key and value, so there is no overwrite or duplicate-key behavior to reason
     * about here.
     */
    @Override
    public void put(String key, String value) {

    }

    @Override
    public void remove(String key) {

    }

    /**
     * The four clear methods have nothing to reset because no state is held; calling them in any
     * order or repeatedly has no effect.
     */
    @Override
    public void clearUser() {

    }

    @Override
    public void clearApp() {

    }

    @Override
    public void clearAll() {

    }

    @Override
    public void clearLogin() {

    }
}
