/*
 * Marker interface with no members, implemented by the preferences-backed configuration source.
 */
package app.alarm.datasource;

public interface AlarmConfigDataSource {
 
}
