/*
 * Names the revenue types and renders them as the bracketed string form a request takes. The
 * Companion exposes the same helpers plus a lookup by name, and Ad.isActionType relies on that
 * lookup to classify an ad's raw revenue_type string.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import androidx.annotation.Nullable;

/**
 * How an ad pays: per click, per impression, per action, per install, per engagement or per sale
 * (shopping). The ad server takes a list of them as the revenue_types parameter.
 */
public enum AdRevenueType {
    CPC, CPM, CPA, CPI, CPE, CPS;

    /**
     * One shared instance, so callers reach the helpers as AdRevenueType.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * A JSON-style array of the names, e.g. ["CPS"].
     */
    public static String buildArrayString(AdRevenueType[] types) {
        StringBuilder builder = new StringBuilder("[");
        // Commas go only between entries: {CPC, CPS} gives ["CPC","CPS"], and an empty array gives
        // [].
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('"').append(types[i].name()).append('"');
        }
        return builder.append(']').toString();
    }

    /**
     * Every type but the given one.
     */
    public static String buildArrayStringExcludingType(AdRevenueType excluded) {
        // The array has one slot fewer than values() and is filled in declaration order, so
        // excluding CPS yields ["CPC","CPM","CPA","CPI","CPE"]. A null excluded matches no
        // constant, so the sixth write runs past the end and throws.
        AdRevenueType[] types = new AdRevenueType[values().length - 1];
        int i = 0;
        for (AdRevenueType type : values()) {
            if (type != excluded) {
                types[i++] = type;
            }
        }
        return buildArrayString(types);
    }

    public static final class Companion {
        public String buildArrayString(AdRevenueType[] types) {
            return AdRevenueType.buildArrayString(types);
        }

        /**
         * Whether ads of the named type pay for an action done after the click (CPA, CPI, CPE),
         * which the user takes part in on the landing page.
         */
        public boolean isActionType(@Nullable String name) {
            // An unknown or null name maps to null, which equals none of the three, so the answer
            // is false.
            AdRevenueType type = getAdRevenueTypeFromName(name);
            return type == CPA || type == CPI || type == CPE;
        }

        /**
         * The type of the given name, ignoring case, or null for an unknown or missing name.
         */
        @Nullable
        public AdRevenueType getAdRevenueTypeFromName(@Nullable String name) {
            if (name == null) {
                return null;
            }
            for (AdRevenueType type : values()) {
                // Case is ignored, so "cpa" finds CPA.
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
