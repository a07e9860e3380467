/*
 * The three autoplay settings as constants; CreativeVideo itself stores autoplay as a plain
 * string.
 */
package com.zenvitec.buzzad.benefit.core.models;

/**
 * When a video ad may start on its own.
 */
public enum AutoplayType {
    DISABLED,
    ENABLED,
    ON_WIFI
}
