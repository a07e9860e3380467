/*
 * Turns the view manager's profile-closed stream into a Single that succeeds with true on the
 * first close signal. The subscription is stored on the view manager so the callback can dispose
 * it right after emitting. That makes the Single a one-shot notification.
 */
package app.profile.form;

import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ProfileClosedSubscriber<T> implements SingleOnSubscribe<Boolean> {
    /**
     * Supplies both the stream factory and the disposable field that subscribe writes and the
     * callback later reads.
     */
    public final ProfileFormViewManager viewManager;

    public ProfileClosedSubscriber(ProfileFormViewManager viewManager) {
        this.viewManager = viewManager;
    }

    @Override
    public final void subscribe(final SingleEmitter<Boolean> emitter) {
        // Emits true once the profile view is closed, then drops the subscription
        this.viewManager.disposable = this.viewManager.profileViewClosedObservable.invoke().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                BuzzLog.Companion.d("ProfileFormViewManager", "ProfileView is detected closed");
                emitter.onSuccess(Boolean.TRUE);
                Disposable disposable = ProfileClosedSubscriber.this.viewManager.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
