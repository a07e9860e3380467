package app.alarm.usecase;

/**
 * Reports a failed alarm load on the outer emitter. The argument must be a Throwable.
 */
public final class AlarmSaveErrorHandler<T> implements l.b.b0.d {
  public final l.b.c emitter;

  public AlarmSaveErrorHandler(l.b.c emitter) {
    this.emitter = emitter;
  }

  @Override
  public void a(Object o) {
    Throwable e = (Throwable)o;
    ((l.b.c0.e.a.a.a_2)emitter).b(e);
  }
}
