/*
 * AdsLoader sends these by name(), so renaming a constant changes what the request asks for.
 */
package com.zenvitec.buzzad.benefit.core.ad;

/**
 * The ad formats a request can ask for.
 */
public enum AdType {
    NATIVE, VIDEO, SDK, SDK_BANNER
}
