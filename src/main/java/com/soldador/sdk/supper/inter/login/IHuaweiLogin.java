/*
 * Another ILogin subtype that declares nothing beyond the inherited onLogin.
 */
package com.soldador.sdk.supper.inter.login;

public interface IHuaweiLogin extends ILogin{
}
