package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * The product of a shopping (CPS) ad.
 */
public final class Product {
    @SerializedName("price")
    public int price;
    @SerializedName("discounted_price")
    public Integer discountedPrice;
    @SerializedName("category")
    public String category;

    public int getPrice() {
        return price;
    }

    public Integer getDiscountedPrice() {
        return discountedPrice;
    }

    public String getCategory() {
        return category;
    }
}
