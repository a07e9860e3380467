package benefit.core;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

/**
 * callback handed to h.f.a.d.g.a.b by {@link CoreInitTask}
 */
public class CoreInitCallback implements h.f.a.d.g.a.a_2 {
    /**
     * Keeps the core this callback was created for.
     */
    public final BuzzAdBenefitCore core;

    public CoreInitCallback(BuzzAdBenefitCore core) {
        this.core = core;
    }

}
