package benefit.core;

import com.google.android.gms.security.ProviderInstaller;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

/**
 * passes the core's context to ProviderInstaller.installIfNeededAsync together with a {@link CoreInitCallback}
 */
public class CoreInitTask implements Runnable {
    public final BuzzAdBenefitCore core;

    public CoreInitTask(BuzzAdBenefitCore core) {
        this.core = core;
    }

    /**
     * Runs ProviderInstaller.installIfNeededAsync with the core's context and a callback bound to the same core.
     */
    @Override
    public void run() {
        ProviderInstaller.installIfNeededAsync(core.context,
                new CoreInitCallback(core));
    }
}
