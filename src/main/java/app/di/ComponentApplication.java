/*
 * Ties the application to its dependency graph. A component manager holds a supplier that, when
 * first asked, builds an AppComponent from an ApplicationContextModule wrapping this application.
 * onCreate fetches that component and injects the application before the superclass setup runs.
 */
package app.di;

import com.rentanex.arise.App;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that builds the application component on first access and
 * injects the application with it.
 */
public abstract class ComponentApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentHolder =
      new ApplicationComponentManager(new ComponentSupplier() {
        public Object get() {
          final AppComponent.AppComponentBuilder builder = AppComponent.createBuilder();
          builder.setApplicationModule(new ApplicationContextModule(ComponentApplication.this));
          return builder.build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentHolder.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) generatedComponent()).inject((App) this);
    // The cast in the inject call above throws ClassCastException unless the running application
    // is an App.
    super.onCreate();
  }
}
