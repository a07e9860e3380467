/*
 * RingingFragmentBase.inject calls this through its component on first attach.
 */
package app.alarm.dialog;

/**
 * One-method hook that receives a RingingFragment, in the same pattern as the other injector
 * interfaces.
 */
public interface RingingFragmentInjector
{
    void injectRingingFragment(final RingingFragment fragment);
}
