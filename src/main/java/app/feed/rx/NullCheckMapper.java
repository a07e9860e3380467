package app.feed.rx;

public final class NullCheckMapper<T, R> implements l.b.b0.e {
    public static final NullCheckMapper INSTANCE = new NullCheckMapper();

    /**
     * Maps every input to null, whatever it is.
     */
    @Override
    public Object a(Object throwable) {
        return null;
    }
}
