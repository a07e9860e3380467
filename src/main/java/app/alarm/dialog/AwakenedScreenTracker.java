package app.alarm.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports AwakenedFragment as the current analytics screen. Skipped without an activity, and
 * throws if analytics is unset.
 */
public final class AwakenedScreenTracker extends n.p.c.h_2 implements n.p.b.a<n.l_2> {
    public final AwakenedFragment fragment;

    @Override
    public n.l_2 invoke() {
        final j.m.d.d activity = this.fragment.getActivity();
        if (activity != null) {
            final FirebaseAnalytics analytics = this.fragment.analytics;
            if (analytics != null) {
                analytics.setCurrentScreen(activity, "AwakenedFragment", null);
            }
            else {
                n.p.c.g.f("firebaseAnalytics");
                throw null;
            }
        }
        return n.l_2.a;
    }

    public AwakenedScreenTracker(final AwakenedFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
