package com.soldador.sdk.bean.ttg;

import com.soldador.sdk.supper.inter.bean.Bean;

/**
 * Reply of the tf request: the tf value that goes into the TTG.
 */
public class TFBean extends Bean {

    private String tf;

    public String getTf() {
        return tf;
    }
}
