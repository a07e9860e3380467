/*
 * Gson model of a shopping ad's product, read from the ad's product field.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * The product of a shopping (CPS) ad.
 */
public final class Product {
    @SerializedName("price")
    public float price;
    /**
     * Boxed, so a missing discount stays null, while a missing price becomes 0.
     */
    @SerializedName("discounted_price")
    public Float discountedPrice;
    @SerializedName("category")
    public String category;
    /**
     * Read from is_spotlighted, and false when absent.
     */
    @SerializedName("is_spotlighted")
    public boolean spotlighted;

    public float getPrice() {
        return price;
    }

    public Float getDiscountedPrice() {
        return discountedPrice;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSpotlighted() {
        return spotlighted;
    }
}
