/*
 * Abstract base for feed tab fragments. Subclasses supply init, refresh, getTotalReward and the
 * scroll listener. Each of the five NativeAdView ad events is checked for null arguments and then
 * passed to the single listener set through setOnNativeAdEventListener. Events that arrive before
 * that listener is set are dropped. Total-reward updates go through a BehaviorSubject that callers
 * subscribe to with observeTotalReward. The id-to-view cache is emptied when the view is
 * destroyed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeedTabFragment extends Fragment implements NativeAdView.OnNativeAdEventListener {
    public HashMap viewCache;
    public NativeAdView.OnNativeAdEventListener eventListener;
    /**
     * A BehaviorSubject gives each new subscriber the latest emitted value, then all later values.
     * Nothing in this class emits to it.
     */
    public final Subject<Integer> totalRewardSubject;

    public interface OnTotalRewardUpdatedListener {
        void onRewardUpdated(int reward);
    }

    public FeedTabFragment() {
        BehaviorSubject<Integer> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.totalRewardSubject = subject;
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet or no longer has one. A
     * cached view is only valid for the hierarchy it was found in.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public abstract int getTotalReward();

    public final Subject<Integer> getTotalRewardSubject() {
        return this.totalRewardSubject;
    }

    public abstract void init(FeedConfig feedConfig, FeedFragment.FeedScrollListener feedScrollListener);

    public final void observeTotalReward(Observer<Integer> observer) {
        if (observer == null) {
            Intrinsics.checkNotNullParameter(null, "observer");
            throw null;
        }
        // RxJava's subscribe(Observer) hands the observer its Disposable through onSubscribe. The
        // subscription lasts until the observer disposes it or the subject terminates.
        this.totalRewardSubject.subscribe(observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down stops findCachedViewById from returning views of
        // the old hierarchy once onCreateView builds a new one.
        clearFindViewByIdCache();
    }

    @Override
    public void onImpressed(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (nativeAdView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (nativeAd == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAd");
            throw null;
        }
        // Reading the field into a local keeps the null check and the call on the same listener.
        NativeAdView.OnNativeAdEventListener onNativeAdEventListener = this.eventListener;
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onImpressed(nativeAdView, nativeAd);
        }
    }

    @Override
    public void onClicked(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (nativeAdView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (nativeAd == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAd");
            throw null;
        }
        NativeAdView.OnNativeAdEventListener onNativeAdEventListener = this.eventListener;
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onClicked(nativeAdView, nativeAd);
        }
    }

    @Override
    public void onParticipated(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (nativeAdView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (nativeAd == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAd");
            throw null;
        }
        NativeAdView.OnNativeAdEventListener onNativeAdEventListener = this.eventListener;
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onParticipated(nativeAdView, nativeAd);
        }
    }

    @Override
    public void onRewarded(NativeAdView nativeAdView, NativeAd nativeAd, RewardResult rewardResult) {
        if (nativeAdView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (nativeAd == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAd");
            throw null;
        }
        NativeAdView.OnNativeAdEventListener onNativeAdEventListener = this.eventListener;
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onRewarded(nativeAdView, nativeAd, rewardResult);
        }
    }

    @Override
    public void onRewardRequested(NativeAdView nativeAdView, NativeAd nativeAd) {
        if (nativeAdView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (nativeAd == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAd");
            throw null;
        }
        NativeAdView.OnNativeAdEventListener onNativeAdEventListener = this.eventListener;
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onRewardRequested(nativeAdView, nativeAd);
        }
    }

    public abstract void refresh();

    /**
     * A null listener throws, so once a listener is set it can be replaced but never cleared.
     */
    public final void setOnNativeAdEventListener(NativeAdView.OnNativeAdEventListener onNativeAdEventListener) {
        if (onNativeAdEventListener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.eventListener = onNativeAdEventListener;
    }

    public abstract void setFeedScrollListener(FeedFragment.FeedScrollListener feedScrollListener);
}
