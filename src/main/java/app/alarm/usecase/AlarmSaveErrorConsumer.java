package app.alarm.usecase;

/**
 * Passes a save failure to the subscriber's emitter. The argument must be a Throwable.
 */
public final class AlarmSaveErrorConsumer<T> implements l.b.b0.d {
  public final AlarmSaveUseCase.SaveSubscriber subscriber;

  public AlarmSaveErrorConsumer(AlarmSaveUseCase.SaveSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void a(Object o) {
    Throwable e = (Throwable)o;
    ((l.b.c0.e.a.a.a_2)subscriber.emitter).b(e);
  }
}
