/*
 * Declares a login variant extending ILogin with no extra methods of its own.
 */
package com.soldador.sdk.supper.inter.login;

public interface IGoogleLogin extends ILogin{
}
