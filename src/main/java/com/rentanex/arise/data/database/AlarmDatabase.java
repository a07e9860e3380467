package com.rentanex.arise.data.database;

import androidx.room.RoomDatabase;

import app.alarm.database2.AlarmDao;

/**
 * The Room Database that contains the Alarm table.
 */
public abstract class AlarmDatabase extends RoomDatabase {
    /**
     * Volatile so a write from one thread is seen by others.
     */
    public static volatile AlarmDatabase INSTANCE;

    public abstract AlarmDao alarmDao();
}
