package app.di;

import com.rentanex.arise.App;

/**
 * Implemented by AppComponent through ApplicationComponentBase; ComponentApplication.onCreate calls
 * inject with the running application.
 */
public interface AppInjector {

  void inject(App app);
}
