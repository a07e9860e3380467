package com.rentanex.arise.infrastructure;

import io.reactivex.functions.Action;

/**
 * Shared completion action that does nothing.
 */
public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
