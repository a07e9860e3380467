package com.zenvitec.buzzad.benefit.core.ad.data.source;

import java.util.List;

import l.b.Single;

/**
 * Source of CPS category names, delivered once as a single list.
 */
public interface CpsCategoryDataSource {
    Single<List<String>> fetchCpsCategories();
}
