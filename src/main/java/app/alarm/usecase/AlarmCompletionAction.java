package app.alarm.usecase;

import io.reactivex.functions.Action;

/**
 * Runs when scheduling ends. The subscriber's emitter must be an a_2, or the cast throws.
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
