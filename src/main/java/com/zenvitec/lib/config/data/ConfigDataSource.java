/*
 * Common contract for config stores: fetch the whole Config asynchronously, read one value by key,
 * or replace the stored Config.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.lib.config.domain.model.Config;

import io.reactivex.Single;

public interface ConfigDataSource {
    Single<Config> getAllConfig();

    String getValue(String key);

    void updateConfig(Config config);
}
