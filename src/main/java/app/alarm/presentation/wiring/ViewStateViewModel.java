package app.alarm.presentation.wiring;

/**
 * Each subclass instance owns its own state holder, created at construction.
 */
public abstract class ViewStateViewModel<ViewState> extends j.q.a0 {
    public final j.q.s_2<ViewState> state = new j.q.s_2<>();
}
