package com.zenvitec.tracker.data.model;

/**
 * One installed package.
 */
public final class PackageData {
    public final String name;

    public PackageData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
