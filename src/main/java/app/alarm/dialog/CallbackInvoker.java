package app.alarm.dialog;

/**
 * Runs the callback on each emission. The Long value itself is ignored.
 */
public final class CallbackInvoker<T> implements l.b.b0.d {

    public final n.p.b.a callback;

    public CallbackInvoker(n.p.b.a callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        Long tick = (Long) o;
        this.callback.invoke();
    }
}
