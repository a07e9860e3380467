/*
 * Resets the profile header adapter once a profile update finishes. Both the result and the error
 * argument are ignored, so the reset runs on success and on failure alike.
 */
package feed.header.points;

import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter.ProfileUpdateCallback;

import io.reactivex.functions.BiConsumer;

public final class ProfileResetConsumer<T1, T2> implements BiConsumer {
    public final ProfileUpdateCallback parent;

    @Override
    public void accept(final Object updated, final Object error) {
        this.parent.adapter.resetWhenProfileIsSufficient();
    }

    public ProfileResetConsumer(final ProfileUpdateCallback parent) {
        this.parent = parent;
    }
}
