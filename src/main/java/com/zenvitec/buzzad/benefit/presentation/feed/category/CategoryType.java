/*
 * Three fixed filters, each a string resource plus a fixed list of revenue types; ALL is the union
 * of ACTION and VISIT.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import java.util.Arrays;
import java.util.List;

/**
 * The filters of the ad tab, each with its label and the revenue types it asks the server for.
 * Shopping (CPS) ads have their own tab, so no filter includes them.
 */
public enum CategoryType {
    ALL(R.string.bz_feed_category_all, AdRevenueType.CPC, AdRevenueType.CPM, AdRevenueType.CPA, AdRevenueType.CPI, AdRevenueType.CPE),
    ACTION(R.string.bz_feed_category_action, AdRevenueType.CPA, AdRevenueType.CPI, AdRevenueType.CPE),
    VISIT(R.string.bz_feed_category_visit, AdRevenueType.CPC, AdRevenueType.CPM);

    private final int resourceId;
    private final List<AdRevenueType> revenueTypes;

    CategoryType(int resourceId, AdRevenueType... revenueTypes) {
        this.resourceId = resourceId;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove on
        // it throws.
        this.revenueTypes = Arrays.asList(revenueTypes);
    }

    public int getResourceId() {
        return resourceId;
    }

    public List<AdRevenueType> getRevenueTypes() {
        return revenueTypes;
    }

    @Nullable
    public static CategoryType getCategoryTypeFromName(String name) {
        // An exact, case-sensitive match on the constant's name; an unknown or null name gives
        // null rather than the exception valueOf would throw.
        for (CategoryType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
