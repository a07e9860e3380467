/*
 * Holds one sound player and one vibration, both set once by the constructor and read through the
 * public final fields.
 */
package app.alarm.device;

import app.alarm.notification.SoundPlayer;
import app.alarm.notification.Vibration;

/**
 * The alarm's sound and vibration devices. AlarmAlerter starts both and AlarmStopper stops both.
 */
public final class DeviceAlarmPlayer implements AlarmPlayer {
    public final SoundPlayer soundPlayer;
    public final Vibration vibration;

    public DeviceAlarmPlayer(SoundPlayer soundPlayer, Vibration vibration) {
        this.soundPlayer = soundPlayer;
        this.vibration = vibration;
    }
}
