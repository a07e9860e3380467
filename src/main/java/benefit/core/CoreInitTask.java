package benefit.core;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

/**
 * passes the core's b field to h.f.a.d.g.a.b together with a {@link CoreInitCallback}
 */
public class CoreInitTask implements Runnable {
    public final BuzzAdBenefitCore core;

    public CoreInitTask(BuzzAdBenefitCore core) {
        this.core = core;
    }

    /**
     * Runs h.f.a.d.g.a.b with the core's b and a callback bound to the same core.
     */
    @Override
    public void run() {
        h.f.a.d.g.a.b(core.b,
                new CoreInitCallback(core));
    }
}
