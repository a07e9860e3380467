/*
 * Shows the profile form for one unit id. When the context is an AppCompatActivity, the form is
 * shown directly as a ProfileFormFragment dialog. For any other context, ProfileFormDummyActivity
 * is started with the unit id as an extra, and that activity shows the same fragment through
 * Companion.openProfileForm. The constructor builds a ProfileModule for the same context and unit
 * id to get the closed-observable usecase. When a callback is given, it receives a Single built
 * from a ProfileClosedSubscriber that holds this manager.
 */
package com.zenvitec.buzzad.benefit.profile.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzad.benefit.profile.di.ProfileModule;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity;
import com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormFragment;

import app.profile.form.ProfileClosedSubscriber;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFormViewManager {

    public static final Companion Companion = new Companion();

    public final Context context;
    public final String unitId;
    /**
     * Provided by a ProfileModule built in the constructor from the same context and unit id as
     * the launch.
     */
    public final GetProfileViewClosedObservableUsecase profileViewClosedObservable;
    public Disposable disposable;

    public ProfileFormViewManager(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        this.profileViewClosedObservable = (new ProfileModule(context, unitId)).provideGetProfileViewClosedObservableUsecase();
    }

    public final void launchProfileForm() {
        this.launchProfileForm(null);
    }

    /**
     * The callback is optional. It is invoked synchronously after the form is launched, and
     * whoever receives the Single decides when to subscribe.
     */
    public final void launchProfileForm(final Function1<? super Single<Boolean>, Unit> callback) {
        Intent intent;
        // The AppCompatActivity check runs first, so such a context never goes through the dummy
        // activity.
        if (this.context instanceof AppCompatActivity) {
            ProfileFormViewManager.Companion.openProfileForm(this.context, this.unitId);
        } else {
            intent = new Intent(this.context, ProfileFormDummyActivity.class);
            intent.putExtra(ProfileFormDummyActivity.KEY_UNIT_ID, this.unitId);
            // A plain Activity, which is not an AppCompatActivity, starts the dummy activity
            // without the new-task flag. An application or service context gets the flag.
            if (!(this.context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            this.context.startActivity(intent);
        }

        // With a null callback no Single is created, so the no-argument overload only opens the
        // form.
        if (callback != null) {
            Single<Boolean> single = Single.create(new ProfileClosedSubscriber(this));
            callback.invoke(single);
        }
    }

    public static final class Companion {
        public final void openProfileForm(Context context, String unitId) {
            // A context that is not an AppCompatActivity is ignored here and nothing is shown,
            // which is why other callers go through the dummy activity first.
            if (context instanceof AppCompatActivity) {
                ProfileFormFragment profileFormFragment = new ProfileFormFragment();
                profileFormFragment.setUnitId(unitId);
                // The fragment is shown under the tag "external_auth_fragment" in the activity's
                // support fragment manager.
                profileFormFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), "external_auth_fragment");
            }

        }

        public Companion() {
        }
    }
}
