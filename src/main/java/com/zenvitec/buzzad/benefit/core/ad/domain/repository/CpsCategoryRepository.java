/*
 * Domain-side contract for loading CPS category names as an asynchronous list.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import java.util.List;

import io.reactivex.Single;

public interface CpsCategoryRepository {
    Single<List<String>> fetchCpsCategories();
}
