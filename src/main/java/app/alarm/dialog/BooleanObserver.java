package app.alarm.dialog;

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
    public final void onChanged(Object obj) {
        int i2 = this.action;
        if (i2 == 0) {
            // Shows the snooze button only while the value is true
            Boolean boolLoading = (Boolean) obj;
            Button snooze = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
            Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
            if (Intrinsics.areEqual(boolLoading, Boolean.TRUE)) {
                // 0 is View.VISIBLE and 8 is View.GONE. A null value matches neither branch and
                // throws.
                i2 = 0;
            } else {
                if (!Intrinsics.areEqual(boolLoading, Boolean.FALSE)) {
                    throw new NoWhenBranchMatchedException();
                }
                i2 = 8;
            }
            snooze.setVisibility(i2);
            return;
        }
        if (i2 == 1) {
            Boolean boolSnoozed = (Boolean) obj;
            Intrinsics.checkExpressionValueIsNotNull(boolSnoozed, "snoozed");
            // False is ignored; only true starts the awake animation.
            if (boolSnoozed.booleanValue()) {
                RingingFragment.playAwakeAnimation((RingingFragment) this.target);
                return;
            }
            return;
        }
        if (i2 != 2) {
            throw null;
        }
        Boolean boolClose = (Boolean) obj;
        Intrinsics.checkExpressionValueIsNotNull(boolClose, "close");
        // Only true is forwarded as TRUE to awakened; false leaves the wake-up model untouched.
        if (boolClose.booleanValue()) {
            RingingFragment.wakeUpModelOf((RingingFragment) this.target).awakened.setValue(Boolean.TRUE);
        }
    }

    public BooleanObserver(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }
}
