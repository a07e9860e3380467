package app.alarm.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Base for MainFragment. It wraps the context on first attach and injects exactly once.
 */
public abstract class InjectedFragmentBase extends Fragment implements k.b.b.b<Object>
{
    public ContextWrapper componentContext;

    public volatile k.b.a.b.c.e componentManager;

    public final Object componentLock;

    public InjectedFragmentBase() {
        super();
        this.componentLock = new Object();
    }

    /**
     * componentContext doubles as the done flag, so repeated attaches do not inject twice.
     */
    public final void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = new k.b.a.b.c.f(super.getContext(), this);
            ((MainFragmentCallback)this.a()).onMainFragment((MainFragment)this);
        }
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k.b.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public j.q.c0.b getDefaultViewModelProviderFactory() {
        final j.q.c0.b k = h.f.a.e.h0.h_2.K(this);
        if (k != null) {
            return k;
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
        // Inflated views get a context built from the base inflater and this fragment.
        return LayoutInflater.from(new k.b.a.b.c.f(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // Reattaching to a different activity than the wrapped context's fails the check below.
        if (componentContext != null && k.b.a.b.c.e.c(componentContext) != activity) {
            b = false;
        }
        h.f.a.e.h0.h_2.o(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }
}
