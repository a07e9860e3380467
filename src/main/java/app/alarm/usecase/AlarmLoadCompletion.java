package app.alarm.usecase;

/**
 * Runs after every alarm is scheduled. The emitter must be an a_2, or the cast throws.
 */
public final class AlarmLoadCompletion implements l.b.b0.a {
  public final AlarmLoader.LoadSubscriber subscriber;

  public AlarmLoadCompletion(AlarmLoader.LoadSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void run() {
    ((l.b.c0.e.a.a.a_2)subscriber.emitter).a();
  }
}
