/*
 * Five constants whose stored label matches each constant's name, so toString equals name().
 */
package com.soldador.sdk.data;

public enum UType {
    ADULT("ADULT"),
    Y1618("Y1618"),
    Y0816("Y0816"),
    Y08("Y08"),
    NONE("NONE");

    private String name;

    UType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
