/*
 * A Function that ignores its argument and returns null for any input; a shared INSTANCE is
 * exposed.
 */
package app.feed.rx;

public final class NullCheckMapper<T, R> implements io.reactivex.functions.Function {
    public static final NullCheckMapper INSTANCE = new NullCheckMapper();

    @Override
    public Object apply(Object throwable) {
        return null;
    }
}
