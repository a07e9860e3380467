package app.alarm.dialog;

public interface MainFragmentCallback {

    void onMainFragment(MainFragment fragment);
}
