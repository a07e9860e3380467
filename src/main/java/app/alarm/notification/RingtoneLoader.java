package app.alarm.notification;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import app.alarm.device.RingtoneRepository;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits the Ringtone for uri. If RingtoneManager returns null, it fails with RingtoneRepository.Failure.
 */
public final class RingtoneLoader<T> implements SingleOnSubscribe<Ringtone> {
    public final RingtoneContextHolder contextHolder;
    public final Uri uri;

    public RingtoneLoader(RingtoneContextHolder ringtoneContextHolder, Uri uri) {
        this.contextHolder = ringtoneContextHolder;
        this.uri = uri;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<Ringtone> emitter) {
        Ringtone ringtone = RingtoneManager.getRingtone(this.contextHolder.context, this.uri);
        if (ringtone != null) {
            emitter.onSuccess(ringtone);
            return;
        }
        RingtoneRepository.Failure error = new RingtoneRepository.Failure();
        // An error the emitter does not accept goes to RxJavaPlugins rather than being lost.
        if (!emitter.tryOnError(error)) {
            RxJavaPlugins.onError(error);
        }
    }
}
