package feed.header.points;

import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter;

import l.b.b0.b;

/**
 * Both arguments are ignored, so the reset runs whether the profile update succeeded or failed.
 */
public final class ProfileResetConsumer<T1, T2> implements b {
    public final ProfileUpdateCallback parent;

    @Override
    public void a(final Object o, final Object o2) {
        final Boolean b = (Boolean)o;
        final Throwable t = (Throwable)o2;
        ProfileFeedHeaderViewAdapter._access$resetWhenProfileIsSufficient(this.parent.this$1.this$0);
    }

    public ProfileResetConsumer(final ProfileUpdateCallback parent) {
        this.parent = parent;
    }
}
