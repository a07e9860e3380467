package com.rentanex.arise.infrastructure;

import io.reactivex.functions.Action;

/**
 * Shared completion action for the sync run that does nothing.
 */
public final class SyncCompleteAction implements Action {
    public static final SyncCompleteAction INSTANCE = new SyncCompleteAction();

    @Override
    public final void run() {
    }
}
