package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

import app.sdk.ads.benefit.presentation.click.ContinueWithDelayAction;
import app.click.login.LoginObserverFunction;

import com.zenvitec.buzzad.benefit.fenvenia.presentation.ExternalAuthViewManager;
import com.zenvitec.lib.BuzzLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import l.b.c0.b.b;
import l.b.c0.e.a.h_2;
import l.b.s_2;
import l.b.y.a.a;
import l.b.z.c;

import n.p.c.f;

/**
 * LoginCommand launches the external login view for the unit ID.
 */
public final class LoginCommand implements ClickCommand {
    /**
     * Held weakly so a command that is still pending does not keep the Context alive.
     */
    public final WeakReference<Context> contextRef;
    public final String unitId;
    public final ContinueListener continueListener;
    public c disposable;
    public c continueWithDelayTimer;

    public LoginCommand(final WeakReference<Context> contextRef,
                        final String unitId,
                        final ContinueListener continueListener,
                        final c continueWithDelayTimer
    ) {
        this.contextRef = contextRef;
        this.unitId = unitId;
        this.continueListener = continueListener;
        this.continueWithDelayTimer = continueWithDelayTimer;
    }

    // Runs ContinueWithDelayAction after a 500 ms timer and keeps the resulting subscription
    public static final void _access$continueWithDelay(LoginCommand command) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        s_2 scheduler = a.a();
        // These checks run before the timer is built, so a null unit or scheduler fails here with
        // the given message.
        b.a(unit, "unit is null");
        b.a(scheduler, "scheduler is null");
        // The subscription is stored in continueWithDelayTimer, where the accessors below can read
        // or replace it.
        command.continueWithDelayTimer = new h_2(500L, unit, scheduler).h(new ContinueWithDelayAction(command));
    }

    @Override
    public void execute() {
        BuzzLog.Companion.d("ClickCommand", "LoginCommand is executed");

        // If no context was given, or it has been collected, nothing is launched and execute
        // returns without further action.
        if (contextRef == null) return;

        Context context = contextRef.get();
        if (context == null) return;

        ExternalAuthViewManager externalAuthViewManager = new ExternalAuthViewManager(context, unitId);
        externalAuthViewManager.launchLoginView(new LoginObserverFunction(this));
    }

    public final c getContinueWithDelayTimer() {
        return continueWithDelayTimer;
    }

    public final void setContinueWithDelayTimer(c continueWithDelayTimer) {
        this.continueWithDelayTimer = continueWithDelayTimer;
    }

    /**
     * Only bit 8 of defaultMask is tested. With a mask of 8 the timer is null even if one is
     * passed; any other mask keeps the passed timer.
     */
    public LoginCommand(WeakReference<Context> contextRef, String unitId, ContinueListener continueListener,
                        c continueWithDelayTimer, int defaultMask, f marker) {
        // Bit 8 selects the default (null) timer
        this(contextRef, unitId, continueListener, (defaultMask & 8) != 0 ? null : continueWithDelayTimer);
    }
}
