/*
 * Part of the small stand-in for the AndroidAutoSize screen adaptation library (not available from
 * a registry), written from the project's callers. The physical unit that is adapted besides
 * dp/sp: with MM, 1 mm in a layout is one design-width unit of the screen.
 */
package com.soldador.sdk.autosize.unit;

public enum Subunits {
    NONE,
    MM
}
