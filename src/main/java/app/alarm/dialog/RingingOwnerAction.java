/*
 * Kotlin no-arg callback that calls MainFragment.showDrawOverPermissionSnackbar on its owner and
 * returns Unit.
 */
package app.alarm.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RingingOwnerAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment owner;

    @Override
    public Unit invoke() {
        MainFragment.showDrawOverPermissionSnackbar(owner);
        return Unit.INSTANCE;
    }

    public RingingOwnerAction(MainFragment mainFragment) {
        super(0);
        owner = mainFragment;
    }
}
