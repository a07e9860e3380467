/*
 * Declares the hook that fills a MainFragment's injected members.
 */
package app.alarm.dialog;

public interface MainFragmentInjector {

    void injectMainFragment(MainFragment fragment);
}
