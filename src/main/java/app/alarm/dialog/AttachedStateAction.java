/*
 * A no-argument callback that reaches the RingingFragment's view model through ringingModelOf when
 * invoked; returning Unit lets it be passed wherever a Kotlin Function0 is expected.
 */
package app.alarm.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts TRUE to awakened, but only while attached to an activity.
 */
public final class AttachedStateAction extends Lambda<Unit> implements Function0<Unit> {

    public final RingingFragment fragment;

    public AttachedStateAction(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.getActivity() != null) {
            RingingFragment.ringingModelOf(this.fragment).awakened.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
