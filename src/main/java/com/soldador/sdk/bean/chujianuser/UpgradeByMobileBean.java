package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of an account upgrade by mobile number.
 */
public class UpgradeByMobileBean extends Bean {
}
