/*
 * Empty implementation of every IChannelUser token check: each method ignores the token and never
 * invokes its callback, so a login flow waiting on it receives no answer. A subclass can override
 * just the channels it verifies. Parameter names here differ from the interface (token instead of
 * sid, uid, code or session), but overrides are matched by parameter types, so they still bind.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.user;

import com.soldador.sdk.supper.inter.callback.ICallBack;

public class ChannelUserAdapter implements IChannelUser{
    @Override
    public void token4baidu(String token, ICallBack callback) {
    }

    @Override
    public void token4uc(String token, ICallBack callback) {
    }

    @Override
    public void token4pps(String token, ICallBack callback) {
    }

    @Override
    public void token4samsung(String token, ICallBack callback) {
    }

    @Override
    public void token4nubia(String token, ICallBack callback) {
    }

    @Override
    public void token4vivo(String token, ICallBack callback) {
    }

    @Override
    public void token4huawei(String token, ICallBack callback) {
    }

    /**
     * From here down to token4meizu the bodies hold only a blank line; they behave exactly like
     * the empty ones above.
     */
    @Override
    public void token4dangle(String token, ICallBack callback) {

    }

    @Override
    public void token4papa(String token, ICallBack callback) {

    }

    @Override
    public void token4qihoo360(String token, ICallBack callback) {

    }

    @Override
    public void token4coolpad(String token, ICallBack callback) {

    }

    @Override
    public void token4lenovo(String token, ICallBack callback) {

    }

    @Override
    public void token4meizu(String token, ICallBack callback) {

    }

    @Override
    public void token4gionee(String token, ICallBack callback) {

    }

    @Override
    public void token4oppo(String token, ICallBack callback) {
    }

    /**
     * The m before 4399 is needed because a Java identifier cannot begin with a digit.
     */
    @Override
    public void token4m4399(String token, ICallBack callback) {
    }

    @Override
    public void token4xiaomi(String token, ICallBack callback) {
    }

    @Override
    public void token4bilibili(String token, ICallBack callback) {
    }

    @Override
    public void token4yuewen(String token, ICallBack callback) {
    }

    /**
     * Any token method added to IChannelUser must also be added here for this class to compile.
     */
    @Override
    public void token4yyb(String token, ICallBack callback) {
    }

}
