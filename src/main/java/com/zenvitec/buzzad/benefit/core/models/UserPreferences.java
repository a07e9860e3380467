/*
 * Carries one setting, the autoplay type, set in the constructor and still open to change through
 * the public field.
 */
package com.zenvitec.buzzad.benefit.core.models;

/**
 * The user's own settings for the SDK; a null autoplay type leaves it to each creative.
 */
public class UserPreferences {
    public AutoplayType autoplayType;

    public UserPreferences(AutoplayType autoplayType) {
        this.autoplayType = autoplayType;
    }

    public AutoplayType getAutoplayType() {
        return autoplayType;
    }
}
