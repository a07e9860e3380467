/*
 * Kotlin one-argument function that subscribes to a login result Single for a LoginCommand. The
 * result is delivered on the Android main thread to a LoginResultConsumer built around this
 * function. The observer is stored as the command's disposable so the consumer can dispose it once
 * the result arrives.
 */
package app.click.login;

import com.zenvitec.buzzad.benefit.presentation.click.LoginCommand;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BiConsumerSingleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginObserverFunction extends Lambda<Unit> implements Function1<Single<Boolean>, Unit> {
    public final LoginCommand command;

    public LoginObserverFunction(LoginCommand loginCommand) {
        // An arity of 1 matches the single Single argument of Function1.
        super(1);
        this.command = loginCommand;
    }

    @Override
    public Unit invoke(Single<Boolean> single) {
        Single<Boolean> observed = single.observeOn(AndroidSchedulers.mainThread());
        LoginResultConsumer consumer = new LoginResultConsumer(this);
        ObjectHelper.requireNonNull(consumer, "onCallback is null");
        BiConsumerSingleObserver<Boolean> observer = new BiConsumerSingleObserver<>(consumer);
        observed.subscribe(observer);
        this.command.disposable = observer;
        return Unit.INSTANCE;
    }
}
