/*
 * Part of the small stand-in for the AndroidAutoSize screen adaptation library (not available from
 * a registry), written from the project's callers. The process-wide settings of the adaptation;
 * nothing is adapted until a design width is set.
 */
package com.soldador.sdk.autosize;

public class AutoSizeConfig {

    private static final AutoSizeConfig instance = new AutoSizeConfig();

    private boolean log;
    private int designWidthInDp;
    private boolean useDeviceSize = true;
    private boolean customFragment;
    private onAdaptListener onAdaptListener;
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    /**
     * Logs every adaptation under the tag "AutoSize".
     */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    /**
     * The width of the design draft: the screen width is divided into this many units.
     */
    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    /**
     * true: the whole screen width counts (including system bars); false: the width the app gets.
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /**
     * Also adapt again when a fragment of a FragmentActivity is created.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    boolean isLog() {
        return log;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    boolean isUseDeviceSize() {
        return useDeviceSize;
    }

    boolean isCustomFragment() {
        return customFragment;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }
}
