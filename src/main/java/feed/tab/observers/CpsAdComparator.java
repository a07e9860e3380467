/*
 * Orders CPS list items. Items with categories come before those without. Among items without
 * categories, spotlighted ones lead, then items flagged for sorting, then ads by the chosen sort
 * type, with privacy-policy items placed after the others.
 */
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
    public int compare(Object left, Object right) {
        FeedCpsListItem leftItem = (FeedCpsListItem) left;
        FeedCpsListItem rightItem = (FeedCpsListItem) right;
        // Spotlight and sort flags count only when they equal Boolean.TRUE; null and false are
        // treated alike.
        if (leftItem.getCategories() == null && rightItem.getCategories() == null) {
            if (Intrinsics.areEqual(leftItem.getShowSpotlighted(), Boolean.valueOf(true))) {
                if (Intrinsics.areEqual(rightItem.getShowSpotlighted(), Boolean.valueOf(true))) {
                    return 0;
                }
                return -1;
            }
            // When left is not spotlighted but right is, control skips to the final return 1,
            // placing the right item first.
            if (!Intrinsics.areEqual(rightItem.getShowSpotlighted(), Boolean.valueOf(true))) {
                if (Intrinsics.areEqual(leftItem.getSort(), Boolean.valueOf(true))) {
                    if (Intrinsics.areEqual(rightItem.getSort(), Boolean.valueOf(true))) {
                        return 0;
                    }
                    return -1;
                }
                // When right is flagged for sorting and left is not, control also reaches return
                // 1.
                if (!Intrinsics.areEqual(rightItem.getSort(), Boolean.valueOf(true))) {
                    // Unless both items have a native ad, only the privacy-policy flag decides.
                    // For example, left false and right true gives -1, and left true and right
                    // false reaches return 1.
                    if (leftItem.getNativeAd() == null || rightItem.getNativeAd() == null) {
                        if (!leftItem.getShowPrivacyPolicy()) {
                            if (rightItem.getShowPrivacyPolicy()) {
                                return -1;
                            }
                            return 0;
                        }
                        if (rightItem.getShowPrivacyPolicy()) {
                            return 0;
                        }
                    } else {
                        int rightReward;
                        // The Reward sort type orders by reward, highest first: rewards 50
                        // and 30 give -1, so the 50 item leads.
                        switch (this.sortType) {
                            case Reward:
                                rightReward = rightItem.getNativeAd().getAvailableReward();
                                int leftReward = leftItem.getNativeAd().getAvailableReward();
                                // Rewards 30 (left) and 50 (right) fall through the break to
                                // return 1, placing the right item first.
                                if (rightReward < leftReward) {
                                    return -1;
                                }
                                if (rightReward == leftReward) {
                                    return 0;
                                }
                                break;
                            case Discount:
                                // The Discount sort type orders by discount amount, largest
                                // first, since the arguments are swapped.
                                return Float.compare(this.fragment.getDiscountAmount(rightItem.getNativeAd()), this.fragment.getDiscountAmount(leftItem.getNativeAd()));
                            // Any other sort type leaves ad items tied at 0.
                            default:
                                return 0;
                        }
                    }
                }
            }
            return 1;
        } else if (leftItem.getCategories() != null && rightItem.getCategories() != null) {
            return 0;
        } else if (leftItem.getCategories() != null) {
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
