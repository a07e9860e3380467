/*
 * Hosts the app's main screen. onCreate picks the splash or main destination from the launch
 * intent and registers the alarm notification channel. It then wires LiveData observers from two
 * lazily created view models to fragment swaps and activity launches. The navigation state drives
 * replaceFragment and the star animation, while the dialog flags and alarmIdToUpdate start
 * AlarmActivity, WakeUpActivity or the overlay settings screen. Results from AlarmActivity come
 * back through onActivityResult and are republished as AlarmNotice events on the main view model.
 * findCachedView memoizes view lookups for the static helpers.
 */
package com.rentanex.arise.presentation.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.rentanex.arise.R;
import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.debug.DebugFlags;
import app.alarm.dialog.MainActivityBase;
import app.alarm.dialog.MainFragment;
import app.alarm.dialog.SplashFragment;
import app.alarm.model.Alarm;
import app.alarm.model.AlarmAction;
import app.alarm.model.AlarmNotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends MainActivityBase {

    /**
     * Resolved on the first getValue: the two suppliers give ViewModelLazy this activity's
     * ViewModelStore and default factory, so the same MainNavigationViewModel instance is kept
     * across configuration changes.
     */
    public final Lazy navigationViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainNavigationViewModel.class), new NavigationStoreProvider(this), new NavigationFactoryProvider(this));

    public final MainNavigationViewModel getNavigationViewModel() {
        return (MainNavigationViewModel) this.navigationViewModelDelegate.getValue();
    }

    /**
     * Built the same way with its own suppliers. Both suppliers return the same activity store, so
     * the two view models live side by side in it, keyed by class.
     */
    public final Lazy mainViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainStoreProvider(this), new MainFactoryProvider(this));

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModelDelegate.getValue();
    }

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Maps a view id to the View found by findCachedView. It is created on first use.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers called from the observers below look up R.id.container and R.id.stars in
        // this layout.
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        // Only the skip-splash extra set to true goes straight to MAIN; a missing intent or extra
        // falls back to SPLASH. The value is set before the observer below is registered, and
        // LiveData hands the latest value to that observer once the activity starts.
        if (intent != null && intent.getBooleanExtra("com.rentanex.arise.presentation.view.MainActivity.KEY_SKIP_SPLASH", false)) {
            getNavigationViewModel().state.setValue(MainNavigationViewModel.Destination.MAIN);
            Bundle params = new Bundle();
            params.putString("name", "MainFragment");
            firebaseAnalytics.logEvent("INIT_FRAGMENT", params);
        } else {
            getNavigationViewModel().state.setValue(MainNavigationViewModel.Destination.SPLASH);
            Bundle params = new Bundle();
            params.putString("name", "SplashFragment");
            firebaseAnalytics.logEvent("INIT_FRAGMENT", params);
        }
        String channelTitle = getString(R.string.arise_notification_channel_title);
        String channelDescription = getString(R.string.arise_notification_channel_description);
        // Notification channels exist only from API 26. Notifications that name CHANNEL_ID_ALARM
        // get this high-importance channel with lights and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            channel = new NotificationChannel("CHANNEL_ID_ALARM", channelTitle, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setDescription(channelDescription);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        getNavigationViewModel().state.observe(this, state -> {
            // Ordinal 1 shows the main screen, ordinal 2 dims the stars; anything else shows the splash.
            if (state != null) {
                int ordinal = state.ordinal();
                if (ordinal == 1) {
                    MainActivity.showMainFragment(this);
                    return;
                }
                if (ordinal == 2) {
                    MainActivity.dimStarsAndBringContainerToFront(this);
                    return;
                }
            }
            MainActivity.showSplashFragment(this);
        });
        // Adds a second observer whose onChanged does nothing, so it has no effect on navigation.
        getNavigationViewModel().state.observe(this, NoOpNavigationObserver.INSTANCE);
        // Observer type 0 watches showFeedDialog and opens the wake-up screen, 1 watches
        // showCreateAlarmDialog and opens alarm creation, and 2 watches showDrawOverPermissionDialog
        // and opens overlay permission.
        getMainViewModel().showFeedDialog.observe(this, new DialogVisibilityObserver(0, this));
        getMainViewModel().showCreateAlarmDialog.observe(this, new DialogVisibilityObserver(1, this));
        getMainViewModel().showDrawOverPermissionDialog.observe(this, new DialogVisibilityObserver(2, this));
        // Any posted id opens AlarmActivity for that alarm. Unlike the dialog flags,
        // openAlarmUpdate does not reset alarmIdToUpdate.
        getMainViewModel().alarmIdToUpdate.observe(this, alarmId -> {
            MainActivity.openAlarmUpdate(this, alarmId);
        });
        // A missing extra yields 0, which stands for no alarm. Only a nonzero id is posted, and
        // the observer above then opens the update screen for it.
        long alarmId = getIntent().getLongExtra("com.rentanex.arise.presentation.view.MainActivity.KEY_ALARM_ID", 0L);
        if (alarmId != 0L) {
            getMainViewModel().alarmIdToUpdate.setValue(alarmId);
        }
        // Sets the user property to ANONYMOUS when there is no profile or the user id is empty,
        // and to the other fixed value otherwise.
        UserProfile userProfile = BuzzAdBenefit.getUserProfile();
        if (TextUtils.isEmpty(userProfile != null ? userProfile.getUserId() : null)) {
            firebaseAnalytics.setUserProperty("authorization", "ANONYMOUS");
        } else {
            firebaseAnalytics.setUserProperty("authorization", "TOSS");
        }
    }

    /**
     * Replaces whatever fragment is in R.id.container, fading for both the enter/exit and the pop
     * animations. The transaction is not added to the back stack, so Back does not bring back the
     * previous fragment.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays false unless Log.isLoggable reports the tag as enabled. It is read only in the
        // permission branch below.
        boolean loggable = false;
        // 100 is the request code used by launchCreateAlarm and
        // openAlarmUpdate. Cancelled results and results without data publish nothing.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            // A missing id extra gives 0, which is passed unchanged into the SET and DELETED
            // notices.
            long alarmId = data.getLongExtra("com.rentanex.arise.presentation.view.AlarmActivity.KEY_ALARM_ID", 0L);
            String alarmCloseResult = data.getStringExtra("com.rentanex.arise.presentation.view.AlarmActivity.KEY_ALARM_CLOSE_RESULT");
            if (null != alarmCloseResult) {
                MainViewModel model = getMainViewModel();
                // valueOf throws IllegalArgumentException for a string that names no AlarmAction
                // constant. The switch then keys on declaration order: 0 publishes nothing, 1
                // publishes SET, 2 publishes DELETED, and any later constant looks the alarm up in
                // the current list.
                AlarmAction action = AlarmAction.valueOf(alarmCloseResult);
                switch (action.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        model.noticeSubject.onNext(new AlarmNotice(alarmId, AlarmNotice.NoticeType.SET));
                        break;
                    case 2:
                        model.noticeSubject.onNext(new AlarmNotice(alarmId, AlarmNotice.NoticeType.DELETED));
                        break;
                    default:
                        // Example: with alarms [id 5 enabled, id 7 disabled], alarmId 5 sends one
                        // SET notice for 5, and alarmId 7 sends nothing because its only match is
                        // disabled. A null list sends nothing.
                        List<Alarm> alarms = (List<Alarm>) model.alarms.getValue();
                        if (alarms != null) {
                            ArrayList<Alarm> matching = new ArrayList<>();
                            for (Alarm alarm : alarms) {
                                if (alarm.id == alarmId) {
                                    matching.add(alarm);
                                }
                            }
                            // Publish every matching enabled alarm as set.
                            for (Alarm alarm : matching) {
                                if (alarm.enabled) {
                                    AlarmNotice.NoticeType status = alarm.enabled ? AlarmNotice.NoticeType.SET : AlarmNotice.NoticeType.UNSET;
                                    model.noticeSubject.onNext(new AlarmNotice(alarm.id, status));
                                }
                            }
                        }
                        break;
                }
            }
        }

        // 201 is the request code requestOverlayPermission uses. Its result is only logged and
        // never acted on.
        if (requestCode == 201) {
            String message = "Permission result: " + resultCode;
            // Without the debug flag, only log when the "debug.comet" log tag is enabled.
            if (!DebugFlags.forceLogging) {
                try {
                    loggable = Log.isLoggable("debug.comet", Log.DEBUG);
                } catch (IllegalArgumentException e) {
                }
                if (!loggable) {
                    return;
                }
            }
            Log.d("MainActivity", message);
        }
    }

    /**
     * Calls findViewById only on a miss and serves later calls for the same id from viewCache. A
     * null result is stored too, but because null reads as a miss, that id is looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Sets the stars to alpha 0 and fades them to 1 over 500 ms with acceleration, then raises
     * them above their siblings, so the new splash fragment sits beneath the animation.
     */
    public static final void showSplashFragment(MainActivity activity) {
        activity.replaceFragment(new SplashFragment());
        ImageView stars = (LottieAnimationView) activity.findCachedView(R.id.stars);
        stars.setAlpha(0.0F);
        ((LottieAnimationView) activity.findCachedView(R.id.stars)).animate().alpha(1.0F)
                .setDuration(500L)
                .setInterpolator(new AccelerateInterpolator())
                .start();

        ((LottieAnimationView) activity.findCachedView(R.id.stars)).bringToFront();
        activity.firebaseAnalytics.setCurrentScreen(activity, "SplashFragment", null);
    }

    /**
     * Swaps in the main fragment without touching the stars, which keep whatever alpha the last
     * helper left.
     */
    public static final void showMainFragment(MainActivity activity) {
        activity.replaceFragment(new MainFragment());
        activity.firebaseAnalytics.setCurrentScreen(activity, "MainFragment", null);
    }

    /**
     * Fades the stars from their current alpha to 0.4 over 400 ms and raises the container above
     * them, the opposite stacking to showSplashFragment.
     */
    public static final void dimStarsAndBringContainerToFront(MainActivity activity) {
        ((LottieAnimationView) activity.findCachedView(R.id.stars)).animate().alpha(0.4F)
                .setDuration(400L)
                .setInterpolator(new AccelerateInterpolator())
                .start();

        ((FrameLayout) activity.findCachedView(R.id.container)).bringToFront();
    }

    public static final void launchWakeUpActivity(MainActivity activity) {
        Intent intent = new Intent(activity, WakeUpActivity.class);
        intent.putExtra("com.rentanex.arise.presentation.view.WakeUpActivity.KEY_SHOW_AWAKENED", true);
        activity.startActivity(intent);
        // Reset right after launching so the observer, which acts on every true value, opens the
        // wake-up screen only once per true value.
        activity.getMainViewModel().showFeedDialog.setValue(Boolean.FALSE);
        Bundle params = new Bundle();
        params.putString("name", "TO_FEED_BANNER");
        activity.firebaseAnalytics.logEvent("CLICKED", params);
    }

    public static final void launchCreateAlarm(MainActivity activity) {
        Intent intent = new Intent(activity, AlarmActivity.class);
        activity.startActivityForResult(intent, 100);
        // Reset for the same reason as showFeedDialog, so alarm creation opens once per true value.
        activity.getMainViewModel().showCreateAlarmDialog.setValue(Boolean.FALSE);
        Bundle params = new Bundle();
        params.putString("name", "CREATE_ALARM");
        activity.firebaseAnalytics.logEvent("CLICKED", params);
    }

    /**
     * Sends the id under the key onActivityResult reads back, with request code 100 so the close
     * result is handled there.
     */
    public static final void openAlarmUpdate(MainActivity activity, long alarmId) {
        Intent intent = new Intent(activity, AlarmActivity.class);
        intent.putExtra("com.rentanex.arise.presentation.view.AlarmActivity.KEY_ALARM_ID", alarmId);
        activity.startActivityForResult(intent, 100);
        Bundle params = new Bundle();
        params.putString("name", "UPDATE_ALARM");
        activity.firebaseAnalytics.logEvent("CLICKED", params);
    }

    public static final void requestOverlayPermission(MainActivity activity) {
        // Below API 23 nothing happens, and showDrawOverPermissionDialog is not reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Bundle params = new Bundle();
            params.putString("name", "ALLOW_DRAW_OVER_OTHER_APP_PERMISSION");
            activity.firebaseAnalytics.logEvent("CLICKED", params);
            // The package: URI points the overlay settings screen at this app. Its result returns
            // with request code 201.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 201);
            activity.getMainViewModel().showDrawOverPermissionDialog.setValue(Boolean.FALSE);
        }
    }
}
