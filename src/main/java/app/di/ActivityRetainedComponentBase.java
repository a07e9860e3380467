package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of AppComponent.RetainedComponent, which hands out a new ActivityComponentBuilder on every call.
 */
public abstract class ActivityRetainedComponentBase
    implements
        ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
}
