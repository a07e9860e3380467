package app.alarm.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.CompletableEmitter;


import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;

import app.alarm.repository.AlarmRepositoryImpl;
import app.device.alarm.AlarmScheduler;
import app.alarm.clock.device.alarm.ScheduleAllOnSubscribe;
import app.alarm.device.AlarmNotifier;
import app.alarm.domain.repository.AlarmStore;

import java.util.List;

/**
 * Schedules every stored alarm once. The store and notifier must be the concrete types it casts
 * them to.
 */
public final class AlarmLoader {
   public final AlarmStore alarmStore;
   public final AlarmNotifier notifier;

   public AlarmLoader(AlarmStore alarmStore, AlarmNotifier notifier) {
      this.alarmStore = alarmStore;
      this.notifier = notifier;
   }

   /**
    * The subscriptions made inside are not kept, so lint's CheckResult warning is suppressed.
    */
   @SuppressLint("CheckResult")
   public final l.b.b loadAlarms() {
      l.b.b completable = l.b.b.b(new l.b.e() {
         @Override
         public final void subscribe(CompletableEmitter emitter) {
            l.b.g alarms = ((AlarmRepositoryImpl)AlarmLoader.this.alarmStore).observeAlarms();
            // only the first emitted list of alarms is taken
            l.b.c0.e.b.n_2 firstAlarms = new l.b.c0.e.b.n_2<>(alarms,1L);
            l.b.s_2 scheduler = l.b.e0.a.c;
            l.b.c0.b.b.a(scheduler,"scheduler is null");
            boolean requestOn = !((Object)firstAlarms instanceof l.b.c0.e.b.b);
            l.b.c0.b.b.a(scheduler,"scheduler is null");
            (new l.b.c0.e.b.m_2<>(firstAlarms,scheduler,requestOn)).d(l.b.y.a.a.a()).e(new LoadSubscriber(emitter), l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.e.b.f.INSTANCE);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.create { emi…    }\n            }\n    }");
      return completable;
   }

   // Schedules every loaded alarm and completes the emitter afterwards.
   final class LoadSubscriber implements Consumer<Object> {
      /**
       * Reached only through AlarmLoadCompletion, after scheduling of the whole list ends.
       */
      public final CompletableEmitter emitter;

      LoadSubscriber(CompletableEmitter emitter) {
         this.emitter = emitter;
      }

      @Override
      public void accept(Object o) {
         List alarms = (List)o;
         AlarmNotifier notifier = AlarmLoader.this.notifier;
         Intrinsics.checkExpressionValueIsNotNull(alarms,"alarms");
         AlarmScheduler scheduler = (AlarmScheduler)notifier;
         // As in AlarmRescheduler, a null notifier throws NullPointerException.
         if (scheduler == null) {
            throw null;
         } else {
            // The list comes from the first emission only, so alarms added later are not scheduled
            // by this call.
            l.b.b completable = l.b.b.b(new ScheduleAllOnSubscribe(scheduler, alarms));
            Intrinsics.checkExpressionValueIsNotNull(completable,"Completable.create { emi…mitter.onComplete()\n    }");
            completable.k(l.b.e0.a.c).f(l.b.y.a.a.a()).h(new AlarmLoadCompletion(this));
         }
      }
   }
}
