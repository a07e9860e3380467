package app.alarm.notification;

/**
 * Consumer that discards the Throwable it receives, so an error routed here is dropped without
 * trace.
 */
public final class ErrorIgnoringConsumer<T> implements l.b.b0.d {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer<>();

    @Override // l.b.b0.d
    public void a(Object obj) {
        Throwable th = (Throwable)obj;
    }
}
