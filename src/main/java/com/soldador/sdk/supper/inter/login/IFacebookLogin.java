/*
 * Names a login variant that extends ILogin without adding any methods.
 */
package com.soldador.sdk.supper.inter.login;

public interface IFacebookLogin extends ILogin{

}
