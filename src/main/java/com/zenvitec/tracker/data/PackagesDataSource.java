package com.zenvitec.tracker.data;

import com.zenvitec.tracker.data.model.PackageData;

import java.util.Collection;

/**
 * Where the names of the installed packages are kept or sent.
 */
public interface PackagesDataSource {

    void loadPackages(OnPackagesLoadedListener listener);

    void savePackages(Collection<PackageData> packageDataList, OnPackagesSavedListener listener);

    interface OnPackagesLoadedListener {
    }

    interface OnPackagesSavedListener {

        void onSuccess();

        void onFail();
    }
}
