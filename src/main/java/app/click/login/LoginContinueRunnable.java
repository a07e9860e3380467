/*
 * RxJava Action that, when run, calls onContinue on the continue listener held by the wrapped
 * LoginCommand.
 */
package app.click.login;

import com.zenvitec.buzzad.benefit.presentation.click.LoginCommand;

import io.reactivex.functions.Action;

public final class LoginContinueRunnable implements Action {
    public final LoginCommand command;

    public LoginContinueRunnable(LoginCommand loginCommand) {
        this.command = loginCommand;
    }

    @Override
    public final void run() {
        this.command.continueListener.onContinue();
    }
}
