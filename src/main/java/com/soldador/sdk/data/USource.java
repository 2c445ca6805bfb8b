/*
 * Three constants, each carrying a label equal to its own name, which toString returns.
 */
package com.soldador.sdk.data;

public enum USource {
    SOLDADOR("SOLDADOR"),
    VISITER("VISITER"),
    NONE("NONE");

    private String name;

    USource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
