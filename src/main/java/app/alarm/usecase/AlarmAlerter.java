/*
 * Starts the alarm sound and an optional repeating vibration through the DeviceAlarmPlayer that
 * the AlarmPlayer is cast to. playAlarm loads the URI into the device's MediaPlayer on the alarm
 * stream and sets it to loop. It starts playback only when nothing is already playing. An
 * IOException while loading shows a long toast, and the call still returns normally. A null URI
 * skips the sound and vibrate=false skips the vibration. AlarmStopper ends both.
 */
package app.alarm.usecase;


import kotlin.jvm.internal.Intrinsics;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.widget.Toast;

import app.alarm.notification.SoundPlayer;
import app.alarm.notification.Vibration;
import app.alarm.device.DeviceAlarmPlayer;
import app.alarm.device.AlarmPlayer;

import java.io.IOException;

public final class AlarmAlerter {
   public final AlarmPlayer alarmPlayer;

   public AlarmAlerter(AlarmPlayer alarmPlayer) {
      this.alarmPlayer = alarmPlayer;
   }

   public final void playAlarm(String alarmUri, boolean vibrate) {
      // Any AlarmPlayer other than a DeviceAlarmPlayer makes this cast throw ClassCastException.
      DeviceAlarmPlayer player = (DeviceAlarmPlayer)this.alarmPlayer;
      if(player == null) {
         throw null;
      } else {
         if(alarmUri != null) {
            SoundPlayer soundPlayer = player.soundPlayer;
            Uri uri = Uri.parse(alarmUri);
            Intrinsics.checkExpressionValueIsNotNull(uri,"Uri.parse(alarmUri)");
            if(soundPlayer == null) {
               throw null;
            }

            try {
               // A call made while the sound plays leaves it running. setDataSource is valid only
               // after a reset, which AlarmStopper performs.
               if(!soundPlayer.player.isPlaying()) {
                  soundPlayer.getAudioManager().getStreamVolume(AudioManager.STREAM_ALARM);
                  MediaPlayer mediaPlayer = soundPlayer.player;
                  mediaPlayer.setDataSource(soundPlayer.context,uri);
                  // From API 21, AudioAttributes routes the sound to the legacy alarm stream.
                  // Older versions set the stream type directly.
                  if(Build.VERSION.SDK_INT >= 21) {
                     mediaPlayer.setAudioAttributes((new AudioAttributes.Builder()).setLegacyStreamType(AudioManager.STREAM_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                  } else {
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                  }

                  mediaPlayer.setLooping(true);
                  // prepare loads the source synchronously and may throw IOException, which the
                  // catch below turns into a toast.
                  mediaPlayer.prepare();
                  mediaPlayer.start();
               }
            } catch (IOException e) {
               Toast.makeText(soundPlayer.context,"Your alarm sound was unavailable.",Toast.LENGTH_LONG).show();
            }
         }

         if(vibrate) {
            Vibration vibration = player.vibration;
            if(vibration == null) {
               throw null;
            }

            // The waveform gives 0 ms at amplitude 0, then five 100 ms segments at 255, 100, 255,
            // 100 and 0. The legacy call reads the same array as alternating off and on times.
            // Repeat index 0 loops both until the vibrator is cancelled.
            long[] pattern = new long[]{0L,100L,100L,100L,100L,100L};
            int[] amplitudes = new int[]{0,255,100,255,100,0};
            if(Build.VERSION.SDK_INT >= 26) {
               vibration.getVibrator().vibrate(VibrationEffect.createWaveform(pattern,amplitudes,0),(new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
            } else {
               vibration.getVibrator().vibrate(pattern,0);
            }
         }

      }
   }
}
