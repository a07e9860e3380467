/*
 * Repository that returns CPS category names by calling an injected data source, with no caching
 * or mapping of its own; the constructor rejects a null source.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CpsCategoryRepositoryImpl implements CpsCategoryRepository {
    public final CpsCategoryDataSource cpsCategoryDataSource;

    public CpsCategoryRepositoryImpl(CpsCategoryDataSource cpsCategoryDataSource) {
        if (cpsCategoryDataSource == null) {
            Intrinsics.checkNotNullParameter(null, "cpsCategoryDataSource");
            throw null;
        }
        this.cpsCategoryDataSource = cpsCategoryDataSource;
    }

    @Override
    public Single<List<String>> fetchCpsCategories() {
        // Returns the source's Single unchanged, so its schedulers, timeout and errors reach the
        // caller as the source set them.
        return this.cpsCategoryDataSource.fetchCpsCategories();
    }
}
