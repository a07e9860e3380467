package com.rentanex.arise.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.alarm.database.AlarmMigrations;
import app.alarm.database.AlarmDao;

/**
 * The Room Database that contains the Alarm table.
 */
public abstract class AlarmDatabase extends RoomDatabase {
    /**
     * Volatile so a write from one thread is seen by others.
     */
    public static volatile AlarmDatabase INSTANCE;

    public abstract AlarmDao alarmDao();

    /**
     * Opens the app's database once, with the migration from schema 1 to 2.
     */
    public static AlarmDatabase getInstance(Context context) {
        AlarmDatabase instance = INSTANCE;
        if (instance == null) {
            synchronized (AlarmDatabase.class) {
                instance = INSTANCE;
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AlarmDatabase.class, "alarm_database")
                            .addMigrations(new AlarmMigrations().migration)
                            .build();
                    INSTANCE = instance;
                }
            }
        }
        return instance;
    }
}
