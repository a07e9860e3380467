package app.alarm.dialog;

/**
 * One-method hook that receives an AlarmListFragment, in the same pattern as the other injector
 * interfaces.
 */
public interface AlarmViewHolderInjector
{
    void injectViewHolder(final AlarmListFragment p1);
}
