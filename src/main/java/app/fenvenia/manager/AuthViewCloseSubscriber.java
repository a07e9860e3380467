/*
 * Builds a Single that succeeds with true when the manager's close-event source first emits. On
 * subscribe, it obtains a fresh source, subscribes on the io scheduler, delivers events on the
 * main thread, and stores the subscription in the manager's closeDisposable. The handler reads
 * that field to dispose the subscription after emitting.
 */
package app.fenvenia.manager;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.ExternalAuthViewManager;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * [RxBusEventExternalAuthClosed]의 발행을 감지하여, 외부 로그인 창이 닫혔음을 알려주는 기능을 제공합니다
 * 리소스 해제를 위해 [ExternalAuthViewManager.closeDisposable]이 참조 중인 Disposable을 활용합니다
 */
public final class AuthViewCloseSubscriber implements SingleOnSubscribe<Boolean> {
    public final ExternalAuthViewManager manager;

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        // A source error goes to Functions.ON_ERROR_MISSING, which hands it to RxJava's global
        // error handler rather than to this emitter.
        manager.closeDisposable = manager.closeEventSource.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        BuzzLog.Companion.d("FenveNiaViewManager", "AuthView is detected closed");
                        emitter.onSuccess(Boolean.TRUE);
                        // The emitter ignores values after its first success, but disposing here
                        // also stops the source subscription so later close events are not
                        // observed.
                        Disposable disposable = manager.closeDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public AuthViewCloseSubscriber(ExternalAuthViewManager manager) {
        this.manager = manager;
    }
}
