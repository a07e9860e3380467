/*
 * Kotlin one-argument function that wraps its string in double quotes.
 */
package ad.fetch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the given string in double quotes
 */
public final class QuoteFormatter
        extends Lambda<String>
        implements Function1<String, String> {
    public static final QuoteFormatter INSTANCE = new QuoteFormatter();

    public QuoteFormatter() {
        super(1);
    }

    public String invoke(String str) {
        // A null input always ends in a throw, never a result.
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // For example abc becomes "abc"; any quotes inside str are left unescaped.
        return "\"" + str + "\"";
    }
}
