/*
 * Wires Hilt injection into the awakened fragment on first attach and hands a Hilt fragment
 * context to anything that asks for this fragment's context or inflater. injectIfNecessary does
 * its work only while componentContext is null, so it wraps the host context and injects once.
 * Both onAttach overloads call it after the superclass attach. The fragment component is built
 * lazily under componentLock, and ViewModels default to Hilt's fragment factory when one exists.
 */
package app.alarm.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AwakenedFragmentBase extends Fragment implements GeneratedComponentManager<Object>
{
    /**
     * Null until the first attach; it doubles as the injected-yet flag, so clearing it would cause
     * a second injection.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public AwakenedFragmentBase() {
        super();
        this.componentLock = new Object();
    }

    public final void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((AwakenedFragmentInjector)this.generatedComponent()).injectAwakenedFragment((AwakenedFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns the Hilt wrapper rather than the host context, and null before the first attach.
     */
    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Views inflated for this fragment get a context that wraps the inflater's context
        // together with this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean sameActivity = true;
        // A fragment already injected against one activity may not be attached to another: if the
        // wrapped context's activity differs, checkState throws with the message below.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }
}
