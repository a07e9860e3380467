/*
 * Gives SplashFragment a Hilt fragment component created on first demand and injects the fragment
 * when it attaches. Both onAttach overloads call super and then inject, which wraps the base
 * context once and calls injectSplashFragment through generatedComponent. After that, getContext
 * and onGetLayoutInflater hand out fragment-bound contexts. componentLock ensures the component
 * manager is built once, and the Activity overload fails if the fragment is reattached to a
 * different activity.
 */
package app.alarm.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for a fragment: holds the component manager and injects the fragment on attach.
 */
public abstract class SplashFragmentBase extends Fragment
    implements GeneratedComponentManager<Object> {

  // Context handed out by getContext(), wrapping the fragment's base context.
  public ContextWrapper contextWrapper;
  /**
   * Created lazily by generatedComponent(). It is volatile so a thread that reads it as non-null
   * outside the lock also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Held only for the locked creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Wraps the base context and injects this fragment the first time it is attached.
   */
  public final void inject() {
    // A null wrapper marks the first attach. It is set before injecting, so the second onAttach
    // overload skips re-injection. The cast below fails for any subclass other than
    // SplashFragment.
    if (contextWrapper == null) {
      // super.getContext() returns the base context, which FragmentContextWrapper wraps.
      Context baseContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(baseContext, this);

      ((SplashFragmentInjector) generatedComponent())
          .injectSplashFragment((SplashFragment) this);
    }
  }

  /**
   * inject casts this result to SplashFragmentInjector, so the component must implement that
   * interface.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked under the lock so that racing callers build only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    // All calls after creation go through this same manager instance.
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null until the fragment is first attached.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // A null from getFragmentFactory falls back to the Fragment default factory.
    if (fragmentFactory != null) {
      return fragmentFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first, so the base context that inject wraps is already attached.
    super.onAttach(context);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inherited inflater, handed to the wrapper together with this fragment.
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context tied to this fragment.
    return LayoutInflater.from(new FragmentContextWrapper(superLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    // Attachment completes before the precondition and inject run.
    super.onAttach(activity);

    // The ContextWrapper should be associated with only one ActivityContext.
    ContextWrapper contextWrapper = this.contextWrapper;
    // This is true on the first attach, when no wrapper exists, or when the wrapper resolves to
    // this same activity.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    // A repeat attach to the same activity finds the wrapper set, so inject does nothing.
    inject();
  }

}
