/*
 * loadAlarms builds a Completable that does nothing until it is subscribed. On subscription it
 * reads the first alarm list emitted by AlarmRepositoryImpl.observeAlarms on the io scheduler and
 * delivers it to LoadSubscriber on the Android main thread. LoadSubscriber passes the whole list
 * to ScheduleAllOnSubscribe on the AlarmScheduler. When that inner Completable completes,
 * AlarmLoadCompletion completes the outer emitter.
 */
package app.alarm.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableTake;
import io.reactivex.schedulers.Schedulers;


import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;

import app.alarm.repository.AlarmRepositoryImpl;
import app.device.alarm.AlarmScheduler;
import app.device.alarm.ScheduleAllOnSubscribe;
import app.alarm.device.AlarmSchedulerDevice;
import app.alarm.domain.repository.AlarmStore;

import java.util.List;

/**
 * Schedules every stored alarm once. The store and device must be the concrete types it casts
 * them to.
 */
public final class AlarmLoader {
   public final AlarmStore alarmStore;
   public final AlarmSchedulerDevice schedulerDevice;

   public AlarmLoader(AlarmStore alarmStore, AlarmSchedulerDevice schedulerDevice) {
      this.alarmStore = alarmStore;
      this.schedulerDevice = schedulerDevice;
   }

   /**
    * The Disposables returned by the subscribe calls below are not kept, hence the CheckResult
    * suppression.
    */
   @SuppressLint("CheckResult")
   public final Completable loadAlarms() {
      Completable completable = Completable.create(new CompletableOnSubscribe() {
         @Override
         public final void subscribe(CompletableEmitter emitter) {
            // Each subscription opens a new observeAlarms stream. The take below cancels it after
            // the first list, so later store changes do not trigger rescheduling.
            Flowable alarms = ((AlarmRepositoryImpl)AlarmLoader.this.alarmStore).observeAlarms();
            // only the first emitted list of alarms is taken
            FlowableTake firstAlarms = new FlowableTake<>(alarms,1L);
            // The store is read on the io scheduler, and the result moves to the main thread by
            // the observeOn below.
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler,"scheduler is null");
            // This matches what Flowable.subscribeOn does. requestOn is false only for a
            // FlowableCreate source, and a FlowableTake never is one, so here it is always true.
            boolean requestOn = !((Object)firstAlarms instanceof FlowableCreate);
            ObjectHelper.requireNonNull(scheduler,"scheduler is null");
            (new FlowableSubscribeOn<>(firstAlarms,scheduler,requestOn)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadSubscriber(emitter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.create { emi…    }\n            }\n    }");
      return completable;
   }

   // Schedules every loaded alarm and completes the emitter afterwards.
   final class LoadSubscriber implements Consumer<Object> {
      /**
       * The outer emitter from loadAlarms; AlarmLoadCompletion completes it through this field.
       */
      public final CompletableEmitter emitter;

      LoadSubscriber(CompletableEmitter emitter) {
         this.emitter = emitter;
      }

      @Override
      public void accept(Object value) {
         List alarms = (List)value;
         AlarmSchedulerDevice schedulerDevice = AlarmLoader.this.schedulerDevice;
         // A null list fails here with an exception, before any scheduling starts.
         Intrinsics.checkExpressionValueIsNotNull(alarms,"alarms");
         AlarmScheduler scheduler = (AlarmScheduler)schedulerDevice;
         // As in AlarmRescheduler, a null device throws NullPointerException.
         if (scheduler == null) {
            throw null;
         } else {
            // The whole list goes to a single ScheduleAllOnSubscribe instead of one Completable
            // per alarm.
            Completable completable = Completable.create(new ScheduleAllOnSubscribe(scheduler, alarms));
            Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.create { emi…mitter.onComplete()\n    }");
            // Scheduling runs on io. Completion is delivered on the main thread, where
            // AlarmLoadCompletion completes the outer emitter.
            completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlarmLoadCompletion(this));
         }
      }
   }
}
