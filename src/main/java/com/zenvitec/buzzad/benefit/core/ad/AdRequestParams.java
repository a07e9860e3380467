/*
 * Value holder for one ad fetch. AdsLoader fills it with the unit, the comma-joined type names,
 * the size, the paging key and the anonymous flag, and always leaves revenueTypes and cpsCategory
 * null. Every field is public and final, so the getters only mirror them.
 */
package com.zenvitec.buzzad.benefit.core.ad;

/**
 * The parameters of one {@link FetchAdUseCase#fetchAds} call.
 */
public final class AdRequestParams {
    public final String unitId;
    /**
     * Comma-separated type names, e.g. "NATIVE,VIDEO" for the default config.
     */
    public final String supportedTypes;
    /**
     * Null when the config set no count, so no particular page size is asked for.
     */
    public final Integer size;
    public final String pagingKey;
    public final boolean anonymous;
    public final String revenueTypes;
    public final String cpsCategory;

    public AdRequestParams(String unitId, String supportedTypes, Integer size, String pagingKey,
                           boolean anonymous, String revenueTypes, String cpsCategory) {
        this.unitId = unitId;
        this.supportedTypes = supportedTypes;
        this.size = size;
        this.pagingKey = pagingKey;
        this.anonymous = anonymous;
        this.revenueTypes = revenueTypes;
        this.cpsCategory = cpsCategory;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getSupportedTypes() {
        return supportedTypes;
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
}
