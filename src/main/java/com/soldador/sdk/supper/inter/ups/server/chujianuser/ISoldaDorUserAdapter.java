/*
 * Lets a class implement ISoldaDorUser while overriding only the account calls it handles; every
 * other call accepts any map, including null or empty, and returns at once.
 */
package com.soldador.sdk.supper.inter.ups.server.chujianuser;

import com.soldador.sdk.supper.inter.callback.ICallBack;

import java.util.Map;

/**
 * Empty implementation of every account method; none of them ever invokes its callback. This must
 * stay in step with ISoldaDorUser.
 */
public class ISoldaDorUserAdapter implements ISoldaDorUser{
    /**
     * No token is produced, so a caller that only proceeds from the callback never proceeds.
     */
    @Override
    public void oauth_token(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_registration_email(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_registration_mobile(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_registration_normal(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_registration_token(Map<String, String> map, ICallBack callback) {
    }

    /**
     * Sends no code; a subclass handling mobile registration would override this together with
     * user_registration_mobile if both steps are needed.
     */
    @Override
    public void user_registration_mobile_verification_code(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_account_upgradebymobile_verification_code(Map<String, String> map, ICallBack callback) {
    }

    /**
     * Parameters are named map throughout, while the interface uses params for several methods;
     * overrides are matched by signature, so the names do not matter.
     */
    @Override
    public void user_password(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_password_resetbymobile(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_password_resetbyemail(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_password_forgetbyemail(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_password_forgetbymobile(Map<String, String> map, ICallBack callback) {
    }

    /**
     * The upgrade methods from here on leave the account unchanged and report nothing, whichever
     * of email, mobile or token is supplied.
     */
    @Override
    public void user_account_upgradebyemail(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_account_upgradebymobile(Map<String, String> map, ICallBack callback) {
    }

    @Override
    public void user_account_upgradebytoken(Map<String, String> map, ICallBack callback) {
    }

    /**
     * Last override; a method added to ISoldaDorUser must be added here as well for this class to
     * compile.
     */
    @Override
    public void user_account_bindemail(Map<String, String> map, ICallBack callback) {
    }
}
