/*
 * Holds one external-auth config and adds it as a feature config to the builder that installTo
 * receives. It returns what addFeatureConfig returns, so calls can keep chaining.
 */
package com.zenvitec.buzzad.benefit.fenvenia;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;

/**
 * Adds the external-auth settings to a {@link BuzzAdBenefitConfig.Builder} before it is built.
 */
public final class BuzzAdBenefitFenveniaInstaller {
    public final BuzzAdBenefitFenveniaConfig fenveniaConfig;

    public BuzzAdBenefitFenveniaInstaller(BuzzAdBenefitFenveniaConfig fenveniaConfig) {
        this.fenveniaConfig = fenveniaConfig;
    }

    public BuzzAdBenefitConfig.Builder installTo(BuzzAdBenefitConfig.Builder builder) {
        return builder.addFeatureConfig(fenveniaConfig);
    }
}
