/*
 * Bundles the Room database with the delete delay; the repository and the insert and delete
 * operations cast to this type to reach the DAO.
 */
package app.alarm.datasource.local;

import app.alarm.datasource.AlarmDataSource;
import com.rentanex.arise.data.database.AlarmDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class RoomAlarmDataSource implements AlarmDataSource {
    public final AlarmDatabase database;
    /** Seconds between disabling a deleted alarm and removing it. */
    public final long deleteDelay;

    public RoomAlarmDataSource(AlarmDatabase alarmDatabase, long deleteDelay) {
        // A null database fails the Kotlin not-null check and throws, so the field is never null
        // after construction.
        if (alarmDatabase != null) {
            this.database = alarmDatabase;
            this.deleteDelay = deleteDelay;
        } else {
            Intrinsics.checkNotNullParameter(null, "database");
            throw null;
        }
    }
}
