package app.profile.form;

import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager;
import com.zenvitec.lib.BuzzLog;

import l.b.b0.d;
import l.b.u;
import l.b.w;
import l.b.z.c;

/**
 * Bridges the view manager's closed signal into the emitter it is given. It keeps the view manager
 * so the callback can dispose the subscription stored there.
 */
public final class ProfileClosedSubscriber<T> implements w<T> {
    public final ProfileFormViewManager viewManager;

    public ProfileClosedSubscriber(ProfileFormViewManager viewManager) {
        this.viewManager = viewManager;
    }

    @Override
    public final void a(final u<Boolean> emitter) {
        ProfileFormViewManager profileFormViewManager = this.viewManager;
        // Emits true once the profile view is closed, then drops the subscription
        profileFormViewManager.disposable = profileFormViewManager.profileViewClosedObservable.invoke().g(l.b.e0.a.c).d(l.b.y.a.a.a()).e(new d() {
            @Override
            public void a(Object o) {
                BuzzLog.Companion.d("ProfileFormViewManager", "ProfileView is detected closed");
                ((l.b.c0.e.e.a.a_2) emitter).b(Boolean.TRUE);
                // The field is read when the value arrives, not captured earlier. Disposal is
                // skipped when nothing is stored.
                c disposable = ProfileClosedSubscriber.this.viewManager.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }, l.b.c0.b.a.d, l.b.c0.b.a.b, l.b.c0.b.a.c);
    }
}
