/*
 * Thin use case that returns the CPS category list as a Single straight from the repository,
 * adding only a null check on the repository at construction.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCpsCategoryUseCase {

    public final CpsCategoryRepository cpsCategoryRepository;

    public FetchCpsCategoryUseCase(CpsCategoryRepository cpsCategoryRepository) {
        if(cpsCategoryRepository == null) {
            Intrinsics.checkNotNullParameter(null, "cpsCategoryRepository");
            throw null;
        }
        this.cpsCategoryRepository = cpsCategoryRepository;
    }

    public final Single<List<String>> invoke() {
        // Nothing is cached or transformed: each invoke returns whatever Single the repository
        // builds.
        return cpsCategoryRepository.fetchCpsCategories();
    }
}
