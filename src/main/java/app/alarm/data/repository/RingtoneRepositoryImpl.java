/*
 * Turns ringtone URIs into Ringtone values made of the URI string and a title. getRingtone loads
 * through a RingtoneLoader wrapped in a Single and maps the result, reading the title with the
 * holder's context. getDefaultRingtone emits a URI from DefaultRingtoneSource and flatMaps it into
 * getRingtone, so both methods share one lookup.
 */
package app.alarm.data.repository;

import android.net.Uri;

import app.alarm.device.RingtoneRepository;
import app.alarm.domain.model.Ringtone;
import app.alarm.notification.DefaultRingtoneSource;
import app.alarm.notification.RingtoneContextHolder;
import app.alarm.notification.RingtoneLoader;

import io.reactivex.Single;

/**
 * The ringtone repository: the default alarm sound and the title of a ringtone, both read through
 * RingtoneManager. Lookups fail with RingtoneRepository.Failure.
 */
public final class RingtoneRepositoryImpl implements RingtoneRepository {
    public final RingtoneContextHolder contextHolder;

    public RingtoneRepositoryImpl(RingtoneContextHolder ringtoneContextHolder) {
        this.contextHolder = ringtoneContextHolder;
    }

    /**
     * Nothing is loaded until subscription, and the same uri is both the load key and the stored
     * id string.
     */
    public final Single<Ringtone> getRingtone(Uri uri) {
        return Single.create(new RingtoneLoader<>(this.contextHolder, uri))
                .map(ringtone -> new Ringtone(uri.toString(), ringtone.getTitle(this.contextHolder.context)));
    }

    public final Single<Ringtone> getDefaultRingtone() {
        return Single.create((DefaultRingtoneSource<Uri>) DefaultRingtoneSource.instance).flatMap(this::getRingtone);
    }
}
