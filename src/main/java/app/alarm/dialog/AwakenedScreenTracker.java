/*
 * A no-argument callback that reports the awakened fragment's screen to Firebase Analytics under
 * the name "AwakenedFragment". It does nothing while the fragment has no activity, and throws an
 * uninitialized-property exception if the fragment's analytics field is still null.
 */
package app.alarm.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AwakenedScreenTracker extends Lambda<Unit> implements Function0<Unit> {
    public final AwakenedFragment fragment;

    @Override
    public Unit invoke() {
        final FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            final FirebaseAnalytics analytics = this.fragment.analytics;
            if (analytics != null) {
                analytics.setCurrentScreen(activity, "AwakenedFragment", null);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public AwakenedScreenTracker(final AwakenedFragment fragment) {
        // Arity 0 matches Function0: the callback takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
