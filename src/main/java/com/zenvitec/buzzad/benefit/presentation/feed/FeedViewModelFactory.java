/*
 * Builds the feed's view models for a ViewModelProvider, wiring each one to feedConfig, holders
 * from Injection and use cases from the SDK singleton. The branches are tested in order, and the
 * first whose class is assignable from the requested type wins. A FeedViewModel request also
 * creates a new FeedRemoteConfig, whose constructor immediately starts its own remote config
 * subscription.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;

public class FeedViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final Context context;

    @NonNull
    public final FeedConfig feedConfig;

    public FeedViewModelFactory(@NonNull Context context, @NonNull FeedConfig feedConfig) {
        this.context = context;
        this.feedConfig = feedConfig;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches FeedViewModel or any of its supertypes, so a request for a
        // superclass shared by several view models lands in this first branch.
        if (modelClass.isAssignableFrom(FeedViewModel.class)) {
            // A new FeedRemoteConfig is made for each created FeedViewModel; its unit id comes
            // from feedConfig and must parse as a long.
            FeedRemoteConfig feedRemoteConfig = new FeedRemoteConfig(
                    context,
                    BuzzAdBenefit.getInstance().getConfig().getAppId(),
                    feedConfig.getUnitId(),
                    BuzzAdBenefit.getInstance().getCore().getAuthManager().getAuthToken(),
                    BuzzAdBenefit.getUserProfile()
            );
            // The cast to T holds because the branch test ensures T is FeedViewModel or a
            // supertype of it.
            return (T) new FeedViewModel(feedConfig, Injection.getFeedAdsHolder(), Injection.getFeedCpsHolder(), feedRemoteConfig);
        } else if (modelClass.isAssignableFrom(FeedAdViewModel.class)) {
            return (T) new FeedAdViewModel(
                    context,
                    feedConfig,
                    Injection.getFeedAdsHolder(),
                    new DefaultBlender(),
                    Injection.getPrivacyPolicyUseCase()
            );
        } else if (modelClass.isAssignableFrom(FeedCpsViewModel.class)) {
            return (T) new FeedCpsViewModel(
                    context,
                    feedConfig,
                    Injection.getFeedCpsHolder(),
                    BuzzAdBenefit.getInstance().getBenefitComponent().fetchCpsCategoryUseCase(),
                    Injection.getPrivacyPolicyUseCase()
            );
        } else {
            // Any other class, including unrelated ViewModel subclasses, fails here rather than
            // returning null.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
