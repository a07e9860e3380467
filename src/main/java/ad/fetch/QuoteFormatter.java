package ad.fetch;

import n.p.b.l_2;
import n.p.c.g;
import n.p.c.h_2;

/**
 * Wraps the given string in double quotes
 */
public final class QuoteFormatter
        extends h_2
        implements l_2<String, String> {
    public static final QuoteFormatter INSTANCE = new QuoteFormatter();

    public QuoteFormatter() {
        super(1);
    }

    /**
     * Example: abc becomes "abc". A null argument never returns a value; the method ends by
     * throwing.
     */
    public String c(String str) {
        if (str == null) {
            g.e("it");
            throw null;
        }
        return "\"" + str + "\"";
    }
}
