/*
 * Wires the alarm app's object graph by hand across four nested scopes: application, retained,
 * activity and fragment. The application scope caches four singletons (sound player, vibration,
 * database and analytics) with double-checked locking. Everything else it creates fresh on each
 * request, such as repositories over the shared database, schedulers and use cases. Activity
 * components expose a map from view model class names to providers of view model factories; these
 * providers switch on an integer id and are cached lazily in volatile fields, activity-level ones
 * per activity component and application-level ones on AppComponent. Receivers, activities and
 * fragments get their fields assigned through inject methods, mostly the shared analytics
 * instance. Each builder requires its input (a module, an Activity or a Fragment) before build.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.repository.AlarmConfigRepositoryImpl;
import app.alarm.datasource.local.PreferencesConfigSource;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.notification.AlarmContextHolder;
import app.alarm.notification.RingtoneContextHolder;
import app.alarm.notification.SoundPlayer;
import app.alarm.notification.AlarmTimeCalculator;
import app.alarm.notification.Vibration;
import app.alarm.device.DeviceAlarmPlayer;
import app.device.alarm.AlarmScheduler;
import app.alarm.data.repository.RingtoneRepositoryImpl;
import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmDeleteUseCase;
import app.alarm.usecase.UpdateAlarmUseCase;
import app.alarm.usecase.GetRingtoneUseCase;
import app.alarm.usecase.GetDefaultRingtoneUseCase;
import app.alarm.usecase.ObserveAlarmsUseCase;
import app.alarm.usecase.AlarmLoader;
import app.alarm.usecase.SnoozeAlarmUseCase;
import app.alarm.usecase.RestoreAlarmUseCase;
import app.alarm.usecase.AlarmStopper;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import app.alarm.usecase.StoreAlarmUseCase;
import app.alarm.usecase.GetAlarmUseCase;
import app.alarm.usecase.LoadConfigUseCase;
import app.alarm.usecase.SaveConfigUseCase;
import app.alarm.dialog.AlarmEditDialog;
import app.alarm.dialog.AwakenedFragment;
import app.alarm.dialog.MainFragment;
import app.alarm.dialog.RingingFragment;
import app.alarm.dialog.SplashFragment;
import app.alarm.dialog.WelcomeFeedFragment;
import app.alarm.presentation.wiring.AlarmViewModelFactory;
import app.alarm.presentation.wiring.MainNavigationViewModelFactory;
import app.alarm.presentation.wiring.MainViewModelFactory;
import app.alarm.presentation.wiring.RingingViewModelFactory;
import app.alarm.presentation.wiring.WakeUpNavigationViewModelFactory;
import app.alarm.presentation.wiring.WakeUpViewModelFactory;
import app.alarm.presentation.wiring.WelcomeFeedViewModelFactory;

import com.rentanex.arise.App;
import com.rentanex.arise.data.database.AlarmDatabase;
import com.rentanex.arise.infrastructure.AlarmNotificationDismissReceiver;
import com.rentanex.arise.infrastructure.AlarmReceiver;
import com.rentanex.arise.infrastructure.SyncAlarmsRequiredEventReceiver;
import com.rentanex.arise.presentation.view.AlarmActivity;
import com.rentanex.arise.presentation.view.MainActivity;
import com.rentanex.arise.presentation.view.WakeUpActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Only AppComponentBuilder can construct it, since the constructor is private, and the activity,
 * fragment and provider classes nested in it read its cached singletons through the enclosing
 * instance.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * Cached SwitchingProvider instances for the application-level use cases, filled lazily by the
   * activity-level provider cases 0, 7 and 11. Every activity component shares them, but each get
   * still builds a new use case.
   */
  public volatile Provider<GetAlarmUseCase> getAlarmUseCaseProvider;
  public volatile Provider<AlarmLoader> alarmLoaderProvider;
  public volatile Provider<AlarmAlerter> alarmAlerterProvider;
  public volatile Provider<AlarmStopper> alarmStopperProvider;
  public volatile Provider<SnoozeAlarmUseCase> snoozeAlarmUseCaseProvider;
  // Lazily created singletons; a sentinel marks "not created yet".
  public volatile Object soundPlayerInstance = new MemoizedSentinel();
  /**
   * soundPlayerInstance holds the SoundPlayer and vibrationInstance the Vibration; each field keeps
   * its own sentinel object, which also serves as its creation lock.
   */
  public volatile Object vibrationInstance = new MemoizedSentinel();
  /**
   * The database from AlarmDatabase.getInstance, fetched on first use and reused beneath every
   * alarm repository this component builds.
   */
  public volatile Object databaseInstance = new MemoizedSentinel();
  /**
   * The analytics instance handed to every inject method that sets an analytics field, in all
   * scopes.
   */
  public volatile Object analyticsInstance = new MemoizedSentinel();
  /**
   * Source of the application Context for every binding; the builder sets it once and build
   * rejects a missing module.
   */
  public final ApplicationContextModule applicationModule;

  private AppComponent(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
  }

  /**
   * Static and uncached: each call opens the "com.rentanex.arise.config" preferences in private mode
   * and wraps them in a new repository, so the config loader and saver get separate repositories
   * over the same file.
   */
  public static AlarmConfigRepositoryImpl getConfigRepository(AppComponent appComponent) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
    Preconditions.checkNotNull("com.rentanex.arise.config", "Cannot return null from a non-@Nullable @Provides method");
    // MODE_PRIVATE restricts the preferences file to the calling app.
    SharedPreferences sharedPreferences = context.getSharedPreferences("com.rentanex.arise.config", Context.MODE_PRIVATE);
    // Throws NullPointerException if getSharedPreferences returned null, so the Dagger check on
    // the next line only sees non-null values.
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
    Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
    PreferencesConfigSource configSource = new PreferencesConfigSource(sharedPreferences, true);
    return new AlarmConfigRepositoryImpl(configSource);
  }

  /**
   * The builder must receive an ApplicationContextModule before build, or build throws
   * IllegalStateException.
   */
  public static AppComponentBuilder createBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * Receiver injection delegates to private helpers that assign the receiver's fields directly,
   * building fresh use cases on every call.
   */
  @Override
  public void inject(SyncAlarmsRequiredEventReceiver syncAlarmsRequiredEventReceiver) {
    injectSyncAlarmsRequiredEventReceiver(syncAlarmsRequiredEventReceiver);
  }

  @Override
  public void inject(AlarmNotificationDismissReceiver notificationDismissReceiver) {
    injectNotificationDismissReceiver(notificationDismissReceiver);
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  /**
   * Each call returns a new builder, and each build returns a new RetainedComponent; the retained
   * scope caches nothing itself.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder();
  }

  /**
   * Each call builds a new DeviceAlarmPlayer, but the sound player and vibration inside are the
   * component-wide singletons, so alerter and stopper act on the same devices.
   */
  public final DeviceAlarmPlayer createAlarmPlayer() {
    return new DeviceAlarmPlayer(provideSoundPlayer(), provideVibration());
  }

  /**
   * Double-checked locking. Once the field holds a SoundPlayer, the unlocked read returns it at
   * once. Otherwise the thread locks the sentinel it read and re-reads the field, so a thread that
   * lost the race reuses the winner's instance, and only then creates one.
   */
  private SoundPlayer provideSoundPlayer() {
    Object localInstance = soundPlayerInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = soundPlayerInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
          localInstance = new SoundPlayer(context);
          // reentrantCheck throws IllegalStateException if creating the instance re-entered this
          // method and already stored a different object, instead of silently replacing it.
          DoubleCheck.reentrantCheck(soundPlayerInstance, localInstance);
          // Writing to the volatile field publishes the instance to later unlocked reads, which
          // then skip the lock entirely.
          soundPlayerInstance = localInstance;
        }
      }
    }
    return (SoundPlayer) localInstance;
  }

  private Vibration provideVibration() {
    Object localInstance = vibrationInstance;
    // Same double-checked pattern as provideSoundPlayer, guarding the single Vibration held in
    // vibrationInstance.
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = vibrationInstance;
        if (localInstance instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
          localInstance = new Vibration(context);
          DoubleCheck.reentrantCheck(vibrationInstance, localInstance);
          vibrationInstance = localInstance;
        }
      }
    }
    return (Vibration) localInstance;
  }

  /**
   * Uncached: every call wraps a new RoomAlarmDataSource in a new AlarmRepositoryImpl, so use
   * cases never share repository objects, only the cached database beneath them.
   */
  public final AlarmRepositoryImpl provideAlarmRepository() {
    return new AlarmRepositoryImpl(provideAlarmSource());
  }

  private RoomAlarmDataSource provideAlarmSource() {
    return new RoomAlarmDataSource(providesDatabase(), 10L);
  }

  /**
   * Same locking as provideSoundPlayer, but the instance comes from AlarmDatabase.getInstance with
   * the application context. If that call throws, the field keeps its sentinel and the next call
   * tries again.
   */
  private AlarmDatabase providesDatabase() {
    Object localInstance = databaseInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = databaseInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = AlarmDatabase.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
          DoubleCheck.reentrantCheck(databaseInstance, localInstance);
          databaseInstance = localInstance;
        }
      }
    }
    return (AlarmDatabase) localInstance;
  }

  /**
   * Cached like the other singletons. A null from FirebaseAnalytics.getInstance throws before it
   * can be cached, and any exception leaves the sentinel in place so the next call retries.
   */
  public final FirebaseAnalytics provideAnalytics() {
    Object localInstance = analyticsInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = analyticsInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
          Intrinsics.checkNotNullExpressionValue(localInstance, "FirebaseAnalytics.getInstance(context)");
          Preconditions.checkNotNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(analyticsInstance, localInstance);
          analyticsInstance = localInstance;
        }
      }
    }
    return (FirebaseAnalytics) localInstance;
  }

  /**
   * This method and getAlarmLoader pair a fresh repository with a fresh AlarmScheduler on each
   * call, so two snooze use cases share only the cached database.
   */
  public final SnoozeAlarmUseCase getSnoozeAlarmUsecase() {
    return new SnoozeAlarmUseCase(provideAlarmRepository(), getAlarmScheduler());
  }

  public final AlarmLoader getAlarmLoader() {
    return new AlarmLoader(provideAlarmRepository(), getAlarmScheduler());
  }

  private AlarmTimeCalculator getAlarmTimeCalculator() {
    return new AlarmTimeCalculator();
  }

  /**
   * A new scheduler, context holder and AlarmTimeCalculator on every call; nothing here is cached.
   */
  private AlarmScheduler getAlarmScheduler() {
    return new AlarmScheduler(new AlarmContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)), getAlarmTimeCalculator());
  }

  private GetAlarmUseCase getGetAlarmUsecase() {
    return new GetAlarmUseCase(provideAlarmRepository());
  }

  private AlarmAlerter getPlayAlarmUsecase() {
    return new AlarmAlerter(createAlarmPlayer());
  }

  private AlarmStopper getStopAlarmUsecase() {
    return new AlarmStopper(createAlarmPlayer());
  }

  /**
   * The receiver gets a new AlarmTimeCalculator, new get-alarm and alerter use cases and the
   * shared analytics. Between two injections nothing is reused except the cached singletons.
   */
  private void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
    alarmReceiver.alarmTimeManager = getAlarmTimeCalculator();
    alarmReceiver.getAlarmUsecase = getGetAlarmUsecase();
    alarmReceiver.playAlarmUsecase = getPlayAlarmUsecase();
    alarmReceiver.firebaseAnalytics = provideAnalytics();
  }

  private void injectSyncAlarmsRequiredEventReceiver(
      SyncAlarmsRequiredEventReceiver syncAlarmsRequiredEventReceiver) {
    syncAlarmsRequiredEventReceiver.syncAlarmsUsecase = getAlarmLoader();
  }

  /**
   * The stopper and the snooze use case built here each own separate schedulers and repositories,
   * while the stopper's player wraps the cached sound and vibration singletons.
   */
  private void injectNotificationDismissReceiver(
      AlarmNotificationDismissReceiver notificationDismissReceiver) {
    notificationDismissReceiver.stopAlarmUsecase = getStopAlarmUsecase();
    notificationDismissReceiver.snoozeAlarmUsecase = getSnoozeAlarmUsecase();
    notificationDismissReceiver.firebaseAnalytics = provideAnalytics();
  }

  @Override
  public void inject(App app) {
  }

  /** Creates the application-level bindings selected by {@code id}. */
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Ids are fixed by the call sites: 0 get alarm, 1 loader, 2 alerter, 3 stopper, 4 snooze.
     * Renumbering a case without updating every new SwitchingProvider<>(n) makes it return the
     * wrong type.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each get builds a new object; AppComponent's fields cache only the provider, never its
      // product.
      switch (id) {
        case 0:
          return (T) getGetAlarmUsecase();

        case 1:
          return (T) getAlarmLoader();

        case 2:
          return (T) getPlayAlarmUsecase();

        case 3:
          return (T) getStopAlarmUsecase();

        case 4:
          return (T) getSnoozeAlarmUsecase();

        // An id outside 0 to 4 fails with an AssertionError carrying that id.
        default:
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Holds no state; its only job is activityComponentBuilder. As an inner class, every activity
   * component it builds reads AppComponent's cached singletons and providers.
   */
  public final class RetainedComponent extends ActivityRetainedComponentBase {

    private RetainedComponent() {
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder();
    }

    /**
     * Built for one Activity by ActivityComponentBuilder. Its own provider fields are cached for
     * this component only, while fields such as getAlarmUseCaseProvider used inside it belong to
     * the enclosing AppComponent and are shared by every activity component.
     */
    public final class ActivityComponent extends ActivityComponentBase {
      /**
       * Lazily filled caches of ViewModelFactoryProvider instances; null means the provider has
       * not been requested yet. They are written without locking, and since a provider holds only
       * its id, two racing threads create interchangeable objects.
       */
      public volatile Provider<GetDefaultRingtoneUseCase> getDefaultRingtoneUseCaseProvider;
      public volatile Provider<GetRingtoneUseCase> getRingtoneUseCaseProvider;
      public volatile Provider<StoreAlarmUseCase> storeAlarmUseCaseProvider;
      public volatile Provider<UpdateAlarmUseCase> updateAlarmUseCaseProvider;
      public volatile Provider<AlarmDeleteUseCase> deleteAlarmUseCaseProvider;
      public volatile Provider<AlarmViewModelFactory> alarmViewModelProvider;
      public volatile Provider<MainNavigationViewModelFactory> mainNavigationViewModelProvider;
      public volatile Provider<ObserveAlarmsUseCase> observeAlarmsUseCaseProvider;
      public volatile Provider<UpdateAlarmEnabledUseCase> updateAlarmEnabledUseCaseProvider;
      public volatile Provider<RestoreAlarmUseCase> restoreAlarmUseCaseProvider;
      public volatile Provider<MainViewModelFactory> mainViewModelProvider;
      public volatile Provider<RingingViewModelFactory> ringingViewModelProvider;
      public volatile Provider<WakeUpNavigationViewModelFactory> wakeUpNavigationViewModelProvider;
      public volatile Provider<WakeUpViewModelFactory> wakeUpViewModelProvider;
      public volatile Provider<LoadConfigUseCase> loadConfigUseCaseProvider;
      public volatile Provider<SaveConfigUseCase> saveConfigUseCaseProvider;
      public volatile Provider<WelcomeFeedViewModelFactory> welcomeFeedViewModelProvider;
      /**
       * The activity this component was built for; getActivityViewModelFactory casts it to
       * ComponentActivity.
       */
      public final Activity activity;

      private ActivityComponent(Activity activity) {
        this.activity = activity;
      }

      /**
       * Builds a new HiltViewModelFactory on each call. A view model whose class name is a key in
       * the map is created through its mapped factory; any other falls through to the
       * SavedStateViewModelFactory. Both receive the intent extras as default arguments.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        Activity currentActivity = activity;
        // The Application is reached through the module's context; the cast assumes its
        // application context is an Application.
        Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule).getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = getMapOfStringAndProviderOfViewModelProviderFactoryOf();
        // Throws ClassCastException unless the activity is a ComponentActivity, which the
        // saved-state factories need as their registry owner.
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // An activity without an intent, or whose intent carries no extras, yields null extras,
        // meaning no default arguments.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
        HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map);
        Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return Collections.singleton(viewModelFactory);
      }

      /**
       * Activity injection sets only the cached analytics instance, so all three activities
       * receive the same object.
       */
      @Override
      public void inject(AlarmActivity alarmActivity) {
        injectAlarmActivity(alarmActivity);
      }

      @Override
      public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
      }

      @Override
      public void inject(WakeUpActivity wakeUpActivity) {
        injectWakeUpActivity(wakeUpActivity);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentBuilder();
      }

      private void injectAlarmActivity(AlarmActivity alarmActivity) {
        alarmActivity.firebaseAnalytics = provideAnalytics();
      }

      private void injectMainActivity(MainActivity mainActivity) {
        mainActivity.firebaseAnalytics = provideAnalytics();
      }

      private void injectWakeUpActivity(WakeUpActivity wakeUpActivity) {
        wakeUpActivity.firebaseAnalytics = provideAnalytics();
      }

      /** View model factories keyed by the view model class name. */
      @SuppressWarnings({"rawtypes", "unchecked"})
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>
          getMapOfStringAndProviderOfViewModelProviderFactoryOf() {
        // Sized for the seven entries below. Each call builds a new map, but its values are the
        // cached provider objects, so repeated calls share them.
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        // Keys must equal the view model classes' fully qualified names, because the Hilt factory
        // looks them up by class name. A renamed view model without a matching key silently falls
        // back to the saved-state factory.
        builder.put("com.rentanex.arise.presentation.viewmodel.AlarmViewModel", provideAlarmViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel", provideMainNavigationViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.MainViewModel", provideMainViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.RingingViewModel", provideRingingViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel", provideWakeUpNavigationViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.WakeUpViewModel", provideWakeUpViewModelFactoryProvider());
        builder.put("com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel", provideWelcomeFeedViewModelFactoryProvider());
        return builder.build();
      }

      /**
       * The seven getters cache a ViewModelFactoryProvider with the id its factory needs: 0 alarm,
       * 6 main navigation, 7 main, 11 ringing, 12 wake-up navigation, 13 wake-up and 14 welcome
       * feed.
       */
      private Provider<AlarmViewModelFactory> provideAlarmViewModelFactoryProvider() {
        Provider<AlarmViewModelFactory> provider = alarmViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(0);
          alarmViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<MainNavigationViewModelFactory> provideMainNavigationViewModelFactoryProvider() {
        Provider<MainNavigationViewModelFactory> provider = mainNavigationViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(6);
          mainNavigationViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<MainViewModelFactory> provideMainViewModelFactoryProvider() {
        Provider<MainViewModelFactory> provider = mainViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(7);
          mainViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<RingingViewModelFactory> provideRingingViewModelFactoryProvider() {
        Provider<RingingViewModelFactory> provider = ringingViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(11);
          ringingViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<WakeUpNavigationViewModelFactory> provideWakeUpNavigationViewModelFactoryProvider() {
        Provider<WakeUpNavigationViewModelFactory> provider = wakeUpNavigationViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(12);
          wakeUpNavigationViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<WakeUpViewModelFactory> provideWakeUpViewModelFactoryProvider() {
        Provider<WakeUpViewModelFactory> provider = wakeUpViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(13);
          wakeUpViewModelProvider = provider;
        }
        return provider;
      }

      private Provider<WelcomeFeedViewModelFactory> provideWelcomeFeedViewModelFactoryProvider() {
        Provider<WelcomeFeedViewModelFactory> provider = welcomeFeedViewModelProvider;
        if (provider == null) {
          provider = new ViewModelFactoryProvider<>(14);
          welcomeFeedViewModelProvider = provider;
        }
        return provider;
      }

      /** Creates the activity-level bindings selected by {@code id}. */
      public final class ViewModelFactoryProvider<T> implements Provider<T> {
        /**
         * Ids: 0 alarm factory, 1 default ringtone, 2 ringtone, 3 store, 4 update, 5 delete, 6
         * main navigation factory, 7 main factory, 8 observe, 9 update enabled, 10 restore, 11
         * ringing factory, 12 wake-up navigation factory, 13 wake-up factory, 14 welcome feed
         * factory, 15 load config and 16 save config. Each id must agree with the generic type at
         * the site that creates the provider.
         */
        public final int id;

        public ViewModelFactoryProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Cases that build a view model factory first fetch or create the providers it needs and
          // pass providers rather than instances. Each use case is therefore created only when the
          // factory calls get, and anew on every call.
          switch (id) {
            case 0:
              {
                Provider<GetDefaultRingtoneUseCase> defaultRingtoneProvider = getDefaultRingtoneUseCaseProvider;
                if (defaultRingtoneProvider == null) {
                  defaultRingtoneProvider = new ViewModelFactoryProvider<>(1);
                  getDefaultRingtoneUseCaseProvider = defaultRingtoneProvider;
                }
                Provider<GetRingtoneUseCase> ringtoneProvider = getRingtoneUseCaseProvider;
                if (ringtoneProvider == null) {
                  ringtoneProvider = new ViewModelFactoryProvider<>(2);
                  getRingtoneUseCaseProvider = ringtoneProvider;
                }
                Provider<StoreAlarmUseCase> storeAlarmProvider = storeAlarmUseCaseProvider;
                if (storeAlarmProvider == null) {
                  storeAlarmProvider = new ViewModelFactoryProvider<>(3);
                  storeAlarmUseCaseProvider = storeAlarmProvider;
                }
                Provider<UpdateAlarmUseCase> updateAlarmProvider = updateAlarmUseCaseProvider;
                if (updateAlarmProvider == null) {
                  updateAlarmProvider = new ViewModelFactoryProvider<>(4);
                  updateAlarmUseCaseProvider = updateAlarmProvider;
                }
                // The get-alarm provider comes from the application-level SwitchingProvider cached on
                // AppComponent, shared with the ringing factory in case 11.
                Provider<GetAlarmUseCase> getAlarmProvider = getAlarmUseCaseProvider;
                if (getAlarmProvider == null) {
                  getAlarmProvider = new SwitchingProvider<>(0);
                  getAlarmUseCaseProvider = getAlarmProvider;
                }
                Provider<AlarmDeleteUseCase> deleteAlarmProvider = deleteAlarmUseCaseProvider;
                if (deleteAlarmProvider == null) {
                  deleteAlarmProvider = new ViewModelFactoryProvider<>(5);
                  deleteAlarmUseCaseProvider = deleteAlarmProvider;
                }
                return (T) new AlarmViewModelFactory(defaultRingtoneProvider, ringtoneProvider, storeAlarmProvider, updateAlarmProvider, getAlarmProvider, deleteAlarmProvider);
              }

            case 1:
              {
                // Each ringtone use case gets its own repository and RingtoneContextHolder;
                // they share no repository instance.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                RingtoneContextHolder ringtoneContextHolder = new RingtoneContextHolder(context);
                RingtoneRepositoryImpl ringtoneRepository = new RingtoneRepositoryImpl(ringtoneContextHolder);
                return (T) new GetDefaultRingtoneUseCase(ringtoneRepository);
              }

            case 2:
              {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                RingtoneContextHolder ringtoneContextHolder = new RingtoneContextHolder(context);
                RingtoneRepositoryImpl ringtoneRepository = new RingtoneRepositoryImpl(ringtoneContextHolder);
                return (T) new GetRingtoneUseCase(ringtoneRepository);
              }

            // Cases 3 to 5 and 8 to 10 each wrap their own repository from provideAlarmRepository,
            // all over the one cached database.
            case 3:
              return (T) new StoreAlarmUseCase(provideAlarmRepository());

            case 4:
              return (T) new UpdateAlarmUseCase(provideAlarmRepository());

            case 5:
              return (T) new AlarmDeleteUseCase(provideAlarmRepository());

            // The main navigation, wake-up navigation and wake-up factories in cases 6, 12 and 13
            // take no dependencies.
            case 6:
              return (T) new MainNavigationViewModelFactory();

            case 7:
              {
                Provider<ObserveAlarmsUseCase> observeAlarmsProvider = observeAlarmsUseCaseProvider;
                if (observeAlarmsProvider == null) {
                  observeAlarmsProvider = new ViewModelFactoryProvider<>(8);
                  observeAlarmsUseCaseProvider = observeAlarmsProvider;
                }
                // The update-enabled provider is cached in the same field used by case 11, so the
                // main and ringing factories share it.
                Provider<UpdateAlarmEnabledUseCase> updateEnabledProvider = updateAlarmEnabledUseCaseProvider;
                if (updateEnabledProvider == null) {
                  updateEnabledProvider = new ViewModelFactoryProvider<>(9);
                  updateAlarmEnabledUseCaseProvider = updateEnabledProvider;
                }
                Provider<RestoreAlarmUseCase> restoreAlarmProvider = restoreAlarmUseCaseProvider;
                if (restoreAlarmProvider == null) {
                  restoreAlarmProvider = new ViewModelFactoryProvider<>(10);
                  restoreAlarmUseCaseProvider = restoreAlarmProvider;
                }
                Provider<AlarmLoader> loaderProvider = alarmLoaderProvider;
                if (loaderProvider == null) {
                  loaderProvider = new SwitchingProvider<>(1);
                  alarmLoaderProvider = loaderProvider;
                }
                return (T) new MainViewModelFactory(observeAlarmsProvider, updateEnabledProvider, restoreAlarmProvider, loaderProvider);
              }

            case 8:
              return (T) new ObserveAlarmsUseCase(provideAlarmRepository());

            case 9:
              return (T) new UpdateAlarmEnabledUseCase(provideAlarmRepository());

            case 10:
              return (T) new RestoreAlarmUseCase(provideAlarmRepository());

            // Five of the ringing factory's six providers are application-level SwitchingProviders
            // shared across all activity components; only update-enabled is cached per activity
            // component.
            case 11:
              {
                Provider<GetAlarmUseCase> getAlarmProvider = getAlarmUseCaseProvider;
                if (getAlarmProvider == null) {
                  getAlarmProvider = new SwitchingProvider<>(0);
                  getAlarmUseCaseProvider = getAlarmProvider;
                }
                Provider<AlarmAlerter> alerterProvider = alarmAlerterProvider;
                if (alerterProvider == null) {
                  alerterProvider = new SwitchingProvider<>(2);
                  alarmAlerterProvider = alerterProvider;
                }
                Provider<AlarmStopper> stopperProvider = alarmStopperProvider;
                if (stopperProvider == null) {
                  stopperProvider = new SwitchingProvider<>(3);
                  alarmStopperProvider = stopperProvider;
                }
                Provider<UpdateAlarmEnabledUseCase> updateEnabledProvider = updateAlarmEnabledUseCaseProvider;
                if (updateEnabledProvider == null) {
                  updateEnabledProvider = new ViewModelFactoryProvider<>(9);
                  updateAlarmEnabledUseCaseProvider = updateEnabledProvider;
                }
                Provider<AlarmLoader> loaderProvider = alarmLoaderProvider;
                if (loaderProvider == null) {
                  loaderProvider = new SwitchingProvider<>(1);
                  alarmLoaderProvider = loaderProvider;
                }
                Provider<SnoozeAlarmUseCase> snoozeProvider = snoozeAlarmUseCaseProvider;
                if (snoozeProvider == null) {
                  snoozeProvider = new SwitchingProvider<>(4);
                  snoozeAlarmUseCaseProvider = snoozeProvider;
                }
                return (T) new RingingViewModelFactory(getAlarmProvider, alerterProvider, stopperProvider, updateEnabledProvider, loaderProvider, snoozeProvider);
              }

            case 12:
              return (T) new WakeUpNavigationViewModelFactory();

            case 13:
              return (T) new WakeUpViewModelFactory();

            case 14:
              {
                Provider<LoadConfigUseCase> loadConfigProvider = loadConfigUseCaseProvider;
                if (loadConfigProvider == null) {
                  loadConfigProvider = new ViewModelFactoryProvider<>(15);
                  loadConfigUseCaseProvider = loadConfigProvider;
                }
                Provider<SaveConfigUseCase> saveConfigProvider = saveConfigUseCaseProvider;
                if (saveConfigProvider == null) {
                  saveConfigProvider = new ViewModelFactoryProvider<>(16);
                  saveConfigUseCaseProvider = saveConfigProvider;
                }
                return (T) new WelcomeFeedViewModelFactory(loadConfigProvider, saveConfigProvider);
              }

            case 15:
              // Each call opens the preferences again through a new AlarmConfigRepositoryImpl; the
              // loader and saver do not share a repository.
              return (T) new LoadConfigUseCase(AppComponent.getConfigRepository(AppComponent.this));

            case 16:
              return (T) new SaveConfigUseCase(AppComponent.getConfigRepository(AppComponent.this));

            // Unknown ids fail at once with AssertionError instead of returning an object of the
            // wrong type.
            default:
              throw new AssertionError(id);
          }
        }
      }

      /**
       * Built for one Fragment by FragmentBuilder. As an inner class it reaches the enclosing
       * activity component's view model map and the application singletons.
       */
      public final class FragmentComponent extends FragmentComponentBase {
        public final Fragment fragment;

        private FragmentComponent(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Fragment injection likewise hands out the single cached analytics instance;
         * SplashFragment receives nothing.
         */
        @Override
        public void injectRingingFragment(RingingFragment ringingFragment) {
          ringingFragment.firebaseAnalytics = provideAnalytics();
        }

        @Override
        public void injectWelcomeFeedFragment(WelcomeFeedFragment welcomeFeedFragment) {
          welcomeFeedFragment.firebaseAnalytics = provideAnalytics();
        }

        /**
         * Mirrors the activity version, but takes default arguments from the fragment's arguments
         * bundle, which may be null, and uses the fragment itself as the saved-state owner. The
         * map comes from the enclosing activity component.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          Fragment currentFragment = fragment;
          Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule).getApplicationContext();
          Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map = getMapOfStringAndProviderOfViewModelProviderFactoryOf();
          Bundle arguments = currentFragment.getArguments();
          SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, currentFragment, arguments);
          HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(currentFragment, arguments, savedStateFactory, map);
          Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
          return Collections.singleton(viewModelFactory);
        }

        @Override
        public void injectAwakenedFragment(AwakenedFragment awakenedFragment) {
          awakenedFragment.analytics = provideAnalytics();
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
          mainFragment.firebaseAnalytics = provideAnalytics();
        }

        @Override
        public void injectAlarmEditDialog(AlarmEditDialog alarmEditDialog) {
          alarmEditDialog.firebaseAnalytics = provideAnalytics();
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
        }
      }

      /**
       * fragment(null) throws NullPointerException at once, and build without an earlier fragment
       * call throws IllegalStateException from checkBuilderRequirement.
       */
      public final class FragmentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        private FragmentBuilder() {
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponent(fragment);
        }
      }
    }

    /**
     * Same contract as FragmentBuilder, but for the Activity: null is rejected on set, and a
     * missing activity is rejected on build.
     */
    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      private ActivityComponentBuilder() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(activity);
      }
    }
  }

  /**
   * Needs no input; every build creates a new, stateless RetainedComponent.
   */
  public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {

    private RetainedComponentBuilder() {
    }

    @Override
    public RetainedComponent build() {
      return new RetainedComponent();
    }
  }

  public static final class AppComponentBuilder {
    public ApplicationContextModule applicationModule;

    private AppComponentBuilder() {
    }

    /**
     * Accepts null without checking; only build catches a missing module.
     */
    public AppComponentBuilder setApplicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Returns the base type, which ComponentApplication uses through its interfaces. Throws
     * IllegalStateException if no module was set.
     */
    public ApplicationComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponent(applicationModule);
    }
  }
}
