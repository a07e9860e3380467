/*
 * Listens for the asynchronous security provider install started by CoreInitTask: a successful
 * install does nothing and a failed one only logs its error code.
 */
package benefit.core;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.lib.BuzzLog;

/**
 * callback handed to ProviderInstaller.installIfNeededAsync by {@link CoreInitTask}
 */
public class CoreInitCallback implements ProviderInstaller.ProviderInstallListener {
    public final BuzzAdBenefitCore core;

    public CoreInitCallback(BuzzAdBenefitCore core) {
        this.core = core;
    }

    @Override
    public void onProviderInstalled() {
    }

    /**
     * The recovery intent is ignored, so no recovery is attempted; only the code is logged.
     */
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        BuzzLog.e("CoreInitCallback", "Security provider install failed: " + errorCode);
    }

}
