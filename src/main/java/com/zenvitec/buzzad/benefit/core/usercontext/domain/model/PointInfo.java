/*
 * Immutable value holder: the unit is set once in the constructor and read through getUnit.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.model;

/**
 * The app's points as the user sees them: the unit shown after an amount, e.g. "P".
 */
public final class PointInfo {
    private final String unit;

    public PointInfo(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }
}
