/*
 * Marker type for alarm storage; repository and operations cast it to RoomAlarmDataSource.
 */
package app.alarm.datasource;

public interface AlarmDataSource {

}
