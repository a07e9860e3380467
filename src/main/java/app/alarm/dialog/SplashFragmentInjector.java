package app.alarm.dialog;

public interface SplashFragmentInjector
{
    /**
     * One-method hook that receives a SplashFragment.
     */
    void injectSplashFragment(final SplashFragment fragment);
}
