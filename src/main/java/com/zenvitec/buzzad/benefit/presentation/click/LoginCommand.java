/*
 * Handles a click that needs login: execute opens the external login view for the unit ID and
 * passes it an observer built around this command. continueWithDelay schedules a continue runnable
 * for this command on the main thread after 500 ms. The timer subscription is kept in
 * continueWithDelayTimer, which the accessor pair reads and replaces. The context is held weakly,
 * so execute does nothing once the context has been collected.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

import app.click.login.LoginContinueRunnable;
import app.click.login.LoginObserverFunction;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.ExternalAuthViewManager;
import com.zenvitec.lib.BuzzLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * LoginCommand launches the external login view for the unit ID.
 */
public final class LoginCommand implements ClickCommand {
    public final WeakReference<Context> contextRef;
    public final String unitId;
    public final ContinueListener continueListener;
    public Disposable disposable;
    public Disposable continueWithDelayTimer;

    public LoginCommand(final WeakReference<Context> contextRef,
                        final String unitId,
                        final ContinueListener continueListener,
                        final Disposable continueWithDelayTimer
    ) {
        this.contextRef = contextRef;
        this.unitId = unitId;
        this.continueListener = continueListener;
        this.continueWithDelayTimer = continueWithDelayTimer;
    }

    // Runs LoginContinueRunnable after a 500 ms timer and keeps the resulting subscription
    public static final void continueWithDelay(LoginCommand command) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Both arguments are constants here, so these checks never throw.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The Disposable that subscribe returns overwrites whatever continueWithDelayTimer held
        // before.
        command.continueWithDelayTimer = Completable.timer(500L, unit, scheduler).subscribe(new LoginContinueRunnable(command));
    }

    @Override
    public void execute() {
        BuzzLog.Companion.d("ClickCommand", "LoginCommand is executed");

        // With no reference, or with a collected context, the method returns without launching the
        // view and without calling the continue listener.
        if (contextRef == null) return;

        Context context = contextRef.get();
        if (context == null) return;

        ExternalAuthViewManager externalAuthViewManager = new ExternalAuthViewManager(context, unitId);
        // The observer gets this command, so the login result is handled with access to its
        // listener and timer.
        externalAuthViewManager.launchLoginView(new LoginObserverFunction(this));
    }

    public final Disposable getContinueWithDelayTimer() {
        return continueWithDelayTimer;
    }

    public final void setContinueWithDelayTimer(Disposable continueWithDelayTimer) {
        this.continueWithDelayTimer = continueWithDelayTimer;
    }

    /**
     * This is the default-argument form of the constructor. Only bit 8 of the mask is read, and
     * contextRef, unitId and the listener always pass through unchanged.
     */
    public LoginCommand(WeakReference<Context> contextRef, String unitId, ContinueListener continueListener,
                        Disposable continueWithDelayTimer, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 8 selects the default (null) timer
        this(contextRef, unitId, continueListener, (defaultMask & 8) != 0 ? null : continueWithDelayTimer);
    }
}
