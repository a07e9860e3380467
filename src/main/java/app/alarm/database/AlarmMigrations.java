/*
 * Migrates the Alarm table from schema 1 to 2 so the snooze column becomes snoozeDuration. migrate
 * reads the SQLite engine version with a query, logs it behind a debug gate, caches it on the
 * outer instance, and then compares it with 3.25.0. A new enough engine gets a one-statement
 * column rename. An older engine, or a version that could not be read, gets a create, copy, drop
 * and rename of the whole table.
 */
package app.alarm.database;

import android.database.Cursor;
import android.util.Log;

import app.core.debug.DebugFlags;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.github.g00fy2.versioncompare.Version;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the schema migration that renames Alarm.snooze to snoozeDuration.
 */
public final class AlarmMigrations {

    /**
     * Parsed SQLite version, null until a migrate call reads a row, and reused by later calls on
     * this instance.
     */
    public Version version;

    /**
     * An inner class instance, so its migrate reads and writes the outer version field.
     */
    public final AlarmMigration migration = new AlarmMigration();
    /**
     * Built with 1 and 2. Renames the column in place when SQLite allows it, and otherwise
     * rebuilds the table.
     */
    private final class AlarmMigration extends Migration {
        AlarmMigration() {
            // Migration takes start and end schema versions, so this runs only for a database
            // moving from 1 to 2.
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // A null database makes checkNotNullParameter throw a NullPointerException, so the
            // throw null after it is not reached.
            if (database == null) {
                Intrinsics.checkNotNullParameter(null, "database");
                throw null;
            }

            // The SQLite version is cached on the instance, so the version query runs at most once
            // per instance.
            if (version == null) {
                Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT sqlite_version() AS sqlite_version"));
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 is the sqlite_version alias, a dotted string such as 3.22.0.
                    String internalVersion = cursor.getString(0);
                    String  message = "Current SQLite Version: " + internalVersion;

                    if (message == null) {
                        Intrinsics.checkNotNullParameter(null, "message");
                        throw null;
                    }

                    // With the debug flag off, the message is logged only if the "debug.comet" tag
                    // allows DEBUG. With it on, the message is always logged.
                    if(!DebugFlags.forceLogging) {
                        boolean isLoggable = false;
                        try {
                            // Any IllegalArgumentException from isLoggable is treated as not
                            // loggable.
                            isLoggable = Log.isLoggable("debug.comet", Log.DEBUG);
                        } catch (IllegalArgumentException ignored) { }

                        if (isLoggable) Log.d("Migrations", message);
                    } else Log.d("Migrations", message);

                    // Set only when a row was read, so an empty result leaves version null and the
                    // next call queries again.
                    version = new Version(internalVersion);
                }
                // Closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // RENAME COLUMN is only available from SQLite 3.25.0 on
            boolean support = false;
            // If no version was read (null or empty cursor), support stays false and the rebuild
            // path below runs.
            Version current = version;
            if (current != null) {
                // Example: 3.22.0 is below this and takes the rebuild path, while 3.28.0 takes the
                // rename.
                Version minimumVersion = new Version("3.25.0");
                // The subversion numbers are compared first. The suffixes decide only on a tie, so
                // both must reach 3.25.0's.
                if (current.isAtLeast(minimumVersion)) {
                    support = true;
                }
            }

            if(support){
                database.execSQL("ALTER TABLE `Alarm` RENAME COLUMN `snooze` TO `snoozeDuration`");
                // Returning here keeps the rebuild statements from running after the rename.
                return;
            }

            // Rebuild path. The copy must come before the drop, or rows are lost. The drop must
            // come before the rename, so the Alarm name is free.

            //Create temporary table
            String createTemporaryTable = "CREATE TABLE IF NOT EXISTS `AlarmTemp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `repeats` TEXT NOT NULL, `alarmUri` TEXT NOT NULL, `snoozeDuration` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)";
            // IF NOT EXISTS lets a leftover AlarmTemp stand instead of failing, and its columns
            // must line up with the copy below.
            database.execSQL(createTemporaryTable);

            //Copy data from original table
            String copyData = "INSERT INTO `AlarmTemp`(`id`, `hours`, `minutes`, `repeats`, `alarmUri`, `snoozeDuration`, `enabled`, `deleted`) SELECT `id`, `hours`, `minutes`, `repeats`, `alarmUri`, `snooze`, `enabled`, `deleted` From Alarm";
            // Old snooze values land in snoozeDuration, and ids are kept as they were.
            database.execSQL(copyData);

            //Drop original table
            String dropOriginalTable = "DROP TABLE `Alarm`";
            database.execSQL(dropOriginalTable);

            //Rename temporary table to original name
            String renameTemporaryTable = "ALTER TABLE `AlarmTemp` RENAME TO `Alarm`";
            // The table is back under its old name, now with snoozeDuration and without snooze.
            database.execSQL(renameTemporaryTable);
        }
    }
}
