/*
 * Exposes the system Vibrator, looked up from the context only when first read.
 */
package app.alarm.notification

import android.content.Context
import android.os.Vibrator

class Vibration(private val context: Context) {

    val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
