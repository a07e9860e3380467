/*
 * Static helper that maps a name to a subdirectory of the app's cache directory.
 */
package com.zenvitec.buzzad.benefit.core.utils;

import android.content.Context;

import java.io.File;

public final class CustomStorageUtils {
    private CustomStorageUtils() {
    }

    /**
     * A directory of its own under the app's cache directory, created when missing.
     */
    public static File getIndividualCacheDirectory(Context context, String name) {
        // The name is joined as a relative path, so "a/b" gives a nested directory, and mkdirs
        // also creates any missing parents.
        File directory = new File(context.getCacheDir(), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
