/*
 * Registers an alarm with the system AlarmManager, either as a fresh alarm or as a snooze. The
 * public scheduleAlarm filters out disabled or stale alarms and derives a request code. It builds
 * an activity PendingIntent and a broadcast PendingIntent carrying the alarm id and snooze flag,
 * then hands both to a private overload that picks the AlarmManager call by API level. Afterwards
 * it enables two receiver components, and for snoozes it posts a toast runnable to the main
 * thread.
 */
package app.device.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.alarm.device.AlarmSchedulerDevice
import app.alarm.domain.model.Alarm
import app.alarm.notification.AlarmContextHolder
import app.alarm.notification.AlarmTimeCalculator
import app.alarm.notification.SnoozeToastRunnable
import app.core.debug.DebugFlags
import com.rentanex.arise.infrastructure.AlarmReceiver
import com.rentanex.arise.infrastructure.SyncAlarmsRequiredEventReceiver
import com.rentanex.arise.presentation.view.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AlarmScheduler(
    private val appContext: AlarmContextHolder,
    val clock: AlarmTimeCalculator,
) : AlarmSchedulerDevice {
    fun scheduleAlarm(
        alarm: Alarm,
        time: Calendar,
        isSnooze: Boolean,
    ) {
        // Skips disabled alarms and times at least a minute in the past: with now 10:00:00,
        // 09:59:30 gives -30000 and is still scheduled, while 09:58:59 gives -61000 and is
        // dropped.
        if (!alarm.enabled || (time.time.time - clock.now().time.time <= -60 * 1000)) {
            return
        }

        val alarmId = alarm.alarmId
        logSchedulingDetails(time.time)

        // Snoozed alarms get their own request code range
        val requestCode = ((if (isSnooze) SNOOZE_REQUEST_CODE_OFFSET else 0) + alarmId).toInt()

        val alarmIntent = createAlarmIntent(alarmId)
        // Both pending intents use the same request code, e.g. alarm 7 gets 7 plain or 100000007
        // snoozed, so FLAG_UPDATE_CURRENT updates only an earlier intent of the same alarm and
        // mode.
        val alarmPendingIntent =
            PendingIntent.getActivity(appContext.context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val operation = getOperationPendingIntent(appContext.context, alarmId, requestCode, isSnooze)
        scheduleAlarm(time, alarmPendingIntent, operation)

        // Runs on every successful scheduling, so both receivers are enabled whenever any alarm is
        // pending.
        enableComponents()

        if (isSnooze) {
            // The main-looper Handler makes the snooze toast run on the UI thread whatever thread
            // scheduled the alarm.
            Handler(Looper.getMainLooper()).post(SnoozeToastRunnable(appContext, time))
        }
    }

    private fun logSchedulingDetails(alarmTime: Date) {
        val message = "Alarm is set on ${SimpleDateFormat().format(alarmTime)}"
        // Logs when forceLogging is set, otherwise when the "debug.comet" tag is loggable, not
        // TAG. A rejected tag counts as not loggable.
        val loggable = DebugFlags.forceLogging || try {
            Log.isLoggable("debug.comet", Log.DEBUG)
        } catch (e: IllegalArgumentException) {
            false
        }
        if (loggable) {
            Log.d(TAG, message)
        }
    }

    /**
     * Becomes the show intent of AlarmClockInfo, so it is only used on the setAlarmClock path.
     */
    private fun createAlarmIntent(alarmId: Long): Intent =
        Intent(
            appContext.context,
            MainActivity::class.java,
        ).apply {
            putExtra("com.rentanex.arise.presentation.view.MainActivity.KEY_SKIP_SPLASH", true)
            putExtra("com.rentanex.arise.presentation.view.MainActivity.KEY_ALARM_ID", alarmId)
        }

    private fun scheduleAlarm(
        time: Calendar,
        alarmPendingIntent: PendingIntent,
        operation: PendingIntent,
    ) {
        val alarmManager = appContext.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val triggerTime = time.timeInMillis

        // API 21+ registers a user-visible alarm clock, API 19–20 needs setExact for exact
        // delivery, and older versions use plain set with RTC_WAKEUP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, alarmPendingIntent), operation)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, operation)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, operation)
        }
    }

    private fun enableComponents() {
        enableComponent(AlarmReceiver::class.java)
        enableComponent(SyncAlarmsRequiredEventReceiver::class.java)
    }

    private fun enableComponent(componentClass: Class<*>) {
        val component = ComponentName(appContext.context, componentClass)
        val packageManager = appContext.context.packageManager
        // DONT_KILL_APP stops the state change from killing the running app process.
        packageManager.setComponentEnabledSetting(
            component,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    /**
     * The receiver reads these extras under the exact key strings, including "KEY_IS_SNOOSE", so
     * renaming either side breaks delivery.
     */
    private fun getOperationPendingIntent(
        context: Context,
        alarmId: Long,
        requestCode: Int,
        isSnooze: Boolean,
    ): PendingIntent {
        val intent =
            Intent(
                context,
                AlarmReceiver::class.java,
            ).apply {
                putExtra("com.rentanex.arise.infrastructure.AlarmReceiver.KEY_ALARM_ID", alarmId)
                putExtra("com.rentanex.arise.infrastructure.AlarmReceiver.KEY_IS_SNOOSE", isSnooze)
            }
        return PendingIntent.getBroadcast(context.applicationContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        private const val TAG = "AriseAlarmManager"
        /**
         * Keeps snooze request codes apart from plain ones only while alarm ids stay below this
         * offset.
         */
        private const val SNOOZE_REQUEST_CODE_OFFSET = 100000000
    }
}
