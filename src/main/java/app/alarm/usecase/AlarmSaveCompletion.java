package app.alarm.usecase;

import io.reactivex.functions.Action;

/**
 * Runs once the updated alarm is saved and completes the emitter.
 */
public final class AlarmSaveCompletion implements Action {
  public final UpdateAlarmEnabledOnSubscribe.SaveSubscriber subscriber;

  public AlarmSaveCompletion(UpdateAlarmEnabledOnSubscribe.SaveSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public final void run() {
    subscriber.emitter.onComplete();
  }
}
