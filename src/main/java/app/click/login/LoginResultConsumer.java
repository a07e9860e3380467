/*
 * Handles the outcome of the login Single subscribed by LoginObserverFunction. The boolean result
 * and the error are ignored. The command continues through continueWithDelay only when its weak
 * context reference still resolves and the auth manager reports a session.
 */
package app.click.login;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.presentation.click.LoginCommand;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public final class LoginResultConsumer implements BiConsumer<Boolean, Throwable> {
    public final LoginObserverFunction owner;

    public LoginResultConsumer(LoginObserverFunction loginObserverFunction) {
        this.owner = loginObserverFunction;
    }

    @Override
    public void accept(Boolean result, Throwable error) {
        // Continue only while the context is still alive and a session now exists
        WeakReference<Context> reference = this.owner.command.contextRef;
        if ((reference != null ? reference.get() : null) != null) {
            BuzzAdBenefit instance = BuzzAdBenefit.getInstance();
            BuzzAdBenefitCore core = instance.getCore();
            if (core.getAuthManager().hasSession()) {
                LoginCommand.continueWithDelay(this.owner.command);
            }
        }
        // Disposal runs whether or not the command continued, releasing the subscription after its
        // one result.
        Disposable disposable = this.owner.command.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
