package com.zenvitec.adnadloader;

import l.b.Single;

public interface SdkAdLoader {
    /**
     * The AdFit implementation starts a new ad load on every subscription to the returned Single.
     */
    Single<SdkRenderer> createRenderer();
}
