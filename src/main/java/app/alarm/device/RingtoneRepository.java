/*
 * Ringtone lookup contract that declares only the nested Failure error.
 */
package app.alarm.device;

public abstract interface RingtoneRepository {
   /**
    * Extends Error, so it is unchecked and is not caught by catch (Exception).
    */
   final class Failure extends Error {
   }
}
