/*
 * Immutable request passed through AdRepository to AdDataSource. Its Builder takes the three
 * required parts (unit, types and user profile) in its constructor and the optional ones through
 * chained setters. build copies everything into final fields, so later changes to the builder
 * leave a built request unchanged.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * One ad request of a unit, as sent to the ad data source.
 */
public final class AdRequest {
    public final String unitId;
    public final String supportedTypes;
    public final UserProfile userProfile;
    /**
     * Null leaves the page size unset.
     */
    public final Integer size;
    /**
     * Null asks for the first page; otherwise this is the key that came with the previous
     * AdResult.
     */
    public final String pagingKey;
    public final boolean anonymous;
    public final String revenueTypes;
    public final String cpsCategory;

    AdRequest(Builder builder) {
        this.unitId = builder.unitId;
        this.supportedTypes = builder.supportedTypes;
        this.userProfile = builder.userProfile;
        this.size = builder.size;
        this.pagingKey = builder.pagingKey;
        this.anonymous = builder.anonymous;
        this.revenueTypes = builder.revenueTypes;
        this.cpsCategory = builder.cpsCategory;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getSupportedTypes() {
        return supportedTypes;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Integer getSize() {
        return size;
    }

    public String getPagingKey() {
        return pagingKey;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getRevenueTypes() {
        return revenueTypes;
    }

    public String getCpsCategory() {
        return cpsCategory;
    }

    public static final class Builder {
        /**
         * These three are final, so only the constructor sets them.
         */
        final String unitId;
        final String supportedTypes;
        final UserProfile userProfile;
        Integer size;
        String pagingKey;
        /**
         * False unless isAnonymous is called.
         */
        boolean anonymous;
        String revenueTypes;
        String cpsCategory;

        public Builder(String unitId, String supportedTypes, UserProfile userProfile) {
            this.unitId = unitId;
            this.supportedTypes = supportedTypes;
            this.userProfile = userProfile;
        }

        public Builder size(Integer size) {
            this.size = size;
            return this;
        }

        public Builder pagingKey(String pagingKey) {
            this.pagingKey = pagingKey;
            return this;
        }

        /**
         * Named like a getter, but it sets the flag and returns the builder for chaining.
         */
        public Builder isAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        public Builder revenueTypes(String revenueTypes) {
            this.revenueTypes = revenueTypes;
            return this;
        }

        public Builder cpsCategory(String cpsCategory) {
            this.cpsCategory = cpsCategory;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
