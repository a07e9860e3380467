package app.fenvenia.manager;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.ExternalAuthViewManager;
import com.zenvitec.lib.BuzzLog;

import l.b.b0.d;
import l.b.u;
import l.b.w;
import l.b.z.c;

/**
 * [RxBusEventExternalAuthClosed]의 발행을 감지하여, 외부 로그인 창이 닫혔음을 알려주는 기능을 제공합니다
 * 리소스 해제를 위해 [ExternalAuthViewManager.closeDisposable]이 참조 중인 Disposable을 활용합니다
 */
public final class AuthViewCloseSubscriber implements w<Boolean> {
    public final ExternalAuthViewManager manager;

    @Override
    public final void a(u<Boolean> emitter) {
        // The subscription is kept on the manager so the handler below can end it.
        manager.closeDisposable = manager.closeEventSource.invoke()
                .g(l.b.e0.a.c)
                .d(l.b.y.a.a.a())
                .e(new d() {
                    @Override
                    public void a(Object event) {
                        BuzzLog.Companion.d("FenveNiaViewManager", "AuthView is detected closed");
                        ((l.b.c0.e.e.a.a_2) emitter).b(Boolean.TRUE);
                        // Disposing right after the first close event means the emitter gets TRUE
                        // only once per subscribe.
                        c disposable = manager.closeDisposable;
                        // The field is read at event time and may be null.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }, l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c);
    }

    public AuthViewCloseSubscriber(ExternalAuthViewManager manager) {
        this.manager = manager;
    }
}
