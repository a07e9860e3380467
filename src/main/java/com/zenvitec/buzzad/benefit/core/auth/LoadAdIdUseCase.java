/*
 * Wraps the blocking advertising-id lookup in a Single.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the device's advertising id from Play services, off the main thread; fails without them.
 */
public final class LoadAdIdUseCase {

    public final Single<String> invoke(Context context) {
        // fromCallable waits for a subscription before calling, and subscribeOn runs the call on
        // the io scheduler. The lookup's exceptions become the Single's error.
        return Single.fromCallable(() -> AdvertisingIdClient.getAdvertisingIdInfo(context).getId())
                .subscribeOn(Schedulers.io());
    }
}
