package com.soldador.sdk.bean.chujianuser;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Answer of a call that succeeds with 204 and no body.
 */
public class Code204Bean extends Bean {
}
