package app.alarm.dialog;

import android.widget.Button;

import app.di.AppIds;

/**
 * Shared by three values, with target expected to be a RingingFragment. Action 0 is loading, 1 is
 * dismissed and 2 is awakened; any other action throws.
 */
public final class BooleanObserver<T> implements j.q.t {
    public final int action;
    public final Object target;

    @Override
    public final void a(Object obj) {
        int i2 = this.action;
        if (i2 == 0) {
            // Shows the snooze button only while the value is true
            Boolean boolLoading = (Boolean) obj;
            Button snooze = (Button) ((RingingFragment) this.target)._$_findCachedViewById(AppIds.snooze);
            n.p.c.g.b(snooze, "snooze");
            if (n.p.c.g.a(boolLoading, Boolean.TRUE)) {
                // 0 is View.VISIBLE and 8 is View.GONE. A null value matches neither branch and
                // throws.
                i2 = 0;
            } else {
                if (!n.p.c.g.a(boolLoading, Boolean.FALSE)) {
                    throw new n.e();
                }
                i2 = 8;
            }
            snooze.setVisibility(i2);
            return;
        }
        if (i2 == 1) {
            Boolean boolSnoozed = (Boolean) obj;
            n.p.c.g.b(boolSnoozed, "snoozed");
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
        n.p.c.g.b(boolClose, "close");
        // Only true is forwarded as TRUE to awakened; false leaves the wake-up model untouched.
        if (boolClose.booleanValue()) {
            RingingFragment.wakeUpModelOf((RingingFragment) this.target).awakened.j(Boolean.TRUE);
        }
    }

    public BooleanObserver(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }
}
