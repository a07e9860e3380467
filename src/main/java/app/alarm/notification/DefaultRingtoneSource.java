package app.alarm.notification;

import android.media.RingtoneManager;
import android.net.Uri;

import app.alarm.device.RingtoneRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits the default alarm sound URI, falling back to the notification sound and then the ringtone
 * sound. If all three are null, it fails with RingtoneRepository.Failure.
 */
public final class DefaultRingtoneSource<T> implements SingleOnSubscribe<Uri> {
    public static final DefaultRingtoneSource instance = new DefaultRingtoneSource<>();

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<Uri> emitter) {
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (defaultUri == null) {
            defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (defaultUri == null) {
            defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        if (defaultUri != null) {
            emitter.onSuccess(defaultUri);
            return;
        }
        RingtoneRepository.Failure error = new RingtoneRepository.Failure();
        // tryOnError returns false when the error was not delivered; it is then handed to
        // RxJavaPlugins rather than dropped.
        if (!emitter.tryOnError(error)) {
            RxJavaPlugins.onError(error);
        }
    }
}
