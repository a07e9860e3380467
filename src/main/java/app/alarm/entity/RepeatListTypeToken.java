/*
 * Gson type token capturing List of Pair<String, Boolean> for converting alarm repeat lists.
 */
package app.alarm.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Pair;

public final class RepeatListTypeToken extends TypeToken<List<? extends Pair<? extends String, ? extends Boolean>>> {
}
