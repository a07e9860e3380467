/*
 * Drives the login sheet through ExternalAuthViewState. init resets the session and loads the
 * providers, onLoginClicked publishes the chosen page's URL, onResumed fetches the account id
 * after the return from that page, and onAccountId asks AuthManager for a session under that id.
 * onDismiss reports the close on the bus. Results reach LiveData on the main thread, and pending
 * calls sit in one CompositeDisposable that is disposed when the view model is cleared.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.bi.FenveniaEventTracker;
import com.zenvitec.buzzad.benefit.fenvenia.domain.model.AuthProvider;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.fenvenia.domain.usecase.SetExternalAuthViewClosedUsecase;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.model.ExternalAuthProvider;
import com.zenvitec.lib.BuzzLog;

import app.fenvenia.viewmodel.ProvidersMapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The login view's flow: a new external-auth session and its providers, the provider's login page,
 * then the account id it signed in to, which becomes the user id of a new SDK session.
 */
public final class ExternalAuthViewModel extends ViewModel {
    public final ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase;
    public final GetExternalAuthAccountIdUseCase getExternalAuthAccountIdUseCase;
    public final GetExternalAuthProvidersUseCase getExternalAuthProvidersUseCase;
    public final SetExternalAuthViewClosedUsecase setExternalAuthViewClosedUsecase;
    public final FenveniaEventTracker eventTracker;
    public final SetPointInfoUsecase setPointInfoUsecase;
    /**
     * Starts at INIT so observers have a value before init runs.
     */
    public final MutableLiveData<ExternalAuthViewState> viewState = new MutableLiveData<>(ExternalAuthViewState.INIT);
    /**
     * Null until the providers have loaded.
     */
    public final MutableLiveData<List<ExternalAuthProvider>> providers = new MutableLiveData<>();
    public final MutableLiveData<String> loginUrl = new MutableLiveData<>();
    /**
     * Holds the provider, account-id and session calls so onCleared can cancel them; the close
     * call of onDismiss is not added.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ExternalAuthViewModel(ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase,
                                 GetExternalAuthAccountIdUseCase getExternalAuthAccountIdUseCase,
                                 GetExternalAuthProvidersUseCase getExternalAuthProvidersUseCase,
                                 SetExternalAuthViewClosedUsecase setExternalAuthViewClosedUsecase,
                                 FenveniaEventTracker eventTracker,
                                 SetPointInfoUsecase setPointInfoUsecase) {
        this.resetExternalAuthSessionUseCase = resetExternalAuthSessionUseCase;
        this.getExternalAuthAccountIdUseCase = getExternalAuthAccountIdUseCase;
        this.getExternalAuthProvidersUseCase = getExternalAuthProvidersUseCase;
        this.setExternalAuthViewClosedUsecase = setExternalAuthViewClosedUsecase;
        this.eventTracker = eventTracker;
        this.setPointInfoUsecase = setPointInfoUsecase;
    }

    public final LiveData<ExternalAuthViewState> getViewState() {
        return viewState;
    }

    public final LiveData<List<ExternalAuthProvider>> getProviders() {
        return providers;
    }

    /**
     * The page of the provider the user chose, for the view to open.
     */
    public final LiveData<String> getLoginUrl() {
        return loginUrl;
    }

    public final void init() {
        eventTracker.trackEvent(FenveniaEventTracker.EventName.SHOW);
        viewState.setValue(ExternalAuthViewState.LOADING_PROVIDERS);
        // andThen subscribes to the provider request only after the reset completes; a failed
        // reset skips it and goes to onError, which sets ERROR.
        Single<List<ExternalAuthProvider>> externalAuthProviders = resetExternalAuthSessionUseCase.execute()
                .andThen(getExternalAuthProvidersUseCase.execute())
                .map(new ProvidersMapper(this));
        // Work runs on the io scheduler and results come back on the main thread, where setValue
        // must be called.
        disposables.add(externalAuthProviders
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    providers.setValue(list);
                    viewState.setValue(ExternalAuthViewState.LOGIN);
                }, this::onError));
    }

    /**
     * Copies the name and login URL of each provider in order; an empty list gives an empty list.
     */
    public final List<ExternalAuthProvider> transform(List<AuthProvider> authProviders) {
        List<ExternalAuthProvider> externalAuthProviders = new ArrayList<>(authProviders.size());
        for (AuthProvider authProvider : authProviders) {
            externalAuthProviders.add(new ExternalAuthProvider(authProvider.getName(), authProvider.getLoginUrl()));
        }
        return externalAuthProviders;
    }

    public final void onLoginClicked(ExternalAuthProvider provider) {
        eventTracker.trackEvent(FenveniaEventTracker.EventName.LOGIN_CLICK);
        // The state is set before the URL: setting loginUrl makes the fragment's observer start
        // the browser at once, and the onResume that follows the return must already see
        // LOGGING_IN.
        viewState.setValue(ExternalAuthViewState.LOGGING_IN);
        loginUrl.setValue(provider.getLoginUrl());
    }

    /**
     * Called when the view shows again. After the login page, asks which account the session
     * signed in to; without one the providers are offered again.
     */
    public final void onResumed() {
        // Any other state, such as LOGIN on the first resume after init, ignores the resume.
        if (viewState.getValue() != ExternalAuthViewState.LOGGING_IN) {
            return;
        }
        // Set before the request, so a second resume while it runs returns at the guard instead of
        // fetching twice.
        viewState.setValue(ExternalAuthViewState.FETCHING_ACCOUNT_ID);
        disposables.add(getExternalAuthAccountIdUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccountId, error -> {
                    BuzzLog.Companion.d("ExternalAuthViewModel", "not signed in: " + error);
                    // LOGIN_FAILED shows the providers again so the user can retry; the error is
                    // logged at debug level only.
                    viewState.setValue(ExternalAuthViewState.LOGIN_FAILED);
                }));
    }

    /**
     * The account id becomes the user id; the view closes once the server has given its session.
     */
    public final void onAccountId(String accountId) {
        viewState.setValue(ExternalAuthViewState.WAITING_SESSION);
        AuthManager authManager = BuzzAdBenefit.getInstance().getCore().getAuthManager();
        // Copies the current profile with the account id as the user id and no session key, so the
        // request below is made for the new user.
        UserProfile userProfile = new UserProfile.Builder(authManager.getUserProfile())
                .userId(accountId)
                .sessionKey(null)
                .build();
        // Unlike the other calls there is no subscribeOn here; only the result is moved to the
        // main thread.
        disposables.add(authManager.requestSession(userProfile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionKey -> {
                    eventTracker.trackEvent(FenveniaEventTracker.EventName.LOGIN_SUCCESS);
                    // LOGGED_IN is the state that closes the sheet; the new session key itself is
                    // not kept here.
                    viewState.setValue(ExternalAuthViewState.LOGGED_IN);
                }, this::onError));
    }

    public final void onDismiss() {
        eventTracker.trackEvent(FenveniaEventTracker.EventName.CLOSE);
        // The Disposable is dropped, so neither onCleared nor a later call cancels the publish.
        setExternalAuthViewClosedUsecase.invoke().subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Shared failure path of init and onAccountId: logs the error and shows the error view.
     */
    private void onError(Throwable error) {
        BuzzLog.Companion.e("ExternalAuthViewModel", error);
        viewState.setValue(ExternalAuthViewState.ERROR);
    }

    @Override
    protected void onCleared() {
        // After this, no pending callback can set a LiveData value.
        disposables.dispose();
    }

    /**
     * The order matters: ViewStateObserver picks the view by ordinal (0, 1, 4, 5, 6 loading; 2, 3
     * the providers; 7 closes the view; the rest the error view).
     */
    public enum ExternalAuthViewState {
        /**
         * Adding a constant shifts the ordinals after it: one inserted before LOGGED_IN would move
         * LOGGED_IN to 8, and the observer would show the error view instead of closing.
         */
        INIT,
        LOADING_PROVIDERS,
        LOGIN,
        LOGIN_FAILED,
        LOGGING_IN,
        FETCHING_ACCOUNT_ID,
        WAITING_SESSION,
        LOGGED_IN,
        ERROR
    }
}
