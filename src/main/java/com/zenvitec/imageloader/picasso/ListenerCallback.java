package com.zenvitec.imageloader.picasso;

import com.zenvitec.imageloader.Options;

import com.squareup.picasso.Callback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards load results to the caller's listener. onStart is not sent from here because
 * displayImage calls it first.
 */
public final class ListenerCallback implements Callback {
    public final Options.ImageLoaderListener listener;

    public ListenerCallback(Options.ImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Exception exception) {
        if (exception == null) {
            Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        }
        listener.onError(exception);
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }
}
