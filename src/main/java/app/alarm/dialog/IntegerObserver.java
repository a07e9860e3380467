package app.alarm.dialog;

import android.content.res.Resources;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.rentanex.arise.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Action 0 applies the status bar value to the stars and the snooze button. Action 1 sets the
 * snooze label. Any other action throws.
 */
public final class IntegerObserver<T> implements Observer {
    public final int action;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.action;
        if (i2 == 0) {
            Integer num = (Integer) obj;
            LottieAnimationView stars = (LottieAnimationView) ((RingingFragment) this.target).findCachedViewById(R.id.stars);
            Intrinsics.checkExpressionValueIsNotNull(stars, "stars");
            Intrinsics.checkExpressionValueIsNotNull(num, "paddingForStatusBar");
            int iIntValue = num.intValue();
            // Both views receive the same value so that they stay aligned.
            StatusBarOffset.apply(stars, iIntValue);
            Button snooze = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
            Intrinsics.checkExpressionValueIsNotNull(snooze, "snooze");
            StatusBarOffset.apply(snooze, iIntValue);
            return;
        }
        if (i2 != 1) {
            throw null;
        }
        Integer num2 = (Integer) obj;
        Button snooze2 = (Button) ((RingingFragment) this.target).findCachedViewById(R.id.snooze);
        Intrinsics.checkExpressionValueIsNotNull(snooze2, "snooze");
        Resources resources = ((RingingFragment) this.target).getResources();
        Intrinsics.checkExpressionValueIsNotNull(num2, "snoozeDuration");
        // The count picks the plural form and is also the format argument. For example, 1 and 5
        // can select different strings under the locale's rules.
        snooze2.setText(resources.getQuantityString(R.plurals.arise_snooze, num2.intValue(), num2));
    }

    public IntegerObserver(int i2, Object obj) {
        this.action = i2;
        this.target = obj;
    }
}
