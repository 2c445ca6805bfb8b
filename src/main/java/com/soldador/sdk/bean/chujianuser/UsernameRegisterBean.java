package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of a username registration.
 */
public class UsernameRegisterBean extends Bean {
}
