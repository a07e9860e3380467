/*
 * Exposes the two use cases; DaggerBenefitComponent implements it, and each call returns what its
 * provider gives.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.ad.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;

/**
 * The SDK's use cases, built from {@link BuzzAdBenefitModule}.
 */
public interface BenefitComponent {
    FetchAdUseCase fetchAdUseCase();

    FetchCpsCategoryUseCase fetchCpsCategoryUseCase();
}
