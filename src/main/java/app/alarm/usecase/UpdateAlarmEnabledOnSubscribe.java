/*
 * Runs as the body of a Completable. subscribe reads the owner's store and loads the alarm with
 * alarmId. The inner SaveSubscriber then copies that alarm with the new enabled flag and saves it
 * back. Both steps cast the store to AlarmRepositoryImpl, so any other AlarmStore fails with a
 * ClassCastException. The emitter is never completed or failed in this file; it is only handed to
 * AlarmSaveErrorHandler, AlarmSaveCompletion and AlarmSaveErrorConsumer.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;

import java.util.List;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.domain.repository.AlarmStore;

import kotlin.Pair;

/**
 * Loads one alarm by id and saves it again with the enabled flag given here.
 */
public final class UpdateAlarmEnabledOnSubscribe implements CompletableOnSubscribe {
  /**
   * The use case whose alarmStore is read twice: once here for the load, and again inside
   * SaveSubscriber for the save.
   */
  public final UpdateAlarmEnabledUseCase owner;

  public final long alarmId;

  /**
   * Read by SaveSubscriber through the outer instance, so the value fixed here is what every save
   * writes.
   */
  public final boolean enabled;

   public UpdateAlarmEnabledOnSubscribe(UpdateAlarmEnabledUseCase owner, long alarmId, boolean enabled) {
      this.owner = owner;
      this.alarmId = alarmId;
      this.enabled = enabled;
   }

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    AlarmStore alarmStore = this.owner.alarmStore;
    long alarmId = this.alarmId;
    AlarmRepositoryImpl repository = (AlarmRepositoryImpl)alarmStore;
    // The store must be an AlarmRepositoryImpl. A failed load goes to AlarmSaveErrorHandler
    // instead of SaveSubscriber.
    repository.getAlarm(alarmId).subscribe(new SaveSubscriber(emitter), new AlarmSaveErrorHandler<>(emitter));
  }

  // Saves a copy of the loaded alarm with the new enabled state.
  final class SaveSubscriber implements Consumer<Object> {
    /**
     * Held so the save's completion and error handlers, which receive this SaveSubscriber, can
     * reach the Completable's emitter.
     */
    public final CompletableEmitter emitter;

    SaveSubscriber(CompletableEmitter emitter) {
      this.emitter = emitter;
    }

    @Override
    public void accept(Object o) {
      // getAlarm is expected to emit an Alarm; any other item fails this cast.
      Alarm alarm = (Alarm)o;
      UpdateAlarmEnabledOnSubscribe useCase = UpdateAlarmEnabledOnSubscribe.this;
      AlarmStore store = useCase.owner.alarmStore;
      // The saved copy keeps the loaded alarm's id, not a value passed by the caller.
      long alarmId = alarm.alarmId;
      int hours = alarm.hours;
      int minutes = alarm.minutes;
      List<Pair<Weekday, Boolean>> repeats = alarm.repeats;
      String alarmUri = alarm.alarmUri;
      int snoozeDuration = alarm.snoozeDuration;
      // The only value taken from the use case rather than from the loaded alarm. For example, a
      // stored 7:30 alarm with enabled false, saved with enabled true, keeps 7:30 and its repeats
      // and becomes enabled.
      boolean enabled = useCase.enabled;
      // Every field is copied so that only enabled changes. Any new Alarm field must be passed
      // here too.
      Alarm updated = new Alarm(alarmId, hours, minutes, repeats, alarmUri, snoozeDuration, enabled);
      ((AlarmRepositoryImpl)store).saveAlarm(updated).subscribe(new AlarmSaveCompletion(this), new AlarmSaveErrorConsumer<>(this));
    }
  }
}
