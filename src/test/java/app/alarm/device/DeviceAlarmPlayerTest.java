/*
 * Robolectric test that drives a DeviceAlarmPlayer, built from a SoundPlayer and a Vibration,
 * through the AlarmAlerter and AlarmStopper use cases. After each step it checks the state of the
 * shadowed MediaPlayer and Vibrator.
 */
package app.alarm.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.alarm.notification.SoundPlayer;
import app.alarm.notification.Vibration;
import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.AlarmStopper;

@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alarmRingsAndVibratesInALoopUntilStoppedAndCanRingAgain() {
        // Every media source reports a length of 60000 ms and no preparation delay, so preparing
        // finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DeviceAlarmPlayer player = new DeviceAlarmPlayer(new SoundPlayer(context), new Vibration(context));
        MediaPlayer sound = player.soundPlayer.player;
        // as on a device, a call in the wrong player state throws
        shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        AlarmAlerter alerter = new AlarmAlerter(player);

        // Passing true here asks for looping, which is checked below. The second ring passes
        // false, and only playing is checked for it.
        alerter.playAlarm("content://media/internal/audio/media/1", true);
        assertTrue(sound.isPlaying());
        assertTrue(sound.isLooping());
        assertTrue(shadowOf(vibrator).isVibrating());

        new AlarmStopper(player).stopAlarm();
        assertFalse(sound.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Ringing after stop passes only if playAlarm leaves the stopped player in a state where
        // start is allowed, because EMULATE throws otherwise.
        alerter.playAlarm("content://media/internal/audio/media/2", false);
        assertTrue(sound.isPlaying());
    }
}
