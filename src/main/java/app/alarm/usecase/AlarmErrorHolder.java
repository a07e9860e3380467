package app.alarm.usecase;

import app.alarm.device.AlarmError;

/**
 * Keeps the error signal passed in. No null check is made.
 */
public final class AlarmErrorHolder {
   public final AlarmError errorSignal;

   public AlarmErrorHolder(AlarmError errorSignal) {
      this.errorSignal = errorSignal;
   }
}
