package com.zenvitec.buzzad.benefit.presentation.article;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.core.models.Ad;

/**
 * An article of a unit's feed. The server sends articles in the ad format (id, creative, click
 * URL), so the article is held as an {@link Ad}.
 */
public class NativeArticle {
    @NonNull
    private final String unitId;
    @NonNull
    private final Ad article;

    public NativeArticle(@NonNull String unitId, @NonNull Ad article) {
        this.unitId = unitId;
        this.article = article;
    }

    @NonNull
    public String getUnitId() {
        return unitId;
    }

    @NonNull
    public Ad getArticle() {
        return article;
    }
}
