package app.alarm.usecase;

/**
 * Runs when scheduling ends. The subscriber's emitter must be an a_2, or the cast throws.
 */
public final class AlarmCompletionAction implements l.b.b0.a {
   public final AlarmRescheduler.RescheduleSubscriber subscriber;

   public AlarmCompletionAction(AlarmRescheduler.RescheduleSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   @Override
   public final void run() {
      ((l.b.c0.e.a.a.a_2)subscriber.emitter).a();
   }
}
