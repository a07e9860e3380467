/*
 * getName() becomes the global object name that the page's scripts use to call the object.
 */
package com.zenvitec.buzzad.browser;

/**
 * An object the landing page's scripts can call; the browser adds one of each class it is given
 * (made with its no-argument constructor) under {@link #getName()}.
 */
public interface BuzzAdJavascriptInterface {
    String getName();
}
