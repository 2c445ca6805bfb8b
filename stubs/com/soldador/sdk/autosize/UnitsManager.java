/*
 * Part of the small stand-in for the AndroidAutoSize screen adaptation library (not available from
 * a registry), written from the project's callers. Which units the adaptation rewrites; dp and sp
 * by default, no subunit.
 */
package com.soldador.sdk.autosize;

import com.soldador.sdk.autosize.unit.Subunits;

public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    boolean isSupportDP() {
        return supportDP;
    }

    boolean isSupportSP() {
        return supportSP;
    }

    Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
