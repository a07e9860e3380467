package com.zenvitec.imageloader;

public interface ImageLoaderAdapterFactory {
    ImageLoaderAdapter create();

    ImageLoaderAdapter create(Config config);
}
