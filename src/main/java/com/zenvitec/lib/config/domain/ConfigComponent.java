package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.RemoteConfig;

public interface ConfigComponent {
    void inject(RemoteConfig remoteConfig);
}
