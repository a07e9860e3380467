package app.alarm.usecase;

import io.reactivex.functions.Action;

/**
 * Runs after every alarm is scheduled and completes the emitter.
 */
public final class AlarmLoadCompletion implements Action {
  public final AlarmLoader.LoadSubscriber subscriber;

  public AlarmLoadCompletion(AlarmLoader.LoadSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void run() {
    subscriber.emitter.onComplete();
  }
}
