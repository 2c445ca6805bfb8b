package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of mobile number registration.
 */
public class MobileNumberRegistrationBean extends Bean {
}
