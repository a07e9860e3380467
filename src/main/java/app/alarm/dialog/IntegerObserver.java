/*
 * Reacts to Integer LiveData on behalf of a RingingFragment. Action 0 receives the status-bar
 * padding and passes it through StatusBarOffset.apply to both the stars animation view and the
 * snooze button. Action 1 receives the snooze duration and sets the snooze button's label. Any
 * other action throws, and a null value fails the not-null checks.
 */
package app.alarm.dialog;

import android.content.res.Resources;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.rentanex.arise.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class IntegerObserver<T> implements Observer {
    public final int action;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int action = this.action;
        if (action == 0) {
            Integer paddingForStatusBar = (Integer) value;
            LottieAnimationView stars = (LottieAnimationView) ((RingingFragment) this.target).findCachedViewById(R.id.stars);
            Intrinsics.checkExpressionValueIsNotNull(stars, "stars");
            Intrinsics.checkExpressionValueIsNotNull(paddingForStatusBar, "paddingForStatusBar");
            int padding = paddingForStatusBar.intValue();
            // The same padding goes to both views, so they shift by the same amount.
            StatusBarOffset.apply(stars, padding);
            Button snooze = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
            Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
            StatusBarOffset.apply(snooze, padding);
            return;
        }
        if (action != 1) {
            throw null;
        }
        Integer snoozeDuration = (Integer) value;
        Button snoozeButton = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
        Intrinsics.checkExpressionValueIsNotNull(snoozeButton, "snooze");
        Resources resources = ((RingingFragment) this.target).getResources();
        Intrinsics.checkExpressionValueIsNotNull(snoozeDuration, "snoozeDuration");
        // getQuantityString picks the plural form for the count and formats it with the same
        // Integer, so a duration of 5 takes the form for 5 and shows 5 in the text.
        snoozeButton.setText(resources.getQuantityString(R.plurals.arise_snooze, snoozeDuration.intValue(), snoozeDuration));
    }

    public IntegerObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
