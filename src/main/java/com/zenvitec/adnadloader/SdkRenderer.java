/*
 * Two calls: render fills a binder's views with the ad, and destroy ends its use.
 */
package com.zenvitec.adnadloader;

/**
 * An ad-network ad ready to be shown in the views of a binder.
 */
public interface SdkRenderer {
    void render(AdnViewBinder adnViewBinder);

    void destroy();
}
