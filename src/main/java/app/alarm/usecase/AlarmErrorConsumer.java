/*
 * Error callback for the scheduling Completable in AlarmRescheduler. It casts the value to
 * Throwable and fails the outer emitter with it.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;

public final class AlarmErrorConsumer<T> implements Consumer<Object> {
  public final AlarmRescheduler.RescheduleSubscriber subscriber;

  public AlarmErrorConsumer(AlarmRescheduler.RescheduleSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void accept(Object value) {
    Throwable e = (Throwable)value;
    subscriber.emitter.onError(e);
  }
}
