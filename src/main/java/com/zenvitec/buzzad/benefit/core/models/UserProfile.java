/*
 * Profiles are immutable and come only through the nested Builder: setters collect values, and
 * build passes the builder to the package-private constructor, which copies each field once. To
 * change one value, start a Builder from an existing profile, set that value and build a new
 * profile. The old profile stays as it was, so a profile handed to other code never changes under
 * it. Numbers left unset stay 0, and strings and gender left unset stay null.
 */
package com.zenvitec.buzzad.benefit.core.models;

/**
 * The user the SDK serves ads to. A profile without a user id is anonymous; the session key and
 * the user device id are given by the server once a session is made for the user id.
 */
public final class UserProfile {
    public enum Gender {
        MALE, FEMALE
    }

    public final String userId;
    public final String adId;
    public final String sessionKey;
    /**
     * 0 means there is no device id, and ParamsBuilder.userProfile leaves the parameter out in
     * that case.
     */
    public final int userDeviceId;
    public final int birthYear;
    public final Gender gender;

    /**
     * Package-private, so code outside the package gets profiles only from Builder.build.
     */
    UserProfile(Builder builder) {
        this.userId = builder.userId;
        this.adId = builder.adId;
        this.sessionKey = builder.sessionKey;
        this.userDeviceId = builder.userDeviceId;
        this.birthYear = builder.birthYear;
        this.gender = builder.gender;
    }

    public String getUserId() {
        return userId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public int getUserDeviceId() {
        return userDeviceId;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public Gender getGender() {
        return gender;
    }

    public static final class Builder {
        String userId;
        String adId;
        String sessionKey;
        int userDeviceId;
        int birthYear;
        Gender gender;

        public Builder() {
        }

        /**
         * Starts from a copy of the given profile.
         */
        public Builder(UserProfile profile) {
            this.userId = profile.userId;
            this.adId = profile.adId;
            this.sessionKey = profile.sessionKey;
            this.userDeviceId = profile.userDeviceId;
            this.birthYear = profile.birthYear;
            this.gender = profile.gender;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder sessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder userDeviceId(int userDeviceId) {
            this.userDeviceId = userDeviceId;
            return this;
        }

        public Builder birthYear(int birthYear) {
            this.birthYear = birthYear;
            return this;
        }

        public Builder gender(Gender gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Each call makes a new profile from the builder's current values, so the builder can be
         * changed and reused without touching profiles already built.
         */
        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
