package com.zenvitec.buzzad.benefit.presentation.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad of a unit as the screens show it: the server's ad plus what the user has done with it.
 */
public class NativeAd {
    @NonNull
    private final String unitId;
    @NonNull
    private final Ad ad;
    private final Map<String, Object> extras = new HashMap<>();
    private boolean impressed;
    private boolean clicked;
    private boolean participated;

    public NativeAd(@NonNull String unitId, @NonNull Ad ad) {
        this.unitId = unitId;
        this.ad = ad;
    }

    @NonNull
    public String getUnitId() {
        return unitId;
    }

    @NonNull
    public Ad getAd() {
        return ad;
    }

    /**
     * What the user can still earn: the ad's action and landing rewards, or 0 once participated.
     */
    public int getAvailableReward() {
        return participated ? 0 : ad.getActionReward() + ad.getLandingReward();
    }

    public boolean isImpressed() {
        return impressed;
    }

    public void markAsImpressed() {
        impressed = true;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void markAsClicked() {
        clicked = true;
    }

    public boolean isParticipated() {
        return participated;
    }

    public void markAsRewarded() {
        participated = true;
    }

    public boolean hasExtra(String key) {
        return extras.containsKey(key);
    }

    @Nullable
    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void setExtra(String key, Object value) {
        extras.put(key, value);
    }
}
