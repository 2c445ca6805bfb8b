/*
 * Contract for verifying a login token from each distribution channel, with one method per
 * channel, each taking a single string and an ICallBack for the result. Parameter names show what
 * each channel supplies (sid, uid, authtoken, code, session), but all are plain strings, so the
 * type system does not stop a value from one channel being passed to another. ChannelUserAdapter
 * implements every method as a no-op.
 */
package com.soldador.sdk.supper.inter.ups.server.channel.user;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IChannelUser extends ISupper{

    //百度token验证
    void token4baidu(String bdusstoken, ICallBack callback);

    //UC token验证
    void token4uc(String sid, ICallBack callback);

    /**
     * PPS token check, with the same shape as the others but no channel comment.
     */
    void token4pps(String token, ICallBack callback);

    //三星token验证
    void token4samsung(String token, ICallBack callback);

    //nubia token验证
    void token4nubia(String uid, ICallBack callback);

    //vivo token验证
    void token4vivo(String authtoken, ICallBack callback);

    //华为 token验证
    void token4huawei(String token, ICallBack callback);

    //当乐token验证
    void token4dangle(String token, ICallBack callback);

    /**
     * PaPa token check, also declared without a channel comment.
     */
    void token4papa(String token, ICallBack callback);

    //360 token验证
    void token4qihoo360(String code, ICallBack callback);

    //酷派 token验证
    void token4coolpad(String token, ICallBack callback);

    //联想 token验证
    void token4lenovo(String token, ICallBack callback);

    //魅族 token验证
    void token4meizu(String token, ICallBack callback);

    //金立 token验证
    void token4gionee(String token, ICallBack callback);

    //oppo token验证
    void token4oppo(String token, ICallBack callback);

    //4399 token验证
    void token4m4399(String token, ICallBack callback);

    //小米 token验证
    void token4xiaomi(String session, ICallBack callback);

    //哔哩 token验证
    void token4bilibili(String token, ICallBack callback);

    //阅文 token验证
    void token4yuewen(String token, ICallBack callback);

    // 应用宝token验证
    void token4yyb(String tokenx, ICallBack callback);

}
