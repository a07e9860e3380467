/*
 * Entry point the fragment component implements to inject an AwakenedFragment.
 */
package app.alarm.dialog;

public interface AwakenedFragmentInjector
{
    void injectAwakenedFragment(final AwakenedFragment fragment);
}
