package app.di;

import com.rentanex.arise.App;

/**
 * Implemented by AppComponent through ReceiverComponent; ComponentApplication.onCreate calls
 * inject with the running application.
 */
public interface AppInjector {

  void inject(App app);
}
