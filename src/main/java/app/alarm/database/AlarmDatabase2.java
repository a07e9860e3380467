package app.alarm.database;

import android.database.Cursor;
import android.util.Log;

import app.logging.DebugFlags;

import j.y.a.b;
import j.z.z;

import n.p.c.g;

/**
 * Holds the schema migration that renames Alarm.snooze to snoozeDuration.
 */
public final class AlarmDatabase2 {

    public h.e.a.a version;

    public final AlarmMigration migration = new AlarmMigration();
    /**
     * Built with 1 and 2. Renames the column in place when SQLite allows it, and otherwise
     * rebuilds the table.
     */
    private final class AlarmMigration extends j.w.q.a {
        AlarmMigration() {
            super(1, 2);
        }

        @Override
        public void a(b database) {
            if (database == null) {
                g.e("database");
                throw null;
            }

            // The SQLite version is cached on the instance, so the version query runs at most once
            // per instance.
            if (version == null) {
                j.y.a.g.a db;
                Cursor cursor;
                db = (j.y.a.g.a) database;
                cursor = db.f(new j.y.a.a("SELECT sqlite_version() AS sqlite_version"));
                if (cursor != null && cursor.moveToFirst()) {
                    String internalVersion = cursor.getString(0);
                    String  message = "Current SQLite Version: " + internalVersion;

                    if (message == null) {
                        g.e("message");
                        throw null;
                    }

                    // With the debug flag off, the message is logged only if the "debug.comet" tag
                    // allows DEBUG. With it on, the message is always logged.
                    if(!DebugFlags.debug) {
                        boolean isLoggable = false;
                        try {
                            isLoggable = Log.isLoggable("debug.comet", Log.DEBUG);
                        } catch (IllegalArgumentException ignored) { }

                        if (isLoggable) Log.d("Migrations", message);
                    } else Log.d("Migrations", message);

                    version = new h.e.a.a(internalVersion);
                }
            }

            // RENAME COLUMN is only available from SQLite 3.25.0 on
            boolean support = false;
            // If no version was read (null or empty cursor), support stays false and the rebuild
            // path below runs.
            h.e.a.a current = version;
            if (current != null) {
                h.e.a.a minimumVersion = new h.e.a.a("3.25.0");
                int result = z.r(current.b, minimumVersion.b);
                // The b parts are compared first. The c parts decide only on a tie, so both must
                // reach 3.25.0's.
                if (result == 0 ? z.s(current.c, minimumVersion.c) >= 0 : result >= 0) {
                    support = true;
                }
            }

            if(support){
                ((j.y.a.g.a) database).a.execSQL("ALTER TABLE `Alarm` RENAME COLUMN `snooze` TO `snoozeDuration`");
                return;
            }

            // Rebuild path. The copy must come before the drop, or rows are lost. The drop must
            // come before the rename, so the Alarm name is free.
            j.y.a.g.a db = (j.y.a.g.a) database;

            //Create temporary table
            String createTemporaryTable = "CREATE TABLE IF NOT EXISTS `AlarmTemp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hours` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `repeats` TEXT NOT NULL, `alarmUri` TEXT NOT NULL, `snoozeDuration` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)";
            db.a.execSQL(createTemporaryTable);

            //Copy data from original table
            String copyData = "INSERT INTO `AlarmTemp`(`id`, `hours`, `minutes`, `repeats`, `alarmUri`, `snoozeDuration`, `enabled`, `deleted`) SELECT `id`, `hours`, `minutes`, `repeats`, `alarmUri`, `snooze`, `enabled`, `deleted` From Alarm";
            // Old snooze values land in snoozeDuration, and ids are kept as they were.
            db.a.execSQL(copyData);

            //Drop original table
            String dropOriginalTable = "DROP TABLE `Alarm`";
            db.a.execSQL(dropOriginalTable);

            //Rename temporary table to original name
            String renameTemporaryTable = "ALTER TABLE `AlarmTemp` RENAME TO `Alarm`";
            db.a.execSQL(renameTemporaryTable);
        }
    }
}
