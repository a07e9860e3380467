/*
 * Gives WakeUpActivity a Hilt activity component created on first use, injects the activity at the
 * start of onCreate, and supplies Hilt's activity view model factory. generatedComponent builds
 * the ActivityComponentManager once under componentLock and then delegates to it.
 */
package app.alarm.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rentanex.arise.presentation.view.WakeUpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for WakeUpActivity: holds the component manager and injects the activity in onCreate.
 */
public abstract class WakeUpActivityBase extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Built lazily under componentLock. It is volatile so the double-checked read outside the lock
   * sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards only the creation of componentManager.
   */
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again under the lock so only one manager is created.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Later calls skip the lock and read the volatile field directly.
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null from getActivityFactory falls back to the AppCompatActivity default.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Only a WakeUpActivity subclass may extend this. Any other type fails the cast at the start of
   * onCreate.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Injection happens before super.onCreate().
    ((WakeUpActivityInjector) generatedComponent())
        .inject((WakeUpActivity) this);
    // Injected fields are already set when super.onCreate and later lifecycle callbacks run.
    super.onCreate(savedInstanceState);
  }
}
