/*
 * Gives the alarm activity a lazily built Hilt activity component and injects the activity before
 * any of its own creation runs. generatedComponent makes one ActivityComponentManager on first use
 * and reuses it after that. onCreate casts the component to AlarmActivityInjector and injects this
 * as an AlarmActivity before calling super.onCreate, so injected fields are already set during the
 * superclass setup. ViewModels default to Hilt's activity factory when one exists, else to the
 * platform default.
 */
package app.alarm.dialog;

import android.os.Bundle;

import com.rentanex.arise.presentation.view.AlarmActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AlarmActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * published under componentLock.
     */
    public volatile ActivityComponentManager componentManager = null;

    public final Object componentLock;

    public AlarmActivityBase() {
        super();

        this.componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        ((AlarmActivityInjector)this.generatedComponent()).inject((AlarmActivity)this);
        super.onCreate(bundle);
    }
}
