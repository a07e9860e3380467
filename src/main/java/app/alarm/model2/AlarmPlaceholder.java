package app.alarm.model2;

public final class AlarmPlaceholder {
}
