/*
 * Declares the method that fills a MainActivity's injected members.
 */
package app.alarm.dialog;

import com.rentanex.arise.presentation.view.MainActivity;

/**
 * Member injection entry point for MainActivity.
 */
public interface MainActivityInjector {
  void inject(MainActivity activity);
}
