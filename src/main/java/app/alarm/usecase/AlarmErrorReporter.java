package app.alarm.usecase;

import app.alarm.device.AlarmError;

/**
 * Only wraps the error signal, which is set once and never replaced.
 */
public final class AlarmErrorReporter {
   public final AlarmError errorSignal;

   public AlarmErrorReporter(AlarmError errorSignal) {
      this.errorSignal = errorSignal;
   }
}
