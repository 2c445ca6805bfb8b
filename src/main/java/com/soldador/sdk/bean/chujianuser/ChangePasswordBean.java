package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of a password change (204, no body).
 */
public class ChangePasswordBean extends Bean {
}
