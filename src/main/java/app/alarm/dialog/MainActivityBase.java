package app.alarm.dialog;

import android.os.Bundle;

import com.rentanex.arise.presentation.view.MainActivity;

/**
 * Base for MainActivity. It builds its component on first use and injects before super.onCreate.
 */
public abstract class MainActivityBase extends j.b.k.i_2 implements k.b.b.b<Object>
{
    public volatile k.b.a.b.c.a componentManager = null;

    public final Object componentLock;

    public MainActivityBase() {
        super();

        this.componentLock = new Object();
    }

    @Override
    public final Object a() {
        // The volatile field and the recheck under the lock ensure the manager is created once,
        // even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k.b.a.b.c.a(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public j.q.c0.b getDefaultViewModelProviderFactory() {
        // Falls back to the platform factory when none is returned.
        j.q.c0.b b = h.f.a.e.h0.h_2.H(this);
        if (b != null) {
            return b;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        ((ActivityInjector)this.a()).inject((MainActivity)this);
        // Injection runs first so fields are set before super.onCreate, which can recreate
        // fragments.
        super.onCreate(bundle);
    }
}
