package com.zenvitec.buzzad.benefit;

/**
 * Settings of an optional SDK feature, installed into a {@link BuzzAdBenefitConfig.Builder}.
 */
public interface FeatureConfig {
}
