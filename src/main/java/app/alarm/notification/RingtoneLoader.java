package app.alarm.notification;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import app.alarm.device.AlarmError;

import l.b.u;
import l.b.w;

/**
 * Emits the Ringtone for uri. If RingtoneManager returns null, it fails with AlarmError.Failure.
 */
public final class RingtoneLoader<T> implements w<T> {
    public final RingtoneContextHolder contextHolder;
    public final Uri uri;

    public RingtoneLoader(RingtoneContextHolder ringtoneContextHolder, Uri uri) {
        this.contextHolder = ringtoneContextHolder;
        this.uri = uri;
    }

    @Override // l.b.w
    public final void a(u<Ringtone> emitter) {
        Ringtone ringtone = RingtoneManager.getRingtone(this.contextHolder.context, this.uri);
        if (ringtone != null) {
            ((l.b.c0.e.e.a.a_2) emitter).b(ringtone);
            return;
        }
        AlarmError.Failure error = new AlarmError.Failure();
        // An error the emitter does not accept goes to c0 rather than being lost.
        if (!((l.b.c0.e.e.a.a_2) emitter).c(error)) {
            h.f.a.e.h0.h_2.c0(error);
        }
    }
}
