/*
 * Applies a new birth year and gender to the stored user profile and returns a Maybe that
 * completes once a session-ready broadcast arrives. The profile changes as soon as
 * updateProfileInformation runs, not when the Maybe is subscribed. Waiting starts at subscription:
 * each subscriber registers its own receiver, which is removed on completion or disposal. The
 * returned Maybe only ever completes and emits no Error value.
 */
package com.zenvitec.buzzad.benefit.profile.data.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeCreate;

public final class ProfileRepositoryImpl implements ProfileRepository {
    public final Context context;

    public ProfileRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public Maybe<Error> updateProfileInformation(ProfileInformation profileInformation) {
        // Starts from the current profile, so fields other than birth year and gender carry over.
        // The session key is set to null. The gender string must match a UserProfile.Gender
        // constant name exactly, or valueOf throws IllegalArgumentException before the profile is
        // set.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(BuzzAdBenefit.instance.getCore()
                .getAuthManager()
                .getUserProfile())
                .birthYear(profileInformation.getBirthYear())
                .gender(UserProfile.Gender.valueOf(profileInformation.getGender()))
                .sessionKey(null)
                .build());

        // MaybeCreate calls SessionWaitSource.subscribe once for every subscriber, so two
        // subscribers register two separate receivers.
        SessionWaitSource source = new SessionWaitSource(this);
        ObjectHelper.requireNonNull(source, "onSubscribe is null");
        return new MaybeCreate<>(source);
    }

    private static final class SessionWaitSource implements MaybeOnSubscribe<Error> {
        private final ProfileRepositoryImpl parent;

        SessionWaitSource(ProfileRepositoryImpl parent) {
            this.parent = parent;
        }

        @Override
        public void subscribe(MaybeEmitter<Error> emitter) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Completes without an error once the session is ready; completing runs the
                    // cancellable below, which unregisters this receiver.
                    emitter.onComplete();
                }
            };
            BuzzAdBenefit.registerSessionReadyBroadcastReceiver(parent.context, receiver);
            // A subscriber that disposes before the session is ready unregisters it as well.
            emitter.setCancellable(() -> BuzzAdBenefit.unregisterSessionReadyBroadcastReceiver(parent.context, receiver));
        }
    }
}
