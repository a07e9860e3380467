/*
 * Entry point the fragment component implements to inject a WelcomeFeedFragment.
 */
package app.alarm.dialog;

public interface WelcomeFeedFragmentInjector
{
    void injectWelcomeFeedFragment(final WelcomeFeedFragment fragment);
}
