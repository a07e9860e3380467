/*
 * Collects the fields of a native ad creative and turns them into a map with snake_case keys
 * through build. Strings start empty and type starts as "NATIVE", and the String setters reject
 * null, so build does not see null from the defaults or the setters. The class is also a HashMap,
 * but build reads only the fields, so entries put into the map itself never reach its result. The
 * Object-key map overrides forward only String keys to typed helpers that call HashMap directly.
 */
package com.zenvitec.lib.mock.builder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreativeNativeBuilder extends HashMap<String, Object> {
    public String adchoiceUrl;
    public String background;
    public String callToAction;
    public String clickUrl;
    public String description;
    /**
     * filterable defaults to false and width and height to 0 as Java field defaults; the
     * constructor sets only the String fields.
     */
    public boolean filterable;
    public int height;
    public String iconUrl;
    public String imageUrl;
    public String landingType;
    public String shortActionDescription;
    public String title;
    public String type;
    public String videoId;
    public int width;

    /**
     * Every String field gets a value here, so build never sees null from the defaults.
     */
    public CreativeNativeBuilder() {
        this.type = "NATIVE";
        this.landingType = "";
        this.adchoiceUrl = "";
        this.callToAction = "";
        this.shortActionDescription = "";
        this.clickUrl = "";
        this.imageUrl = "";
        this.iconUrl = "";
        this.background = "";
        this.title = "";
        this.description = "";
        this.videoId = "";
    }

    public final Map<String, Object> build() {
        // Builds fifteen entries, one per field, with primitives boxed; for example, width 320
        // ends up as Integer 320 under "width", and filterable true becomes Boolean.TRUE under
        // "filterable". Each call builds a new map from the current field values, so it reflects
        // every setter call made before it.
        return MapsKt.mapOf(new Pair[]{new Pair<>("type", this.type), new Pair<>("landing_type", this.landingType), new Pair<>("adchoice_url", this.adchoiceUrl), new Pair<>("filterable", Boolean.valueOf(this.filterable)), new Pair<>("call_to_action", this.callToAction), new Pair<>("short_action_description", this.shortActionDescription), new Pair<>("click_url", this.clickUrl), new Pair<>("image_url", this.imageUrl), new Pair<>("icon_url", this.iconUrl), new Pair<>("width", Integer.valueOf(this.width)), new Pair<>("height", Integer.valueOf(this.height)), new Pair<>("background", this.background), new Pair<>("title", this.title), new Pair<>("description", this.description), new Pair<>("video_id", this.videoId)});
    }

    /**
     * The typed helpers from here on call HashMap's own methods through super, which keeps the
     * Object overrides below from recursing into themselves.
     */
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    /**
     * A raw Set is returned, and entrySet hands it on as a typed set without a check.
     */
    public Set getEntries() {
        return super.entrySet();
    }

    public Object get(String key) {
        return super.get(key);
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public int getSize() {
        return super.size();
    }

    public boolean remove(String key, Object value) {
        return super.remove(key, value);
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    public final String getAdchoiceUrl() {
        return this.adchoiceUrl;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public Set getKeys() {
        return super.keySet();
    }

    public final boolean getFilterable() {
        return this.filterable;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLandingType() {
        return this.landingType;
    }

    public final String getShortActionDescription() {
        return this.shortActionDescription;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public Collection getValues() {
        return super.values();
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * String setters throw for null through the Intrinsics check, so these fields stay non-null
     * when set this way; the fields are also public, and direct writes skip the check.
     */
    public final void setAdchoiceUrl(String adchoiceUrl) {
        if (adchoiceUrl != null) {
            this.adchoiceUrl = adchoiceUrl;
        } else {
            Intrinsics.checkParameterIsNotNull(adchoiceUrl, "<set-?>");
            throw null;
        }
    }

    public final void setBackground(String background) {
        if (background != null) {
            this.background = background;
        } else {
            Intrinsics.checkParameterIsNotNull(background, "<set-?>");
            throw null;
        }
    }

    public final void setCallToAction(String callToAction) {
        if (callToAction != null) {
            this.callToAction = callToAction;
        } else {
            Intrinsics.checkParameterIsNotNull(callToAction, "<set-?>");
            throw null;
        }
    }

    public final void setClickUrl(String clickUrl) {
        if (clickUrl != null) {
            this.clickUrl = clickUrl;
        } else {
            Intrinsics.checkParameterIsNotNull(clickUrl, "<set-?>");
            throw null;
        }
    }

    public final void setDescription(String description) {
        if (description != null) {
            this.description = description;
        } else {
            Intrinsics.checkParameterIsNotNull(description, "<set-?>");
            throw null;
        }
    }

    public final void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setIconUrl(String iconUrl) {
        if (iconUrl != null) {
            this.iconUrl = iconUrl;
        } else {
            Intrinsics.checkParameterIsNotNull(iconUrl, "<set-?>");
            throw null;
        }
    }

    public final void setImageUrl(String imageUrl) {
        if (imageUrl != null) {
            this.imageUrl = imageUrl;
        } else {
            Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
            throw null;
        }
    }

    public final void setLandingType(String landingType) {
        if (landingType != null) {
            this.landingType = landingType;
        } else {
            Intrinsics.checkParameterIsNotNull(landingType, "<set-?>");
            throw null;
        }
    }

    public final void setShortActionDescription(String shortActionDescription) {
        if (shortActionDescription != null) {
            this.shortActionDescription = shortActionDescription;
        } else {
            Intrinsics.checkParameterIsNotNull(shortActionDescription, "<set-?>");
            throw null;
        }
    }

    public final void setTitle(String title) {
        if (title != null) {
            this.title = title;
        } else {
            Intrinsics.checkParameterIsNotNull(title, "<set-?>");
            throw null;
        }
    }

    /**
     * type can be changed from its "NATIVE" default; any non-null string is accepted.
     */
    public final void setType(String type) {
        if (type != null) {
            this.type = type;
        } else {
            Intrinsics.checkParameterIsNotNull(type, "<set-?>");
            throw null;
        }
    }

    public final void setVideoId(String videoId) {
        if (videoId != null) {
            this.videoId = videoId;
        } else {
            Intrinsics.checkParameterIsNotNull(videoId, "<set-?>");
            throw null;
        }
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    /**
     * Keys that are not Strings, null included, are reported absent even though HashMap allows a
     * null key.
     */
    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof String) {
            return containsKey((String) key);
        }
        return false;
    }

    /**
     * Delegates to getEntries, which returns HashMap's live entry view.
     */
    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return getEntries();
    }

    /**
     * Returns null for keys that are not Strings, the same result as an absent key or a key mapped
     * to null.
     */
    @Override
    public final Object get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        return null;
    }

    /**
     * Falls back to defaultValue for any key that is not a String.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof String) {
            return getOrDefault((String) key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * keySet and values likewise return HashMap's live views through getKeys and getValues.
     */
    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    /**
     * Keys that are not Strings remove nothing and return null.
     */
    @Override
    public final Object remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        return null;
    }

    /**
     * A null value also returns false, so an entry whose value is null cannot be removed through
     * this two-argument form.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if ((key instanceof String) && value != null) {
            return remove((String) key, value);
        }
        return false;
    }

    /**
     * Counts the map's own entries, not the builder fields that build emits.
     */
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<Object> values() {
        return getValues();
    }
}
