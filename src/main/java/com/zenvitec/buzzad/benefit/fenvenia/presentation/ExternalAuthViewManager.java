/*
 * Entry point for showing the external-auth login view from outside the module. The constructor
 * builds the close-event source for the unit through FenveniaModule. launchLoginView shows
 * ExternalAuthFragment, bound to the same unit id, as a bottom sheet on the activity's fragment
 * manager, and then hands the caller a Single created by AuthViewCloseSubscriber with this
 * manager.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzad.benefit.fenvenia.di.FenveniaModule;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthFragment;

import app.fenvenia.manager.AuthViewCloseSubscriber;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the external-auth login view for one unit id on an AppCompatActivity, and tells the caller
 * when it has been closed.
 */
public final class ExternalAuthViewManager {
    public final Context context;
    public final String unitId;
    public final GetExternalAuthViewClosedObservableUsecase closeEventSource;
    public Disposable closeDisposable;

    public ExternalAuthViewManager(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
        this.closeEventSource = new FenveniaModule(unitId).provideGetExternalAuthViewClosedObservableUsecase();
    }

    /**
     * The callback gets a Single that emits true once the login view is closed, whether or not the
     * user signed in.
     */
    public final void launchLoginView(Function1<? super Single<Boolean>, Unit> callback) {
        // Any other kind of context shows no view, yet the callback below still runs and gets its
        // Single.
        if (context instanceof AppCompatActivity) {
            ExternalAuthFragment fragment = new ExternalAuthFragment();
            fragment.setUnitId(unitId);
            // The tag names this sheet in the activity's fragment manager.
            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "external_auth_fragment");
        }
        callback.invoke(Single.create(new AuthViewCloseSubscriber(this)));
    }
}
