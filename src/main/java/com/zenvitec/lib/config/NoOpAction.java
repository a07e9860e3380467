/*
 * Completion callback that does nothing, for subscriptions that need an Action but have no work.
 */
package com.zenvitec.lib.config;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    public final void run() {
    }
}
