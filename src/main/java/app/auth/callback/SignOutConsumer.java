/*
 * Invalidates the AuthManager's authentication whenever a value arrives; the received value,
 * despite its session-key name, is ignored.
 */
package app.auth.callback;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;

import io.reactivex.functions.Consumer;

/**
 * 값을 전달받으면 [AuthManager]의 인증 정보를 무효화합니다
 */
public class SignOutConsumer implements Consumer {
    public final AuthManager authManager;

    public SignOutConsumer(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public void accept(Object sessionKey) throws Exception {
        authManager.invalidate();
    }
}
