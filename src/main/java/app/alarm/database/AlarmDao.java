/*
 * Empty interface that AlarmDaoImpl implements; it declares no methods of its own.
 */
package app.alarm.database;

public interface AlarmDao {
}
