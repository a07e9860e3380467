/*
 * Stops the sound and vibration started by AlarmAlerter. Calling stop and then reset returns the
 * MediaPlayer to idle, so the next playAlarm can set a new source. The vibrator is then cancelled.
 */
package app.alarm.usecase;

import android.media.MediaPlayer;

import app.alarm.notification.SoundPlayer;
import app.alarm.device.DeviceAlarmPlayer;
import app.alarm.device.AlarmPlayer;

public final class AlarmStopper {
   public final AlarmPlayer alarmPlayer;

   public AlarmStopper(AlarmPlayer alarmPlayer) {
      this.alarmPlayer = alarmPlayer;
   }

   public final void stopAlarm() {
      DeviceAlarmPlayer player = (DeviceAlarmPlayer)this.alarmPlayer;
      SoundPlayer soundPlayer = player.soundPlayer;
      MediaPlayer mediaPlayer = soundPlayer.player;
      mediaPlayer.stop();
      mediaPlayer.reset();
      player.vibration.getVibrator().cancel();
   }
}
