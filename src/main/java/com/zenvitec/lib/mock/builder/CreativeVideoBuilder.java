/*
 * Holds the settings of a mock video creative as mutable public fields, each with a getter and
 * setter, and turns them into a snake_case keyed map through build(). The fields start as type
 * VIDEO, template VERTICAL, empty strings, an empty tracking list, false and 0. The class also
 * extends HashMap, but build() reads only the fields, so entries put into the map itself never
 * reach the built result. The HashMap overrides narrow key lookups and removals to String keys,
 * and send the views and size through public get methods to HashMap's own.
 */
package com.zenvitec.lib.mock.builder;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CreativeVideoBuilder extends HashMap<String, Object> {
    public String type = "VIDEO";
    public String landingType = "";
    public String adchoiceUrl = "";
    /**
     * Boxed to Boolean when build() places it under "filterable"; it stays false until
     * setFilterable runs.
     */
    public boolean filterable;
    public String callToAction = "";
    public String shortActionDescription = "";
    public String clickUrl = "";
    public String templateType = "VERTICAL";
    /**
     * Boxed to Integer under "autoplay" in build(); it is 0 until setAutoplay runs, and no range
     * is enforced.
     */
    public int autoplay;
    public String description = "";
    public String thumbnailUrl = "";
    public String title = "";
    public String iconUrl = "";
    public String vastTag = "";
    public String vastClickThrough = "";
    /**
     * Starts as Kotlin's shared empty list; the setter stores the caller's list as passed, and
     * build() puts that same reference into its pair without copying.
     */
    public List<String> vastClickTrackings = CollectionsKt.emptyList();
    public String adnetworkCampaignId = "";

    /**
     * Creates a new map on each call from the current field values, one pair per field, 17 in all.
     * Kotlin's mapOf keeps the pairs' iteration order, so keys come out in array index order,
     * which puts description before autoplay. All 17 keys differ, so no pair overwrites another,
     * and the fields are only read, so repeated calls give equal maps until a setter runs.
     */
    public final Map<String, Object> build() {
        // The index each pair is written to fixes its position in the resulting map.
        final Pair[] pairs = new Pair[17];
        pairs[0] = new Pair<>("type", type);
        pairs[1] = new Pair<>("landing_type", landingType);
        pairs[2] = new Pair<>("adchoice_url", adchoiceUrl);
        pairs[3] = new Pair<>("filterable", filterable);
        pairs[4] = new Pair<>("call_to_action", callToAction);
        pairs[5] = new Pair<>("short_action_description", shortActionDescription);
        pairs[6] = new Pair<>("click_url", clickUrl);
        pairs[7] = new Pair<>("template_type", templateType);
        pairs[8] = new Pair<>("description", description);
        pairs[9] = new Pair<>("autoplay", autoplay);
        pairs[10] = new Pair<>("thumbnail_url", thumbnailUrl);
        pairs[11] = new Pair<>("title", title);
        pairs[12] = new Pair<>("icon_url", iconUrl);
        pairs[13] = new Pair<>("vast_tag", vastTag);
        pairs[14] = new Pair<>("vast_click_through", vastClickThrough);
        pairs[15] = new Pair<>("vast_click_trackings", vastClickTrackings);
        pairs[16] = new Pair<>("adnetwork_campaign_id", adnetworkCampaignId);
        return MapsKt.mapOf(pairs);
    }

    public final void setAdchoiceUrl(String adchoiceUrl) {
        this.adchoiceUrl = adchoiceUrl;
    }

    public final void setAdnetworkCampaignId(String adnetworkCampaignId) {
        this.adnetworkCampaignId = adnetworkCampaignId;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public final void setShortActionDescription(String shortActionDescription) {
        this.shortActionDescription = shortActionDescription;
    }

    public final void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVastClickThrough(String vastClickThrough) {
        this.vastClickThrough = vastClickThrough;
    }

    public final void setVastClickTrackings(List<String> vastClickTrackings) {
        this.vastClickTrackings = vastClickTrackings;
    }

    public final void setVastTag(String vastTag) {
        this.vastTag = vastTag;
    }

    // Map lookups only match String keys; anything else is treated as absent.
    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof String) {
            return containsKey((String) key);
        }
        return false;
    }

    /**
     * The Object overload calls this after its instanceof check; it asks HashMap directly and can
     * also be called on its own.
     */
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    /**
     * Returns HashMap's own entry view through getEntries, so it shows what was put into this map,
     * not the builder fields.
     */
    @Override
    public final Set<Map.Entry<String, Object>> entrySet() {
        return getEntries();
    }

    /**
     * A non-String key returns null, the same result as a String key that is absent or mapped to
     * null.
     */
    @Override
    public final Object get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        return null;
    }

    public Object get(String key) {
        return super.get(key);
    }

    public final String getAdchoiceUrl() {
        return adchoiceUrl;
    }

    public final String getAdnetworkCampaignId() {
        return adnetworkCampaignId;
    }

    public final int getAutoplay() {
        return autoplay;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Raw-typed accessor for HashMap's entry set; entrySet, keySet, values and size each pass
     * through one of these get methods.
     */
    public Set getEntries() {
        return super.entrySet();
    }

    public final boolean getFilterable() {
        return filterable;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public Set getKeys() {
        return super.keySet();
    }

    public final String getLandingType() {
        return landingType;
    }

    /**
     * A non-String key yields defaultValue without consulting the map; a String key goes to
     * HashMap, which returns the stored value even when that value is null.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof String) {
            return getOrDefault((String) key, defaultValue);
        }
        return defaultValue;
    }

    public Object getOrDefault(String key, Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public final String getShortActionDescription() {
        return shortActionDescription;
    }

    public int getSize() {
        return super.size();
    }

    public final String getTemplateType() {
        return templateType;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public Collection getValues() {
        return super.values();
    }

    public final String getVastClickThrough() {
        return vastClickThrough;
    }

    public final List<String> getVastClickTrackings() {
        return vastClickTrackings;
    }

    public final String getVastTag() {
        return vastTag;
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    /**
     * Non-String keys remove nothing and return null; String keys return HashMap's previous value
     * for the key, or null if there was none.
     */
    @Override
    public final Object remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        return null;
    }

    public Object remove(String key) {
        return super.remove(key);
    }

    /**
     * Only a String key paired with a non-null value reaches HashMap; a null value returns false
     * at once, so an entry whose value is null is never removed through this form.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (key instanceof String && value != null) {
            return remove((String) key, value);
        }
        return false;
    }

    public boolean remove(String key, Object value) {
        return super.remove(key, value);
    }

    public final void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public final void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    /**
     * Counts entries put into the HashMap itself, which stays 0 for a builder used only through
     * its fields and build().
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
