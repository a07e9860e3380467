/*
 * Picks the command a click runs: a LoginCommand when the anonymous-user check reports true and a
 * unit ID is present, otherwise a ContinueCommand. with() returns a fresh factory that carries a
 * weakly held context and the unit ID, so the original instance keeps a null unitId unless the
 * public field is set directly.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Context;

import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;

import java.lang.ref.WeakReference;

/**
 * Creates a LoginCommand when login is required and a unit ID is set,
 * otherwise a ContinueCommand.
 */
public final class ExternalAuthClickCommandFactory implements ClickCommandFactory {
    public final IsAnonymousUsecase isAnonymousUsecase;
    public WeakReference<Context> contextRef;
    public String unitId;

    public ExternalAuthClickCommandFactory(final IsAnonymousUsecase isAnonymousUsecase) {
        this.isAnonymousUsecase = isAnonymousUsecase;
    }

    @Override
    public ClickCommand getClickCommand(final ContinueListener continueListener) {
        // A null unit ID falls through to ContinueCommand even when the user is anonymous.
        if (isLoginRequired() && unitId != null) {
            return new LoginCommand(contextRef, unitId, continueListener, null);
        }

        return new ContinueCommand(continueListener);
    }

    public final boolean isLoginRequired() {
        return isAnonymousUsecase.execute();
    }

    @Override
    public ClickCommandFactory with(final Context context, final String unitId) {
        // Only the use case is shared; the receiver itself is left unchanged.
        ExternalAuthClickCommandFactory newFactory = new ExternalAuthClickCommandFactory(isAnonymousUsecase);
        newFactory.contextRef = new WeakReference<>(context);
        newFactory.unitId = unitId;

        return newFactory;
    }
}
