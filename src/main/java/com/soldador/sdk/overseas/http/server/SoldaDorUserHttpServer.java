/*
 * Declares the account endpoints for registration, email and mobile binding, account upgrade,
 * password change and recovery, and username login. Two request shapes recur. The POST calls send
 * a caller-built JSON RequestBody with both the X-Soldador-TTG and X-Soldador-Access-Token
 * headers. The verification-code GET calls send the same headers and pass the phone number as the
 * mobile_no query parameter. Each mobile flow pairs a code request with the POST that shares its
 * path: bindmobile_verification_code with bindmobile, registration_verification_code with
 * registration_mobile, and upgradebymobile_verification_code with upgradebymobile.
 */
package com.soldador.sdk.overseas.http.server;

import com.soldador.sdk.bean.chujianuser.ChangePasswordBean;
import com.soldador.sdk.bean.chujianuser.Code204Bean;
import com.soldador.sdk.bean.chujianuser.MobileNumberRegistrationBean;
import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.RegisterBean;
import com.soldador.sdk.bean.chujianuser.UpgradeByEmailBean;
import com.soldador.sdk.bean.chujianuser.UpgradeByMobileBean;
import com.soldador.sdk.bean.chujianuser.UsernameRegisterBean;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * personalAccountLogin is the only form-encoded call: it posts username, password, grant_type,
 * client_id and client_secret as form fields to oauth/token with only the TTG header.
 * changePassword and change_user_password take the same parameters but post to different paths,
 * user/changepassword and user/password, and both decode into ChangePasswordBean. Methods typed
 * Response<Void> discard any reply body, so callers judge them by status code alone. Because every
 * method returns Response rather than the bean, an HTTP error status arrives as a normal emission
 * that callers must check with isSuccessful(). Only network or parsing failures end the Single
 * with an error.
 */
public interface SoldaDorUserHttpServer {

    /**
     * Decodes into Code204Bean, but for a 204 or 205 reply Retrofit skips the converter and
     * returns a null body. A successful bind may therefore give body() == null, and callers should
     * rely on the status code.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/account/bindemail")
    Single<Response<Code204Bean>> account_bindemail(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    /**
     * Takes the same header pair and JSON body as bindemail but decodes into UpgradeByEmailBean;
     * the mobile counterpart, upgradebymobile, has its own code request,
     * upgradebymobile_verification_code.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/account/upgradebyemail")
    Single<Response<UpgradeByEmailBean>> account_upgradebyemail(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    // 用户绑定手机号
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/account/bindmobile")
    Single<Response<Void>> bindmobile(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
     );

    // 获取绑定手机验证码
    @GET("user/account/bindmobile/verification_code")
    Single<Response<Void>> bindmobile_verification_code(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Query("mobile_no") String mobile_no
    );

    /**
     * 修改用户密码
     * @param TTG
     * @param accessToken
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/changepassword")
    Single<Response<ChangePasswordBean>> changePassword(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload

    );

    /**
     * 修改用户密码
     * @param TTG
     * @param accessToken
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/password")
    Single<Response<ChangePasswordBean>> change_user_password(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    /**
     * 请求通过邮箱找回密码
     * @param TTG
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/password/forgetbyemail")
    Single<Response<Void>> forgetbyemail(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
     );

    // 请求找回密码手机验证码
    @GET("user/password/forgetbymobile")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Single<Response<Void>> password_forgetbymobile(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Query("mobile_no") String mobile_no
    );

    /**
     * 用户名登录
     * @param TTG
     * @param username
     * @param password
     * @param grant_type
     * @param client_id
     * @param client_secret
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<PersonalAccountLoginBean>> personalAccountLogin(
            @Header("X-Soldador-TTG") String TTG,
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret
    );

    // 用户注册 - 邮箱账号注册
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/registration/email")
    Single<Response<RegisterBean>> registration_email(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
     );

    // 用户注册 - 绑定手机号并设置密码 - 接口1
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/registration/mobile")
    Single<Response<MobileNumberRegistrationBean>> registration_mobile(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    // 用户注册 - 普通注册
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/registration/normal")
    Single<Response<UsernameRegisterBean>> registration_normal(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    // 用户注册 - 获取绑定手机验证码 - 接口2
    @GET("user/registration/mobile/verification_code")
    Single<Response<Void>> registration_verification_code(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Query("mobile_no") String mobile_no
    );

    /**
     * 重设密码（通过手机验证码）
     * @param TTG
     * @param accessToken
     * @param payload
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/password/resetbymobile")
    Single<Response<Void>> resetbymobile(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    // 用户升级 - 手机号升级
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/account/upgradebymobile")
    Single<Response<UpgradeByMobileBean>> upgradebymobile(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Body RequestBody payload
    );

    // 用户升级 - 手机号升级时获取验证码
    @GET("user/account/upgradebymobile/verification_code")
    Single<Response<Void>> upgradebymobile_verification_code(
            @Header("X-Soldador-TTG") String TTG,
            @Header("X-Soldador-Access-Token") String accessToken,
            @Query("mobile_no") String mobile_no
    );
}
