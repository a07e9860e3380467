package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import l.b.t;

import n.p.c.g;

/**
 * Delegates category fetching to the repository without change.
 */
public final class FetchCpsCategoryUseCase {

    public final CpsCategoryRepository cpsCategoryRepository;

    /**
     * A null repository throws at construction, not at the first invoke().
     */
    public FetchCpsCategoryUseCase(CpsCategoryRepository cpsCategoryRepository) {
        if(cpsCategoryRepository == null) {
            g.e("cpsCategoryRepository");
            throw null;
        }
        this.cpsCategoryRepository = cpsCategoryRepository;
    }

    public final t<List<String>> invoke() {
        return cpsCategoryRepository.fetchCpsCategories();
    }
}
