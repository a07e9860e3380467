/*
 * Source of CPS category names, delivered as a single asynchronous list.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import java.util.List;

import io.reactivex.Single;

public interface CpsCategoryDataSource {
    Single<List<String>> fetchCpsCategories();
}
