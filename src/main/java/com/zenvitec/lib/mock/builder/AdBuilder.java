/*
 * Mutable builder for one AdEntity. Callers set its plain fields, can describe the creative
 * through nested builder blocks, then call build, which passes every field to the AdEntity
 * constructor. creativeNative and creativeVideo each run their block on a fresh builder and store
 * the result in rawCreative, so the last such call wins. creativePool instead appends to a list
 * that grows across calls. Fields left unset reach build as null or 0.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdBuilder {
    public int actionReward;
    public String adReportData;
    public String callToAction;
    /**
     * Created once in the constructor and never replaced. creativePool calls add to it, and build
     * passes this same list object to AdEntity rather than a copy.
     */
    public final List<Map<String, Object>> creativePool;
    public List<String> clickTrackers;
    public Map<String, String> extra;
    public List<String> failTrackers;
    public int id;
    public List<String> impressionTrackers;
    public String integrationType;
    public int landingReward;
    public int landingType;
    public Map<String, String> meta;
    public String name;
    public String network;
    public String payload;
    public String preferredBrowser;
    public String rewardStatus;
    /**
     * Set by creativeNative or creativeVideo, or directly because the field is public; it stays
     * null if none of these happens.
     */
    public Map<String, ? extends Object> rawCreative;
    public String revenueType;
    public int ttl;
    public int unlockReward;

    public AdBuilder() {
        creativePool = new ArrayList<>();
    }

    public final AdEntity build() {
        // Arguments are positional, and many adjacent ones share String, int or map types, so
        // reordering them still compiles but fills the wrong AdEntity fields. rawCreative may be
        // null here; creativePool never is.
        return new AdEntity(id, rawCreative, callToAction, clickTrackers, failTrackers, impressionTrackers, revenueType, payload, extra, landingType, actionReward, landingReward, meta, network, ttl, unlockReward, adReportData, rewardStatus, name, integrationType, preferredBrowser, this.creativePool);
    }

    public final void creativeNative(Function1<? super CreativeNativeBuilder, Unit> block) {
        if (block != null) {
            CreativeNativeBuilder builder = new CreativeNativeBuilder();
            // build runs after the block, so only the values set inside it reach rawCreative,
            // replacing any creative stored earlier.
            block.invoke(builder);
            this.rawCreative = builder.build();
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    @SuppressWarnings("unchecked")
    public final void creativePool(Function1<? super CreativePool, Unit> block) {
        if (block != null) {
            CreativePool pool = new CreativePool();
            block.invoke(pool);
            // CreativePool is a list of Map<String, ? extends Object>. The double cast
            // reinterprets it as maps of Object without copying so that addAll accepts it, and the
            // pool's entries are appended in their order.
            creativePool.addAll((List<Map<String, Object>>) (List<?>) pool);
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    public final void creativeVideo(Function1<? super CreativeVideoBuilder, Unit> block) {
        if (block != null) {
            CreativeVideoBuilder builder = new CreativeVideoBuilder();
            // Same flow as creativeNative; a video creative also replaces any native creative set
            // earlier.
            block.invoke(builder);
            this.rawCreative = builder.build();
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    /**
     * Getters return the stored references, not copies.
     */
    public final int getActionReward() {
        return this.actionReward;
    }

    public final String getAdReportData() {
        return this.adReportData;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final List<String> getClickTrackers() {
        return this.clickTrackers;
    }

    public final Map<String, String> getExtra() {
        return this.extra;
    }

    public final List<String> getFailTrackers() {
        return this.failTrackers;
    }

    public final int getId() {
        return this.id;
    }

    public final List<String> getImpressionTrackers() {
        return this.impressionTrackers;
    }

    public final String getIntegrationType() {
        return this.integrationType;
    }

    public final int getLandingReward() {
        return this.landingReward;
    }

    public final int getLandingType() {
        return this.landingType;
    }

    public final Map<String, String> getMeta() {
        return this.meta;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNetwork() {
        return this.network;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getPreferredBrowser() {
        return this.preferredBrowser;
    }

    public final String getRevenueType() {
        return this.revenueType;
    }

    public final String getRewardStatus() {
        return this.rewardStatus;
    }

    public final int getTtl() {
        return this.ttl;
    }

    public final int getUnlockReward() {
        return this.unlockReward;
    }

    /**
     * Setters store values as given with no null checks, unlike those of CreativeNativeBuilder, so
     * null lists and maps pass straight into build.
     */
    public final void setActionReward(int actionReward) {
        this.actionReward = actionReward;
    }

    public final void setAdReportData(String adReportData) {
        this.adReportData = adReportData;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setClickTrackers(List<String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public final void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public final void setFailTrackers(List<String> failTrackers) {
        this.failTrackers = failTrackers;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImpressionTrackers(List<String> impressionTrackers) {
        this.impressionTrackers = impressionTrackers;
    }

    public final void setIntegrationType(String integrationType) {
        this.integrationType = integrationType;
    }

    public final void setLandingReward(int landingReward) {
        this.landingReward = landingReward;
    }

    public final void setLandingType(int landingType) {
        this.landingType = landingType;
    }

    public final void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    public final void setPreferredBrowser(String preferredBrowser) {
        this.preferredBrowser = preferredBrowser;
    }

    public final void setRevenueType(String revenueType) {
        this.revenueType = revenueType;
    }

    public final void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public final void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public final void setUnlockReward(int unlockReward) {
        this.unlockReward = unlockReward;
    }
}
