/*
 * Applies a received Session to a copy of the given profile, taking its session id and its device
 * id. The copy then becomes the AuthManager's current profile, is saved under "user-profile" and
 * is marked as updated for this version, and a tracker is synced. The result is returned wrapped
 * in a Single, so this function fits a flatMap step.
 */
package app.auth.callback;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.lib.session.domain.model.Session;
import com.zenvitec.tracker.AppTracker;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * 세션 정보를 사용자 프로필에 반영하고 저장한 뒤, 트래커를 동기화합니다
 */
public class ProfileSessionMapper implements Function {
    public final AuthManager authManager;
    public final UserProfile profile;

    public ProfileSessionMapper(AuthManager authManager, UserProfile profile) {
        this.authManager = authManager;
        this.profile = profile;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Session session = (Session) o;
        // Integer.parseInt throws NumberFormatException for a device id that is not a decimal
        // integer, so the chain fails before any AuthManager state is changed.
        UserProfile profileWithSession = new UserProfile.Builder(profile)
                .sessionKey(session.getSessionId())
                .userDeviceId(Integer.parseInt(session.getDeviceId()))
                .build();

        authManager.userProfile = profileWithSession;
        authManager.dataStore.set("user-profile", profileWithSession);
        authManager.profileUpdateTracker.markProfileUpdatedForThisVersion();
        new AppTracker(authManager.context, authManager.appKey, profile.getAdId()).sync();

        return Single.just(profileWithSession);
    }
}
