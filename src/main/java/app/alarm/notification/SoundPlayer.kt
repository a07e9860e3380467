/*
 * Pairs an eagerly created MediaPlayer with an AudioManager fetched lazily from the given context
 * on first use.
 */
package app.alarm.notification

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

class SoundPlayer (@JvmField val context: Context) {

    @JvmField val player: MediaPlayer = MediaPlayer()

    val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

}
