/*
 * Keeps SDK session, account and device values in __COMMON_DATA__ fields and mirrors most of them
 * into a SharedPreferences file and, when Plugins supplies one, an MMKV store. Persisting setters
 * write the memory field first and then call put, which writes both stores. Their getters check
 * the memory field and fall back to get, which prefers a non-empty MMKV value over
 * SharedPreferences. Another group of getters reads app metadata through Plugins.getLocalConfig()
 * and caches the result in memory only. The preferences file and its editor are opened lazily and
 * then reused by put, get and remove.
 */
package com.soldador.sdk.data;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.data.IDataAdapter;
import com.soldador.sdk.supper.inter.mmkv.IMMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataImpl extends IDataAdapter {

    /**
     * Opened by whichever of put, get or remove runs first; the editor is created once by put or
     * remove and reused for every later write.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;

    @Override
    public void put(String key, String values) {
        if (edit == null) {
            // put, get and remove each open the same file name, and all three must keep it
            // identical or reads and writes would use different files.
            sharedPreferences = Plugins.getSharedpreferences().create("com.soldador.app.info.data.cache");
            if (sharedPreferences == null) {
                // When the preferences factory returns null, the method leaves before the MMKV
                // write as well, so neither store receives the value.
                return;
            }
            edit = sharedPreferences.edit();
        }
        edit.putString(key, values);
        // apply updates the in-memory preferences view at once and writes to disk in the
        // background; a null value given to putString removes the key instead.
        edit.apply();
        IMMKV immkv = Plugins.getMmkv();
        if (immkv != null) {
            immkv.put(key, values);
        }
    }

    @Override
    public String get(String key) {
        // An empty MMKV value is treated as absent, so the SharedPreferences copy is consulted
        // next.
        IMMKV immkv = Plugins.getMmkv();
        if (immkv != null) {
            String s = immkv.get(key);
            if (!(TextUtils.isEmpty(s))) {
                return s;
            }
        }
        if (sharedPreferences == null) {
            sharedPreferences = Plugins.getSharedpreferences().create("com.soldador.app.info.data.cache");
        }
        if (sharedPreferences != null) {
            // The default of "" means a missing key yields an empty string, not null; null comes
            // back only when the preferences file cannot be opened, which most getters below rely
            // on.
            return sharedPreferences.getString(key, "");
        }
        return null;
    }

    @Override
    public void remove(String key) {
        // The entry is removed from both stores.
        IMMKV immkv = Plugins.getMmkv();
        if (immkv != null) {
            immkv.removeKey(key);
        }
        if (sharedPreferences == null) {
            sharedPreferences = Plugins.getSharedpreferences().create("com.soldador.app.info.data.cache");
        }
        if (sharedPreferences == null) {
            return;
        }
        // Reuses the editor shared with put, creating it here if remove runs before any put.
        if (edit == null) {
            edit = sharedPreferences.edit();
        }
        edit.remove(key);
        edit.apply();
    }

    @Override
    public void setGoogleAdId(String googleAdId) {
        // Memory only: no store is written, so this value is not available through get.
        __COMMON_DATA__._GOOGLE_AD_ID_ = googleAdId;
    }

    @Override
    public String getGoogleAdId() {
        return __COMMON_DATA__._GOOGLE_AD_ID_;
    }

    @Override
    public void setOaid(String oaid) {
        __COMMON_DATA__._OAID_ = oaid;
    }

    @Override
    public String getOaid() {
        return __COMMON_DATA__._OAID_;
    }

    @Override
    public Application getApplication() {
        return __COMMON_DATA__._APPLICATION_;
    }

    @Override
    public void setApplication(Application application) {
        __COMMON_DATA__._APPLICATION_ = application;
    }

    @Override
    public void setCdnBaseUrl(List<String> baseUrls) {
        __COMMON_DATA__._CND_BASEURL_ = baseUrls;
    }

    @Override
    public List<String> getCdnBaseUrl() {
        // The first call builds a one-element list from the metadata value, which may itself be
        // null, and caches it in memory without persisting it. Later calls return that same list
        // object, so a caller's changes to it are seen by everyone.
        if (__COMMON_DATA__._CND_BASEURL_ != null) {
            return __COMMON_DATA__._CND_BASEURL_;
        }
        List<String> baseUrls = new ArrayList<>();
        baseUrls.add(Plugins.getLocalConfig().getValues("com.soldador.sdk.cdn.baseurl"));
        setCdnBaseUrl(baseUrls);
        return baseUrls;
    }

    /**
     * Splitting drops trailing empty pieces, so "a,b," gives [a, b], while "" gives a one-element
     * list holding "". The result of Arrays.asList is fixed-size, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<String> stringToList(String baseUrls) {
        List<String> urlList = Arrays.asList(baseUrls.split(","));
        return urlList;
    }

    @Override
    public void setBaseUrl(List<String> baseUrl) {
        // Memory holds the caller's own list, while the store gets a joined copy.
        __COMMON_DATA__._BASEURL_ = baseUrl;
        // Each URL is followed by a comma, so ["a", "b"] is stored as "a,b,"; stringToList drops
        // the trailing empty piece on the way back.
        StringBuilder stringBuilder = new StringBuilder();
        for (String url : baseUrl) {
            stringBuilder.append(url).append(",");
        }
        this.put("_baseurl_", stringBuilder.toString());
    }

    @Override
    public List<String> getBaseUrl() {
        // The stored value is not written back to memory, so every call re-splits it. Because get
        // returns "" for a missing key once preferences are open, the result is then [""] rather
        // than null.
        if (__COMMON_DATA__._BASEURL_ != null) {
            return __COMMON_DATA__._BASEURL_;
        }
        String baseUrl = this.get("_baseurl_");
        if (baseUrl != null) {
            return stringToList(baseUrl);
        }
        return null;
    }

    @Override
    public void setChannel(String channel) {
        __COMMON_DATA__._CHANNEL_ = channel;
    }

    /**
     * Reads SOLDADOR_CHANNEL from metadata, defaults to "SOLDADOR", and trims the result. It is
     * cached in memory but not persisted.
     */
    @Override
    public String getChannel() {
        if (__COMMON_DATA__._CHANNEL_ != null) {
            return __COMMON_DATA__._CHANNEL_;
        }
        String channel = Plugins.getLocalConfig().getValues("SOLDADOR_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            channel = "SOLDADOR";
        }
        channel = channel.trim();
        setChannel(channel);
        return channel;
    }

    @Override
    public void setChannelID(String channelId) {

        __COMMON_DATA__._CHANNEL_ID_ = channelId;
    }

    @Override
    public String getChannelID() {
        if (__COMMON_DATA__._CHANNEL_ID_ != null) {
            return __COMMON_DATA__._CHANNEL_ID_;
        }
        // Both -1 and 0 count as unset and fall back to getChannel; a metadata value of 1001
        // becomes "1001". Either way the result is cached in memory only.
        int channelID = Plugins.getLocalConfig().getInt("SOLDADOR_CHANNEL_ID");
        String channelIDStr;
        if (channelID == -1 || channelID == 0) {
            channelIDStr = getChannel();
        } else {
            channelIDStr = channelID + "";
        }
        setChannelID(channelIDStr);
        return channelIDStr;
    }

    @Override
    public void setClientId(String clientId) {
        __COMMON_DATA__._CLIENT_ID_ = clientId;
    }

    @Override
    public String getClientId() {
        if (__COMMON_DATA__._CLIENT_ID_ != null) {
            return __COMMON_DATA__._CLIENT_ID_;
        }
        // An empty or missing metadata value is cached as "", which is non-null, so the metadata
        // is not read again for the rest of the process.
        String clientId = Plugins.getLocalConfig().getValues("com.soldador.sdk.client_id");
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }
        setClientId(clientId);
        return clientId;
    }

    @Override
    public void setClientSecret(String clientSecret) {
        __COMMON_DATA__._CLIENT_SECRET_ = clientSecret;
    }

    @Override
    public String getClientSecret() {
        if (__COMMON_DATA__._CLIENT_SECRET_ != null) {
            return __COMMON_DATA__._CLIENT_SECRET_;
        }
        // Same pattern as the client ID: an empty metadata value is cached as "" and not re-read.
        String clientSecret = Plugins.getLocalConfig().getValues("com.soldador.sdk.client_secret");
        if (TextUtils.isEmpty(clientSecret)) {
            clientSecret = "";
        }
        setClientSecret(clientSecret);
        return clientSecret;
    }

    @Override
    public void setTtg(String ttg) {
        __COMMON_DATA__._TTG_ = ttg;
        this.put("_ttg_", ttg);
    }

    @Override
    public String getTtg() {
        if (__COMMON_DATA__._TTG_ != null) {
            return __COMMON_DATA__._TTG_;
        }
        // Whatever get returns is passed through, including "" for a missing key, and it is not
        // copied into memory, so each call reads the stores again.
        String ttg = this.get("_ttg_");
        if (ttg != null) {
            return ttg;
        }
        return null;
    }

    @Override
    public void setAppXSoldaDorAccessToken(String xchujianAccessToken) {
        __COMMON_DATA__._APP_XCHUJIAN_ACCESSTOKEN_ = xchujianAccessToken;
        this.put("_app_xchujian_accesstoken_", xchujianAccessToken);
    }

    @Override
    public String getAppXSoldaDorAccessToken() {
        if (__COMMON_DATA__._APP_XCHUJIAN_ACCESSTOKEN_ != null) {
            return __COMMON_DATA__._APP_XCHUJIAN_ACCESSTOKEN_;
        }
        // Same two-level lookup as getTtg: memory, then the stores, with no write-back to memory.
        String xchujianAccessToken = this.get("_app_xchujian_accesstoken_");
        if (xchujianAccessToken != null) {
            return xchujianAccessToken;
        }
        return null;
    }

    @Override
    public void setImei(String imei) {
        __COMMON_DATA__._IMEI_ = imei;
        this.put("_imei_", imei);
    }

    @Override
    public String getImei() {
        // Only a null memory value falls through, so an empty string set in memory is returned as
        // is, while an empty stored value moves on to the device lookup.
        if (__COMMON_DATA__._IMEI_ != null) {
            return __COMMON_DATA__._IMEI_;
        }
        String imei = this.get("_imei_");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // The device IMEI is used only when get returns null or empty, so it is not cached or persisted.
        return Plugins.getUtils().getSystemUtils().getImei();
    }

    @Override
    public void setUmid(String umid) {
        __COMMON_DATA__._UMID_ = umid;
        this.put("_umid_", umid);
    }

    @Override
    public String getUmid() {
        // Unlike most getters here, an empty memory value is skipped as well as null; the device
        // UMID fallback is neither cached nor persisted.
        if (!TextUtils.isEmpty(__COMMON_DATA__._UMID_)) {
            return __COMMON_DATA__._UMID_;
        }
        String umid = this.get("_umid_");
        if (!TextUtils.isEmpty(umid)) {
            return umid;
        }
        return Plugins.getUtils().getSystemUtils().getUmid();
    }

    @Override
    public void setSdkVersion(String sdkVersion) {
        __COMMON_DATA__._SDK_VERSION_ = sdkVersion;
        this.put("_sdk_version_", sdkVersion);
    }

    @Override
    public String getSdkVersion() {
        if (__COMMON_DATA__._SDK_VERSION_ != null) {
            return __COMMON_DATA__._SDK_VERSION_;
        }
        // Lookup goes through three levels: memory, the stores, then metadata. A metadata result,
        // even "", is passed to setSdkVersion, which sets memory and persists it.
        String sdkVersion = this.get("_sdk_version_");
        if (!TextUtils.isEmpty(sdkVersion)) {
            return sdkVersion;
        }
        sdkVersion = Plugins.getLocalConfig().getValues("com.soldador.sdk.version.name");
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = "";
        }
        setSdkVersion(sdkVersion);
        return sdkVersion;
    }

    @Override
    public void setSdkFrameworkVersion(String sdkFrameWorkVersion) {
        __COMMON_DATA__._SDK_FRAMEWORK_VERSION_ = sdkFrameWorkVersion;
        this.put("_sdk_framework_version_", sdkFrameWorkVersion);
    }

    @Override
    public String getSdkFrameworkVersion() {
        if (__COMMON_DATA__._SDK_FRAMEWORK_VERSION_ != null) {
            return __COMMON_DATA__._SDK_FRAMEWORK_VERSION_;
        }
        // There is no metadata fallback here, so the stores' answer is returned as is.
        String sdkVersion = this.get("_sdk_framework_version_");
        if (sdkVersion != null) {
            return sdkVersion;
        }
        return null;
    }

    @Override
    public String getMtaFrameworkVersion() {
        if (__COMMON_DATA__._MTA_FRAMEWORK_VERSION_ != null) {
            return __COMMON_DATA__._MTA_FRAMEWORK_VERSION_;
        }
        // Uses the same memory-then-store lookup as the SDK framework version, under its own key.
        String sdkVersion = this.get("_mta_framework_version_");
        if (sdkVersion != null) {
            return sdkVersion;
        }
        return null;
    }

    @Override
    public void setMtaFrameworkVersion(String mtaFrameWorkVersion) {
        __COMMON_DATA__._MTA_FRAMEWORK_VERSION_ = mtaFrameWorkVersion;
        this.put("_mta_framework_version_", mtaFrameWorkVersion);
    }

    @Override
    public void setUserXSoldaDorAccessToken(String xchujianAccessToken) {
        // Of the persisted fields, this token and the user ID are the only ones the clear methods
        // below reset.
        __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ = xchujianAccessToken;
        this.put("_user_xchujian_accesstoken_", xchujianAccessToken);
    }

    @Override
    public String getUserXSoldaDorAccessToken() {
        if (__COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ != null) {
            return __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_;
        }
        String xchujianAccessToken = this.get("_user_xchujian_accesstoken_");
        if (xchujianAccessToken != null) {
            return xchujianAccessToken;
        }
        return null;
    }

    @Override
    public void setRefreshAccessToken(String refreshToken) {
        // The clear methods leave this token untouched in memory and in both stores.
        __COMMON_DATA__._REFRESH_ACCESSTOKEN = refreshToken;
        this.put("_refresh_accesstoken", refreshToken);
    }

    @Override
    public String getRefreshAccessToken() {
        if (__COMMON_DATA__._REFRESH_ACCESSTOKEN != null) {
            return __COMMON_DATA__._REFRESH_ACCESSTOKEN;
        }
        String refreshToken = this.get("_refresh_accesstoken");
        if (refreshToken != null) {
            return refreshToken;
        }

        return null;
    }

    @Override
    public void setUserId(String setUserId) {
        __COMMON_DATA__._USERID_ = setUserId;
        this.put("_userid_", setUserId);
    }

    @Override
    public String getUserId() {
        if (__COMMON_DATA__._USERID_ != null) {
            return __COMMON_DATA__._USERID_;
        }
        String userId = this.get("_userid_");
        if (userId != null) {
            return userId;
        }
        return null;
    }

    @Override
    public void setUserName(String setUserName) {
        __COMMON_DATA__._USERNAME_ = setUserName;
        this.put("_username_", setUserName);
    }

    @Override
    public String getUserName() {
        if (__COMMON_DATA__._USERNAME_ != null) {
            return __COMMON_DATA__._USERNAME_;
        }
        String userName = this.get("_username_");
        if (userName != null) {
            return userName;
        }
        return null;
    }

    @Override
    public void setRegisteredAt(String registeredAt) {
        __COMMON_DATA__._REGISTERED_AT_ = registeredAt;
        this.put("_registered_at_", registeredAt);
    }

    @Override
    public String getRegisteredAt() {
        if (__COMMON_DATA__._REGISTERED_AT_ != null) {
            return __COMMON_DATA__._REGISTERED_AT_;
        }
        String registeredAt = this.get("_registered_at_");
        if (registeredAt != null) {
            return registeredAt;
        }
        return null;
    }

    @Override
    public void setSettings(String settings) {
        __COMMON_DATA__._SETTINGS_ = settings;
        this.put("_settings_", settings);
    }

    @Override
    public String getSettings() {
        // An empty memory value falls through to the stores, so setting "" does not hide an
        // earlier stored value.
        if (!TextUtils.isEmpty(__COMMON_DATA__._SETTINGS_)) {
            return __COMMON_DATA__._SETTINGS_;
        }
        return this.get("_settings_");
    }

    @Override
    public void setClientVersion(String version) {
        __COMMON_DATA__._CLIENT_VERSION_ = version;
        this.put("_client_version_", version);
    }

    @Override
    public String getClientVersion() {
        if (__COMMON_DATA__._CLIENT_VERSION_ != null) {
            return __COMMON_DATA__._CLIENT_VERSION_;
        }
        String cientVersion = this.get("_client_version_");
        if (!TextUtils.isEmpty(cientVersion)) {
            return cientVersion;
        }
        // The app's version name is used only when memory is null and the stored value is empty.
        // It is not cached or persisted, so each such call reads it again.
        cientVersion = Plugins.getUtils().getApkUtils().getVersionName();
        if (TextUtils.isEmpty(cientVersion)) {
            cientVersion = "";
        }
        return cientVersion;
    }

    @Override
    public void setAdCode(String adCode) {
        __COMMON_DATA__._AD_CODE_ = adCode;
        this.put("_ad_code_", adCode);
    }

    @Override
    public String getAdCode() {
        if (__COMMON_DATA__._AD_CODE_ != null) {
            return __COMMON_DATA__._AD_CODE_;
        }
        String adCode = this.get("_ad_code_");
        if (adCode != null) {
            return adCode;
        }
        return null;
    }

    @Override
    public void setEmail(String email) {
        __COMMON_DATA__._EMAIL_ = email;
        this.put("_email_", email);

    }

    @Override
    public String getEmail() {
        // Only memory is read, even though setEmail also persists the value, so the stored copy is
        // never consulted here.
        return __COMMON_DATA__._EMAIL_;
    }

    @Override
    public void setRoleId(String roleId) {
        __COMMON_DATA__._ROLE_ID_ = roleId;
        this.put("_role_id_", roleId);
    }

    @Override
    public String getRoleId() {
        if (__COMMON_DATA__._ROLE_ID_ != null) {
            return __COMMON_DATA__._ROLE_ID_;
        }
        String roleId = this.get("_role_id_");
        if (roleId != null) {
            return roleId;
        }
        return null;
    }

    @Override
    public void setRoleName(String roleName) {
        __COMMON_DATA__._ROLE_NAME_ = roleName;
        this.put("_role_name_", roleName);
    }

    @Override
    public String getRoleName() {
        if (__COMMON_DATA__._ROLE_NAME_ != null) {
            return __COMMON_DATA__._ROLE_NAME_;
        }
        String roleName = this.get("_role_name_");
        if (roleName != null) {
            return roleName;
        }
        return null;
    }

    @Override
    public void setGameServerId(String serverId) {
        __COMMON_DATA__._GAME_SERVER_ID_ = serverId;
        this.put("_game_server_id_", serverId);
    }

    @Override
    public String getGameServerId() {
        if (__COMMON_DATA__._GAME_SERVER_ID_ != null) {
            return __COMMON_DATA__._GAME_SERVER_ID_;
        }
        String gameServerId = this.get("_game_server_id_");
        if (gameServerId != null) {
            return gameServerId;
        }
        return null;
    }

    @Override
    public void setGameServerName(String serverName) {
        __COMMON_DATA__._GAME_SERVER_NAME_ = serverName;
        this.put("_game_server_name_", serverName);
    }

    @Override
    public String getGameServerName() {
        if (__COMMON_DATA__._GAME_SERVER_NAME_ != null) {
            return __COMMON_DATA__._GAME_SERVER_NAME_;
        }
        String gameServerName = this.get("_game_server_name_");
        if (gameServerName != null) {
            return gameServerName;
        }
        return null;
    }

    @Override
    public void setGamePlatformId(String platformId) {
        __COMMON_DATA__._GAMEPLATFORMID_ = platformId;
        this.put("_gameplatformid_", platformId);
    }

    @Override
    public String getGamePlatformId() {
        if (__COMMON_DATA__._GAMEPLATFORMID_ != null) {
            return __COMMON_DATA__._GAMEPLATFORMID_;
        }
        String gameplatformid = this.get("_gameplatformid_");
        if (gameplatformid != null) {
            return gameplatformid;
        }
        return null;
    }

    @Override
    public void setLevel(String level) {
        __COMMON_DATA__._LEVEL_ = level;
        this.put("_level_", level);

    }

    @Override
    public String getLevel() {
        if (__COMMON_DATA__._LEVEL_ != null) {
            return __COMMON_DATA__._LEVEL_;
        }
        String level = this.get("_level_");
        if (level != null) {
            return level;
        }
        return null;
    }

    @Override
    public void setOfficialAccount(boolean official) {
        __COMMON_DATA__._OFFICIALACCOUNT_ = official;
        // The flag is stored as the text "true" or "false".
        this.put("_officialaccount_", official + "");
    }

    @Override
    public boolean isOfficialAccount() {
        // A true memory value wins. A false one falls back to the store, where Boolean.valueOf
        // gives true only for "true" in any letter case; "", null or "false" all give false.
        if (__COMMON_DATA__._OFFICIALACCOUNT_) {
            return __COMMON_DATA__._OFFICIALACCOUNT_;
        }
        return Boolean.valueOf(this.get("_officialaccount_"));
    }

    @Override
    public void setMobileBound(boolean bound) {
        __COMMON_DATA__._MOBILEBOUND_ = bound;
        this.put("_mobilebound_", bound + "");
    }

    @Override
    public boolean isMobileBound() {
        // Same rule as isOfficialAccount: true in memory wins, and otherwise the stored text
        // decides.
        if (__COMMON_DATA__._MOBILEBOUND_) {
            return __COMMON_DATA__._MOBILEBOUND_;
        }
        return Boolean.valueOf(this.get("_mobilebound_"));
    }

    @Override
    public void setRealNameAuthenticated(boolean authenticated) {
        __COMMON_DATA__._REALNAMEAUTHENTICATED_ = authenticated;
        this.put("_realnameauthenticated_", authenticated + "");
    }

    @Override
    public boolean isRealNameAuthenticated() {
        // Same rule again: only a stored "true", in any letter case, turns a false memory value
        // into true.
        if (__COMMON_DATA__._REALNAMEAUTHENTICATED_) {
            return __COMMON_DATA__._REALNAMEAUTHENTICATED_;
        }
        return Boolean.valueOf(this.get("_realnameauthenticated_"));
    }

    @Override
    public void setUserSource(String source) {
        __COMMON_DATA__._USERSOURCE_ = source;
        this.put("_usersource_", source);
    }

    @Override
    public String getUserSource() {
        if (__COMMON_DATA__._USERSOURCE_ != null) {
            return __COMMON_DATA__._USERSOURCE_;
        }
        String source = this.get("_usersource_");
        if (source != null) {
            return source;
        }
        return null;
    }

    @Override
    public void setVip(String vip) {
        __COMMON_DATA__._VIP_ = vip;
        this.put("_vip_", vip);
    }

    @Override
    public String getVip() {
        if (__COMMON_DATA__._VIP_ != null) {
            return __COMMON_DATA__._VIP_;
        }
        String vip = this.get("_vip_");
        if (vip != null) {
            return vip;
        }
        return null;
    }

    @Override
    public void setGuild(String guild) {
        __COMMON_DATA__._GUILD_ = guild;
        this.put("_guild_", guild);
    }

    @Override
    public String getGuild() {
        if (__COMMON_DATA__._GUILD_ != null) {
            return __COMMON_DATA__._GUILD_;
        }
        String guild = this.get("_guild_");
        if (guild != null) {
            return guild;
        }
        return null;
    }

    @Override
    public void setGang(String gang) {
        __COMMON_DATA__._GANG_ = gang;
        this.put("_gang_", gang);
    }

    @Override
    public String getGang() {
        if (__COMMON_DATA__._GANG_ != null) {
            return __COMMON_DATA__._GANG_;
        }
        String gang = this.get("_gang_");
        if (gang != null) {
            return gang;
        }
        return null;
    }

    @Override
    public void setBalance(String balance) {
        __COMMON_DATA__._BALANCE_ = balance;
        this.put("_balance_", balance);
    }

    @Override
    public String getBalance() {
        if (__COMMON_DATA__._BALANCE_ != null) {
            return __COMMON_DATA__._BALANCE_;
        }
        String balance = this.get("_balance_");
        if (balance != null) {
            return balance;
        }
        return null;
    }

    @Override
    public void clearAll() {
        // Clears only the user access token and user ID, each in memory first and then in both
        // stores; every other field, the refresh token included, stays.
        __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ = null;
        this.remove("_user_xchujian_accesstoken_");

        __COMMON_DATA__._USERID_ = null;
        this.remove("_userid_");
    }

    @Override
    public void clearApp() {
        // Performs exactly the same two resets as clearAll.
        __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ = null;
        this.remove("_user_xchujian_accesstoken_");

        __COMMON_DATA__._USERID_ = null;
        this.remove("_userid_");
    }

    @Override
    public void clearLogin() {
        // Performs exactly the same two resets as clearAll.
        __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ = null;
        this.remove("_user_xchujian_accesstoken_");

        __COMMON_DATA__._USERID_ = null;
        this.remove("_userid_");
    }

    @Override
    public void clearUser() {
        // Performs exactly the same two resets as clearAll.
        __COMMON_DATA__._USER_XCHUJIAN_ACCESSTOKEN_ = null;
        this.remove("_user_xchujian_accesstoken_");

        __COMMON_DATA__._USERID_ = null;
        this.remove("_userid_");
    }

    @Override
    public Activity getMainActivity() {
        // Memory only, like the application reference; nothing is stored for it.
        return __COMMON_DATA__._MAINACTIVITY_;
    }

    @Override
    public void setMainActivity(Activity context) {
        __COMMON_DATA__._MAINACTIVITY_ = context;
    }
}
