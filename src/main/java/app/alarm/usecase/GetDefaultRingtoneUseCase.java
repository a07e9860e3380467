/*
 * Exposes a RingtoneRepository. AlarmActivity reads it through getDefaultRingtoneUsecase and casts
 * it to RingtoneRepositoryImpl to get the default ringtone.
 */
package app.alarm.usecase;

import app.alarm.device.RingtoneRepository;

/**
 * Only wraps the ringtone repository, which is set once and never replaced.
 */
public final class GetDefaultRingtoneUseCase {
   public final RingtoneRepository ringtoneRepository;

   public GetDefaultRingtoneUseCase(RingtoneRepository ringtoneRepository) {
      this.ringtoneRepository = ringtoneRepository;
   }
}
