package app.alarm.presentation.wiring;

/**
 * Wraps a no-argument function so it can be run; its return value is dropped.
 */
public final class ActionRunnable implements l.b.b0.a {
    public final n.p.b.a action;

    public ActionRunnable(n.p.b.a function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
