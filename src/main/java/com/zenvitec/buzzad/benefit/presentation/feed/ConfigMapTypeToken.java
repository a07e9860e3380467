/*
 * Gson type token for a map from string keys to JSON elements.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ConfigMapTypeToken extends TypeToken<Map<String, ? extends JsonElement>> {
}
