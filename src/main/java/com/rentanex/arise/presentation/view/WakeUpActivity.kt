/*
 * Shows the alarm wake-up screen by turning an incoming intent into a navigation destination and
 * letting an observer on that destination swap in the ringing or awakened fragment. handleIntent
 * runs last in onCreate, after the layout and observers are in place, and again from onNewIntent
 * for later intents. The ringing path also starts watching the alarm by id and cancels its
 * notification, while the screen functions adjust window flags and the navigation bar colour. The
 * activity finishes once wakeUpViewModel.awakened turns true.
 */
package com.rentanex.arise.presentation.view

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.core.debug.DebugFlags
import app.alarm.dialog.AwakenedFragment
import app.alarm.dialog.WakeUpActivityBase
import app.alarm.dialog.RingingFragment
import app.alarm.presentation.wiring.RingingAlarmHandler
import com.rentanex.arise.R
import com.rentanex.arise.presentation.viewmodel.RingingViewModel
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel
import com.rentanex.arise.presentation.viewmodel.WakeUpViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class WakeUpActivity : WakeUpActivityBase() {

    /**
     * Activity-scoped view models: the navigation state picks the screen, the ringing model
     * watches and snoozes the alarm, and wakeUpViewModel carries the finish signal and status-bar
     * padding.
     */
    val wakeUpViewModel by viewModels<WakeUpViewModel>()
    val navigationViewModel by viewModels<WakeUpNavigationViewModel>()
    val ringingViewModel by viewModels<RingingViewModel>()

    /**
     * Must be assigned before handleIntent or either screen function runs, since both log to it;
     * reading a lateinit property before assignment throws.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Set once keyguard dismissal has been requested, so repeated ringing screens on API 27 and
     * later ask only once per activity instance.
     */
    var keyguardDismissRequested = false

    /**
     * Replaces whatever fragment is in R.id.container; commit is asynchronous, so the new fragment
     * is attached on a later pass of the main thread.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, fragment)
            commit()
        }
    }

    /**
     * A true KEY_SHOW_AWAKENED extra selects AWAKENED; anything else, including a null intent,
     * selects RINGING. Setting state.value is what the observer registered in onCreate turns into
     * a fragment swap.
     */
    fun handleIntent(intent: Intent?) {

        if (intent != null && intent.getBooleanExtra(KEY_SHOW_AWAKENED, false)) {
            navigationViewModel.state.value = WakeUpNavigationViewModel.Destination.AWAKENED

            val params = Bundle()
            params.putString("name", "AwakenedFragment")
            firebaseAnalytics.logEvent("INIT_FRAGMENT", params)

        } else {
            navigationViewModel.state.value = WakeUpNavigationViewModel.Destination.RINGING

            val params = Bundle()
            params.putString("name", "RingingFragment")
            firebaseAnalytics.logEvent("INIT_FRAGMENT", params)

            if (intent != null) {
                // A missing extra yields NO_ALARM_ID (0), which skips observing but still cancels
                // a notification, then tagged "0".
                val alarmId = intent.getLongExtra(KEY_ALARM_ID, NO_ALARM_ID)

                ringingViewModel.apply {
                    if (alarmId != NO_ALARM_ID) {
                        // Inside apply, this is ringingViewModel, so the handler is built around
                        // the view model rather than the activity.
                        observeAlarm(alarmId, RingingAlarmHandler(this))
                    }

                    // Notifications are keyed by the alarm id as tag plus the fixed
                    // NOTIFICATION_ID; alarm 42 cancels tag "42" with id 12345.
                    val notificationTag = alarmId.toString()
                    NotificationManagerCompat.from(this@WakeUpActivity).run {
                        cancel(
                            notificationTag,
                            NOTIFICATION_ID
                        )
                    }
                }
            }
        }
    }

    fun applyNavigationBarColor(@ColorRes colorRes: Int) {
        // navigationBarColor exists only from Lollipop on; older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, colorRes)
        }
    }

    override fun onBackPressed() {
        // Default back handling runs first; on the ringing screen the alarm is then stopped and
        // snoozed.
        super.onBackPressed()

        // The destination is read after the default back handling, so leaving the ringing screen
        // still stops and snoozes the alarm.
        val screen = navigationViewModel.state.value
        if (screen == WakeUpNavigationViewModel.Destination.RINGING) {
            ringingViewModel.stopAlarmUsecase.stopAlarm()
            ringingViewModel.snoozeAlarm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the call only when DebugFlags forces it or the debug.comet tag is enabled at DEBUG
        // level.
        if (!DebugFlags.forceLogging) {
            var loggable = false
            try {
                loggable = Log.isLoggable("debug.comet", Log.DEBUG)
            } catch (e: IllegalArgumentException) {
                // an invalid tag counts as not loggable
            }
            if (loggable) {
                Log.d(TAG, "onCreate()")
            }
        } else {
            Log.d(TAG, "onCreate()")
        }

        setContentView(R.layout.activity_wake_up)
        // Null destinations are ignored; every non-null value replaces the fragment, so setting
        // the same destination again reloads that screen.
        navigationViewModel.state.observe(this, object : Observer<WakeUpNavigationViewModel.Destination> {
            override fun onChanged(screen: WakeUpNavigationViewModel.Destination?) {
                screen?.let {
                    when (it) {
                        WakeUpNavigationViewModel.Destination.RINGING -> showRingingScreen(this@WakeUpActivity)
                        WakeUpNavigationViewModel.Destination.AWAKENED -> showAwakenedScreen(this@WakeUpActivity)
                    }
                }
            }
        })

        wakeUpViewModel.awakened.observe(this, object : Observer<Boolean> {
            override fun onChanged(close: Boolean?) {
                // close!! throws if null is ever posted; only true finishes the activity.
                if (close!!) {
                    finish()
                }
            }
        })

        wakeUpViewModel.run {
            // getIdentifier returns 0 when the platform status_bar_height dimension is missing, so
            // that case and pre-Lollipop devices both get 0 padding.
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val resourceId = resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android")
                if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0
            } else 0

            paddingForStatusBar.value = statusBarHeight
        }

        // Runs after both observers exist, so the destination it sets reaches an observer already
        // in place.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!DebugFlags.forceLogging) {
            var loggable = false
            try {
                loggable = Log.isLoggable("debug.comet", Log.DEBUG)
            } catch (e: IllegalArgumentException) {
                // an invalid tag counts as not loggable
            }
            if (loggable) {
                Log.d(TAG, "onNewIntent()")
            }
        } else {
            Log.d(TAG, "onNewIntent()")
        }
        // Shares the onCreate path, so a new intent can switch the running instance between
        // ringing and awakened.
        handleIntent(intent)
    }

    companion object {
        private const val TAG = "WakeUpActivity"
        /**
         * Sentinel for an absent alarm id extra; an alarm whose id is 0 is treated the same way.
         */
        private const val NO_ALARM_ID = 0L
        private const val NOTIFICATION_ID = 12345

        const val KEY_ALARM_ID = "com.rentanex.arise.presentation.view.WakeUpActivity.KEY_ALARM_ID"
        const val KEY_SHOW_AWAKENED = "com.rentanex.arise.presentation.view.WakeUpActivity.KEY_SHOW_AWAKENED"

        /**
         * Shows the post-alarm fragment and its bar colour; unlike the ringing path it leaves the
         * window flags untouched.
         */
        fun showAwakenedScreen(activity: WakeUpActivity) {
            activity.replaceFragment(AwakenedFragment())
            activity.firebaseAnalytics.setCurrentScreen(activity, "AwakenedFragment", null)
            activity.applyNavigationBarColor(R.color.awakenNavigationBarBackground)
        }

        /**
         * Keeps the screen on and shows over the lock screen: API 27 and later use the activity
         * methods plus a one-time keyguard dismiss request, older versions the deprecated window
         * flags, hence the suppression.
         */
        @Suppress("DEPRECATION")
        fun showRingingScreen(activity: WakeUpActivity) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
                activity.setTurnScreenOn(true)

                if (!activity.keyguardDismissRequested) {
                    val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    keyguardManager.requestDismissKeyguard(activity, null)
                    activity.keyguardDismissRequested = true
                }
            } else {
                activity.window.run {
                    addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                    addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                    addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                }
            }

            activity.replaceFragment(RingingFragment())
            activity.firebaseAnalytics.setCurrentScreen(activity, "RingingFragment", null)
            activity.applyNavigationBarColor(R.color.ringingNavigationBarBackground)
        }

        /**
         * A null argument leaves its extra out, so handleIntent falls back to NO_ALARM_ID and the
         * ringing destination.
         */
        @JvmStatic
        fun createIntent(context: Context, alarmId: Long?, showAwakened: Boolean?) : Intent {
            return Intent(context, WakeUpActivity::class.java).apply {
                if (alarmId != null) {
                    putExtra(KEY_ALARM_ID, alarmId)
                }

                if (showAwakened != null) {
                    putExtra(KEY_SHOW_AWAKENED, showAwakened)
                }
            }
        }
    }
}
