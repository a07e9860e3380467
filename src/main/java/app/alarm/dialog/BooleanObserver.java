package app.alarm.dialog;

import android.view.View;
import android.widget.Button;
import androidx.lifecycle.Observer;
import com.rentanex.arise.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


/**
 * Shared by three values, with target expected to be a RingingFragment. Action 0 is snoozeEnabled, 1
 * is snoozed and 2 is awakened; any other action throws.
 */
public final class BooleanObserver<T> implements Observer {
    public final int action;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int action = this.action;
        if (action == 0) {
            // Shows the snooze button only while the value is true
            Boolean snoozeEnabled = (Boolean) value;
            Button snooze = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
            Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
            int visibility;
            if (Intrinsics.areEqual(snoozeEnabled, Boolean.TRUE)) {
                // A null value matches neither branch and throws.
                visibility = View.VISIBLE;
            } else {
                if (!Intrinsics.areEqual(snoozeEnabled, Boolean.FALSE)) {
                    throw new NoWhenBranchMatchedException();
                }
                visibility = View.GONE;
            }
            snooze.setVisibility(visibility);
            return;
        }
        if (action == 1) {
            Boolean snoozed = (Boolean) value;
            Intrinsics.checkExpressionValueIsNotNull(snoozed, "snoozed");
            // False is ignored; only true starts the awake animation.
            if (snoozed.booleanValue()) {
                RingingFragment.playAwakeAnimation((RingingFragment) this.target);
                return;
            }
            return;
        }
        if (action != 2) {
            throw null;
        }
        Boolean close = (Boolean) value;
        Intrinsics.checkExpressionValueIsNotNull(close, "close");
        // Only true is forwarded as TRUE to awakened; false leaves the wake-up model untouched.
        if (close.booleanValue()) {
            RingingFragment.wakeUpModelOf((RingingFragment) this.target).awakened.setValue(Boolean.TRUE);
        }
    }

    public BooleanObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
