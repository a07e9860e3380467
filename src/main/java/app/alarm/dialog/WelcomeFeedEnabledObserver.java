package app.alarm.dialog;

/**
 * Shows the welcome feed when true arrives. False does nothing, so it never hides the feed.
 */
public final class WelcomeFeedEnabledObserver<T> implements j.q.t<Boolean> {
    public final AwakenedViewSetup owner;

    @Override
    public void a(final Boolean b) {
        // A null value throws.
        n.p.c.g.b(b, "welcomeFeedEnabled");
        if (b) {
            AwakenedFragment.showWelcomeFeed(this.owner.awakenedFragment);
        }
    }

    public WelcomeFeedEnabledObserver(final AwakenedViewSetup owner) {
        this.owner = owner;
    }
}
