package app.alarm.usecase;

/**
 * Runs once the updated alarm is saved. The emitter must be an a_2.
 */
public final class AlarmSaveCompletion implements l.b.b0.a {
  public final AlarmSaveUseCase.SaveSubscriber subscriber;

  public AlarmSaveCompletion(AlarmSaveUseCase.SaveSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void run() {
    ((l.b.c0.e.a.a.a_2)subscriber.emitter).a();
  }
}
