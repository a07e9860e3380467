/*
 * No-op error consumer; RingingAlarmCheck uses its INSTANCE, so a failed enable update ends
 * quietly without the follow-up alarm load.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Consumer;

public final class DiscardRingtoneErrorConsumer<T> implements Consumer<Object> {
    public static final DiscardRingtoneErrorConsumer INSTANCE = new DiscardRingtoneErrorConsumer<>();

    @Override
    public void accept(Object value) {
        // Errors are ignored.
    }
}
