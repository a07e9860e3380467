package app.alarm.usecase;

/**
 * Passes a scheduling failure on to the same emitter. The argument must be a Throwable.
 */
public final class AlarmErrorConsumer<T> implements l.b.b0.d {
  public final AlarmRescheduler.RescheduleSubscriber subscriber;

  public AlarmErrorConsumer(AlarmRescheduler.RescheduleSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void a(Object o) {
    Throwable e = (Throwable)o;
    ((l.b.c0.e.a.a.a_2)subscriber.emitter).b(e);
  }
}
