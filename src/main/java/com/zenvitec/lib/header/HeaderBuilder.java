package com.zenvitec.lib.header;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request to the SDK servers carries: who calls (app, SDK name and version) and,
 * for a signed-in user, the auth token.
 */
public final class HeaderBuilder {
    public final String appId;
    public final String sdkName;
    public final String sdkVersion;
    public final int sdkVersionCode;

    public HeaderBuilder(String appId, String sdkName, String sdkVersion, int sdkVersionCode) {
        this.appId = appId;
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        this.sdkVersionCode = sdkVersionCode;
    }

    public Map<String, String> buildDefaultHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Buzz-App-ID", String.valueOf(appId));
        headers.put("Buzz-SDK-Name", sdkName);
        headers.put("Buzz-SDK-Version", sdkVersion);
        headers.put("Buzz-SDK-Version-Code", String.valueOf(sdkVersionCode));
        headers.put("Buzz-Package-Name", context.getPackageName());
        headers.put("Buzz-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        return headers;
    }

    public Map<String, String> buildHeadersWithAuthToken(Context context, String authToken) {
        Map<String, String> headers = buildDefaultHeaders(context);
        headers.put("Authorization", "Token " + authToken);
        return headers;
    }
}
