package com.zenvitec.lib.session.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A session the server made for a user: its key and the user's device id.
 */
public final class Session {
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("device_id")
    public String deviceId;

    public String getSessionId() {
        return sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
