package com.zenvitec.adnadloader;

import io.reactivex.Single;

public interface SdkAdLoader {
    /**
     * The AdFit implementation starts a new ad load on every subscription to the returned Single.
     */
    Single<SdkRenderer> createRenderer();
}
