package app.alarm.presentation.wiring;

/**
 * A shared, stateless instance that drops the received error without logging it.
 */
public final class DiscardRingErrorConsumer<T> implements l.b.b0.d {
    public static final DiscardRingErrorConsumer INSTANCE = new DiscardRingErrorConsumer<>();

    @Override
    public void a(Object o) {
        // Errors are ignored.
    }
}
