/*
 * Holds one boolean switch, which stays false until setSwitch_on is called.
 */
package com.soldador.sdk.bean.sdksettings;

import com.soldador.sdk.supper.inter.bean.Bean;

public class Ah extends Bean {

    private boolean switch_on;


    public boolean isSwitch_on() {
        return switch_on;
    }

    public void setSwitch_on(boolean switch_on) {
        this.switch_on = switch_on;
    }


}
