package app.alarm.database2;

/**
 * AlarmDaoImpl implements this interface. It declares no methods.
 */
public interface AlarmDao {
}
