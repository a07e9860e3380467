/*
 * Casts the value to Throwable and fails the SaveSubscriber's emitter with it; a non-Throwable
 * value throws ClassCastException.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;

public final class AlarmSaveErrorConsumer<T> implements Consumer<Object> {
  public final UpdateAlarmEnabledOnSubscribe.SaveSubscriber subscriber;

  public AlarmSaveErrorConsumer(UpdateAlarmEnabledOnSubscribe.SaveSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void accept(Object value) {
    Throwable e = (Throwable)value;
    subscriber.emitter.onError(e);
  }
}
