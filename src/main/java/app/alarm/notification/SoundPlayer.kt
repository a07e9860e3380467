package app.alarm.notification

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

class SoundPlayer (private val context: Context) {

    /**
     * Created with the instance; the audio service is looked up only on first use.
     */
    private val player: MediaPlayer = MediaPlayer()

    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

}
