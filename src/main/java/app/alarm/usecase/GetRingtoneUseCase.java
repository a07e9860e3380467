/*
 * AlarmActivity reads this repository through getRingtoneUsecase, casts it to
 * RingtoneRepositoryImpl and looks up the picked uri with it.
 */
package app.alarm.usecase;

import app.alarm.device.RingtoneRepository;

/**
 * Keeps the ringtone repository passed in. No null check is made.
 */
public final class GetRingtoneUseCase {
   public final RingtoneRepository ringtoneRepository;

   public GetRingtoneUseCase(RingtoneRepository ringtoneRepository) {
      this.ringtoneRepository = ringtoneRepository;
   }
}
