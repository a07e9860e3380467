package app.alarm.notification;

import android.media.RingtoneManager;
import android.net.Uri;

import app.alarm.device.AlarmError;

import l.b.u;
import l.b.w;

/**
 * Emits the default alarm sound URI, falling back to the notification sound and then the ringtone
 * (types 4, 2, 1). If all three are null, it fails with AlarmError.Failure.
 */
public final class DefaultRingtoneSource<T> implements w<T> {
    public static final DefaultRingtoneSource instance = new DefaultRingtoneSource<>();

    @Override // l.b.w
    public final void a(u<Uri> emitter) {
        Uri defaultUri = RingtoneManager.getDefaultUri(4);
        if (defaultUri == null) {
            defaultUri = RingtoneManager.getDefaultUri(2);
        }
        if (defaultUri == null) {
            defaultUri = RingtoneManager.getDefaultUri(1);
        }
        if (defaultUri != null) {
            ((l.b.c0.e.e.a.a_2) emitter).b(defaultUri);
            return;
        }
        AlarmError.Failure error = new AlarmError.Failure();
        // c returns false when the error was not delivered; it is then handed to c0 rather than
        // dropped.
        if (!((l.b.c0.e.e.a.a_2) emitter).c(error)) {
            h.f.a.e.h0.h_2.c0(error);
        }
    }
}
