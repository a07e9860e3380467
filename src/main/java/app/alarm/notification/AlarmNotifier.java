/*
 * Builds and posts one alarm notification that opens fullScreenIntent as a full-screen activity
 * and broadcasts deleteIntent when cleared, then enables the dismiss receiver component. Flags and
 * defaults are set on a bare Notification, copied into a platform Notification.Builder, and
 * extended with settings gated on the API level. On API 26 and up it posts to channel
 * CHANNEL_ID_ALARM. Posting uses the caller's tag with the fixed id 12345, so a later call with
 * the same tag replaces the shown notification.
 */
package app.alarm.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.rentanex.arise.R;
import com.rentanex.arise.infrastructure.AlarmNotificationDismissReceiver;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmNotifier {
    /**
     * A null notificationTag skips all of this and ends in the null check at the bottom; title and
     * text must be non-null, since their lengths are read.
     */
    public final void showAlarmNotification(Context context, String notificationTag, String title, String text, boolean dismissible, Intent fullScreenIntent, Intent deleteIntent) {
        if (notificationTag != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Both intents use request code 0 and FLAG_UPDATE_CURRENT, so a later call
            // with matching intents updates these pending intents instead of creating new ones.
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The system sends this broadcast when the notification is cleared by the user.
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            ArrayList actions = new ArrayList();
            ArrayList invisibleActions = new ArrayList();
            // Serves only as a holder of field values that the builder chain below copies one by
            // one; this object itself is never posted.
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = -1;
            ArrayList<String> people = new ArrayList<>();
            notification.icon = R.drawable.ic_notification;
            // decodeResource can return null, in which case no scaling happens and a null large
            // icon is set.
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large);
            // Scaling happens only below API 27, and only when the bitmap exceeds the support
            // library's maximum large-icon width or height.
            if (!(largeIcon == null || sdkInt >= 27)) {
                Resources resources = context.getResources();
                int maxWidth = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
                if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                    // The smaller ratio makes both sides fit while keeping the aspect ratio, and
                    // Math.max(1, ...) avoids division by zero. Example with 64 by 64 limits and a
                    // 128 by 96 bitmap: min(0.5, 0.667) is 0.5, giving 64 by 48.
                    double scale = Math.min(((double) maxWidth) / ((double) Math.max(1, largeIcon.getWidth())), ((double) maxHeight) / ((double) Math.max(1, largeIcon.getHeight())));
                    largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(((double) largeIcon.getWidth()) * scale), (int) Math.ceil(((double) largeIcon.getHeight()) * scale), true);
                }
            }
            // Title and text keep at most their first 5120 characters, so a 6000-character title
            // keeps characters 0 to 5119.
            CharSequence contentTitle = title.length() > 5120 ? title.subSequence(0, 5120) : title;
            CharSequence contentText = text.length() > 5120 ? text.subSequence(0, 5120) : text;
            // Bit 16 is read back in the builder chain as setAutoCancel.
            notification.flags |= 16;
            // Bit 2 is read back as setOngoing, so a non-dismissible alarm is posted ongoing and
            // cannot be swiped away.
            if (!dismissible) {
                notification.flags |= 2;
            } else {
                // -3 has every bit set except bit 2, so this clears only the ongoing bit.
                notification.flags &= -3;
            }
            // -1 sets every bit, so setDefaults enables every default; on API 26 and up,
            // setDefaults(0) later replaces this.
            notification.defaults = -1;
            notification.flags |= 1;
            notification.deleteIntent = deletePendingIntent;
            // Bit 128 is read back as the highPriority argument of setFullScreenIntent, so that
            // argument is true.
            notification.flags |= 128;
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            ArrayList<Bundle> actionExtras = new ArrayList<>();
            Bundle extras = new Bundle();
            Notification.Builder builder;
            // From API 26 a notification must name a channel, so the channel-less constructor is
            // used only on older releases.
            if (sdkInt >= 26) {
                builder = new Notification.Builder(context, "CHANNEL_ID_ALARM");
            } else {
                builder = new Notification.Builder(context);
            }
            // Copies the holder's fields into the builder. No content intent is set, so the
            // full-screen intent is the only activity this notification starts.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null).setContentIntent(null).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(fullScreenPendingIntent, (notification.flags & 128) != 0).setLargeIcon(largeIcon).setNumber(0).setProgress(0, 0, false);
            if (sdkInt < 21) {
                builder.setSound(notification.sound, notification.audioStreamType);
            }
            builder.setSubText(null).setUsesChronometer(false).setPriority(1);
            Iterator actionIterator = actions.iterator();
            while (true) {
                if (!actionIterator.hasNext()) {
                    break;
                }
                NotificationCompat.Action action = (NotificationCompat.Action) actionIterator.next();
                // From API 20 each action is built natively with its extras. The older path is
                // androidx.core's package-private NotificationCompatJellybean, and minSdk is 21.
                if (Build.VERSION.SDK_INT >= 20) {
                    IconCompat iconCompat = action.getIconCompat();
                    Notification.Action.Builder actionBuilder;
                    if (Build.VERSION.SDK_INT >= 23) {
                        actionBuilder = new Notification.Action.Builder(iconCompat != null ? iconCompat.toIcon() : null, null, null);
                    } else {
                        actionBuilder = new Notification.Action.Builder(iconCompat != null ? iconCompat.getResId() : 0, null, null);
                    }
                    Bundle actionBundle = new Bundle();
                    actionBundle.putBoolean("android.support.allowGeneratedReplies", false);
                    if (Build.VERSION.SDK_INT >= 24) {
                        actionBuilder.setAllowGeneratedReplies(false);
                    }
                    actionBundle.putInt("android.support.action.semanticAction", 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        actionBuilder.setSemanticAction(0);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        actionBuilder.setContextual(false);
                    }
                    actionBundle.putBoolean("android.support.action.showsUserInterface", false);
                    actionBuilder.addExtras(actionBundle);
                    builder.addAction(actionBuilder.build());
                }
            }
            // Makes the notification display the when timestamp set earlier.
            if (Build.VERSION.SDK_INT >= 19) {
                builder.setShowWhen(true);
                if (Build.VERSION.SDK_INT < 21 && !people.isEmpty()) {
                    extras.putStringArray("android.people", (String[]) people.toArray(new String[people.size()]));
                }
            }
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            }
            Bundle carExtras = null;
            if (Build.VERSION.SDK_INT >= 21) {
                // Marks the notification with the alarm category; notification.sound is still null
                // at this point.
                builder.setCategory("alarm").setColor(0).setVisibility(0).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
                Iterator<String> personIterator = people.iterator();
                while (personIterator.hasNext()) {
                    builder.addPerson(personIterator.next());
                }
                // Car extensions are built only when there are invisible actions (there are
                // none), so carExtras stays null.
            }
            // carExtras is null here, and from API 24 the extras bundle is never attached; it is
            // applied only in the API 19 to 23 build branches.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setExtras(carExtras).setRemoteInputHistory((CharSequence[]) null);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(0);
                // The channel id is a non-empty constant, so on API 26 and up this always clears
                // sound, defaults, lights and vibration, leaving them to the channel.
                if (!TextUtils.isEmpty("CHANNEL_ID_ALARM")) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
            }
            // API 24 and up build directly, and API 19 to 23 attach the extras bundle first. Below
            // 19, extras are merged into the built notification afterwards, adding only keys it
            // does not already hold.
            Notification builtNotification;
            if (sdkInt >= 26) {
                builtNotification = builder.build();
            } else if (sdkInt >= 24) {
                builtNotification = builder.build();
            } else if (sdkInt >= 21) {
                builder.setExtras(extras);
                builtNotification = builder.build();
            } else if (sdkInt >= 20) {
                builder.setExtras(extras);
                builtNotification = builder.build();
            } else if (sdkInt >= 19) {
                builder.setExtras(extras);
                builtNotification = builder.build();
            } else {
                builtNotification = builder.build();
                Bundle notificationExtras = NotificationCompat.getExtras(builtNotification);
                Bundle missingExtras = new Bundle(extras);
                for (String key : extras.keySet()) {
                    if (notificationExtras.containsKey(key)) {
                        missingExtras.remove(key);
                    }
                }
                notificationExtras.putAll(missingExtras);
            }
            // The tag together with id 12345 identifies this notification, so replacing or
            // cancelling it needs the same pair.
            notificationManager.notify(notificationTag, 12345, builtNotification);
            // Enable the receiver that handles the notification being dismissed
            ComponentName componentName = new ComponentName(context, AlarmNotificationDismissReceiver.class);
            // The setting persists across app restarts.
            context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            return;
        }
        // Reached only for a null tag; Kotlin's checkNotNullParameter throws for the null it is
        // given.
        Intrinsics.checkNotNullParameter(null, "notificationTag");
        throw null;
    }
}
