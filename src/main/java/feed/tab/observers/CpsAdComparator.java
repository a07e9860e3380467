package feed.tab.observers;

import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// Ordering rules for the CPS feed list; ad items are compared by the selected sort type.
public final class CpsAdComparator implements Comparator<Object> {
    public final FeedTabCpsFragment fragment;
    public final AdSortingAdapter.SortType sortType;

    @Override
    public int compare(Object o, Object o1) {
        FeedCpsListItem feedCpsListItem = (FeedCpsListItem) o;
        FeedCpsListItem feedCpsListItem2 = (FeedCpsListItem) o1;
        // Items with categories sort before all others; the rules below apply only when neither
        // has categories.
        if (feedCpsListItem.getCategories() == null && feedCpsListItem2.getCategories() == null) {
            // Spotlighted items come next, then items flagged for sort, each ahead of ordinary
            // ones.
            if (Intrinsics.areEqual(feedCpsListItem.getShowSpotlighted(), Boolean.valueOf(true))) {
                if (Intrinsics.areEqual(feedCpsListItem2.getShowSpotlighted(), Boolean.valueOf(true))) {
                    return 0;
                }
                return -1;
            }
            if (!Intrinsics.areEqual(feedCpsListItem2.getShowSpotlighted(), Boolean.valueOf(true))) {
                if (Intrinsics.areEqual(feedCpsListItem.getSort(), Boolean.valueOf(true))) {
                    if (Intrinsics.areEqual(feedCpsListItem2.getSort(), Boolean.valueOf(true))) {
                        return 0;
                    }
                    return -1;
                }
                if (!Intrinsics.areEqual(feedCpsListItem2.getSort(), Boolean.valueOf(true))) {
                    // When either item has no native ad, privacy-policy items go last; other pairs
                    // count as equal.
                    if (feedCpsListItem.getNativeAd() == null || feedCpsListItem2.getNativeAd() == null) {
                        if (!feedCpsListItem.getShowPrivacyPolicy()) {
                            if (feedCpsListItem2.getShowPrivacyPolicy()) {
                                return -1;
                            }
                            return 0;
                        }
                        if (feedCpsListItem2.getShowPrivacyPolicy()) {
                            return 0;
                        }
                    } else {
                        int availableReward;
                        // The first mapped sort type orders by reward, highest first: rewards 50
                        // and 30 give -1, so the 50 item leads.
                        switch (this.sortType) {
                            case Reward:
                                availableReward = feedCpsListItem2.getNativeAd().getAvailableReward();
                                int availableReward2 = feedCpsListItem.getNativeAd().getAvailableReward();
                                if (availableReward < availableReward2) {
                                    return -1;
                                }
                                if (availableReward == availableReward2) {
                                    return 0;
                                }
                                break;
                            case Discount:
                                // The second mapped sort type orders by discount amount, largest
                                // first, since the arguments are swapped.
                                return Float.compare(this.fragment.getDiscountAmount(feedCpsListItem2.getNativeAd()), this.fragment.getDiscountAmount(feedCpsListItem.getNativeAd()));
                            default:
                                // Any other sort type keeps the incoming order.
                                return 0;
                        }
                    }
                }
            }
            // Reached when the second item outranks the first, including a lower reward in the
            // reward ordering.
            return 1;
        } else if (feedCpsListItem.getCategories() != null && feedCpsListItem2.getCategories() != null) {
            return 0;
        } else if (feedCpsListItem.getCategories() != null) {
            return -1;
        } else {
            return 1;
        }
    }

    public CpsAdComparator(FeedTabCpsFragment feedTabCpsFragment, AdSortingAdapter.SortType sortType) {
        this.fragment = feedTabCpsFragment;
        this.sortType = sortType;
    }
}
