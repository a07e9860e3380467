/*
 * Contract for reading stored config values, checking whether a refresh is due, and running that
 * refresh.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.ConfigParams;

import io.reactivex.Completable;

public interface ConfigRepository {
    String getConfig(String key);
    boolean isUpdateRequired(ConfigParams configParams);
    Completable update();
}
