/*
 * Opens the welcome feed on the owning awakened fragment each time the observed Boolean arrives as
 * true; false is ignored, and a null value fails the non-null check.
 */
package app.alarm.dialog;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFeedEnabledObserver<T> implements Observer<Boolean> {
    public final AwakenedFragment owner;

    @Override
    public void onChanged(final Boolean welcomeFeedEnabled) {
        Intrinsics.checkExpressionValueIsNotNull(welcomeFeedEnabled, "welcomeFeedEnabled");
        if (welcomeFeedEnabled) {
            AwakenedFragment.showWelcomeFeed(this.owner);
        }
    }

    public WelcomeFeedEnabledObserver(final AwakenedFragment owner) {
        this.owner = owner;
    }
}
