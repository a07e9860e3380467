package app.alarm.usecase;

import io.reactivex.functions.Action;

/**
 * Runs when scheduling ends and completes the subscriber's emitter.
 */
public final class AlarmCompletionAction implements Action {
   public final AlarmRescheduler.RescheduleSubscriber subscriber;

   public AlarmCompletionAction(AlarmRescheduler.RescheduleSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   @Override
   public final void run() {
      subscriber.emitter.onComplete();
   }
}
