/*
 * Builds ViewPager pages for an interstitial, one per NativeAd. instantiateItem inflates a page
 * layout and applies optional adConfig styling to the CTA and text. It then fills in either a
 * product price block or a title and icon, depending on the ad's revenue type. Finally it binds a
 * CtaPresenter, registers clickable views with the NativeAdView and attaches the page to the
 * container. The page view itself serves as the key object, and destroyItem and isViewFromObject
 * both rely on that.
 */
package app.interstitial.sheet.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter;
import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class InterstitialAdPagerAdapter extends PagerAdapter {
    /**
     * A copy of the constructor argument, so later changes to the caller's collection don't alter
     * the page count or contents.
     */
    public final List<NativeAd> nativeAds;
    /**
     * Optional styling; when null, all CTA and text color customization is skipped. It is read on
     * each instantiateItem, so pages already created keep the styling they had.
     */
    public InterstitialAdConfig adConfig;

    public InterstitialAdPagerAdapter(Collection<NativeAd> nativeAds) {
        this.nativeAds = new ArrayList<>(nativeAds);
    }

    @Override
    public int getCount() {
        return this.nativeAds.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, as returned by instantiateItem.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        NativeAd nativeAd = this.nativeAds.get(position);
        Ad ad = nativeAd.getAd();
        // Inflated with no parent and attachToRoot false; the page joins the container only at the
        // end, after all binding is done. The cast requires the layout's root to be a
        // NativeAdView.
        NativeAdView nativeAdView = (NativeAdView)LayoutInflater.from(context)
                .inflate(R.layout.bz_view_interstitial_ad_pager_item, null, false);
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media_view);
        TextView descriptionTextView = nativeAdView.findViewById(R.id.ad_description_text);
        CtaView ctaView = nativeAdView.findViewById(R.id.ad_cta_view);
        View adTitleLayout = nativeAdView.findViewById(R.id.adTitleLayout);
        TextView adTitleTextView = nativeAdView.findViewById(R.id.ad_title_text);
        ImageView adIconImageView = nativeAdView.findViewById(R.id.ad_icon_image);
        View cpsLayout = nativeAdView.findViewById(R.id.cpsLayout);
        TextView discountedPriceText = nativeAdView.findViewById(R.id.discountedPriceText);
        TextView originalPriceText = nativeAdView.findViewById(R.id.originalPriceText);
        TextView discountPercentageText = nativeAdView.findViewById(R.id.discountPercentageText);
        TextView categoryText = nativeAdView.findViewById(R.id.categoryText);

        // Styling runs only when adConfig is set; the context check guards the ContextCompat
        // lookups below.
        if (adConfig != null && context != null) {
            ColorStateList textColorStateList = adConfig.getCtaViewColorStateList();
            Drawable backgroundDrawable = null;
            // A custom button background is built only when a CTA color state list is given. For
            // states the list doesn't define, the pressed and enabled drawables fall back to the
            // library's default colors.
            if (textColorStateList != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                GradientDrawable pressedDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.benefit_native_bg_cta_button_pressed);
                int[] pressedState = {android.R.attr.state_pressed};
                pressedDrawable.setColor(textColorStateList.getColorForState(pressedState, ContextCompat.getColor(context, R.color.bz_cta_button_pressed)));
                // Pressed is added before enabled because StateListDrawable uses the first
                // matching state, and a pressed button is normally also enabled; in the reverse
                // order the pressed color would never show.
                stateListDrawable.addState(pressedState, pressedDrawable);

                GradientDrawable enabledDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.benefit_native_bg_cta_button_normal);
                int[] enabledState = {android.R.attr.state_enabled};
                enabledDrawable.setColor(textColorStateList.getColorForState(enabledState, ContextCompat.getColor(context, R.color.bz_cta_button_enabled)));
                stateListDrawable.addState(enabledState, enabledDrawable);
                backgroundDrawable = stateListDrawable;
            }

            if (backgroundDrawable != null) {
                ctaView.setBackground(backgroundDrawable);
            }

            if (adConfig.getCtaViewTextColorStateList() != null) {
                ctaView.getCtaTextView().setTextColor(adConfig.getCtaViewTextColorStateList());
            }

            Drawable rewardDrawable = adConfig.getCtaRewardDrawable();
            Drawable participatedDrawable = adConfig.getCtaParticipatedDrawable();

            ctaView.getRewardImageView().setScaleType(ImageView.ScaleType.FIT_XY);
            // An explicit drawable wins. A resource id is used only when the drawable is null and
            // the id isn't -1. For example, a null rewardDrawable with id -1 passes null.
            ctaView.setRewardImageDrawable(
                    rewardDrawable == null && adConfig.getCtaRewardDrawableId() != -1 ? ContextCompat.getDrawable(context, adConfig.getCtaRewardDrawableId()) : rewardDrawable,
                    participatedDrawable == null && adConfig.getCtaParticipatedDrawableId() != -1 ? ContextCompat.getDrawable(context, adConfig.getCtaParticipatedDrawableId()) : participatedDrawable);

            ctaView.showRewardImage(CtaView.ImageType.Default);

            // -1 means no text color is set; otherwise the value is a color resource id, resolved
            // once and applied to both title and description.
            if (adConfig.getTextColor() != -1) {
                int textColor = ContextCompat.getColor(context, adConfig.getTextColor());
                adTitleTextView.setTextColor(textColor);
                descriptionTextView.setTextColor(textColor);
            }
        }

        // The revenue type name picks the layout: CPS hides the title row and shows the product
        // block, and every other type shows title and icon.
        AdRevenueType revenueType = AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getRevenueType());

        if (AdRevenueType.CPS.equals(revenueType)) {
            adTitleLayout.setVisibility(View.GONE);
            cpsLayout.setVisibility(View.VISIBLE);

            Product product = ad.getProduct();
            if (product != null) {
                if (product.getDiscountedPrice() != null) {
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // The percentage stays 0 unless price exceeds the discounted price. Example:
                    // price 10000 and discounted 7500 give a discount of 2500, then 25.0, which
                    // rounds to 25 and shows as "25%".
                    int discountPercentage = 0;
                    if (product.getPrice() > product.getDiscountedPrice()) {
                        float discount = product.getPrice() - product.getDiscountedPrice().floatValue();
                        float discountPercentageFloat = discount / (float) product.getPrice() * 100.0F;
                        discountPercentage = Math.round(discountPercentageFloat);
                    }

                    // A discount that rounds to 0 is shown as none. For example, 10000 to 9999 is
                    // 0.01%, so only the full price appears, with empty struck text and no badge.
                    if (discountPercentage > 0) {
                        discountedPriceText.setText(formatPrice(product.getDiscountedPrice().longValue()));
                        originalPriceText.setText(formatPrice((long) product.getPrice()));

                        discountPercentageText.setText(String.format(Locale.ROOT, "%d%%", discountPercentage));
                        discountPercentageText.setVisibility(View.VISIBLE);
                    } else {
                        discountedPriceText.setText(formatPrice((long) product.getPrice()));
                        originalPriceText.setText("");
                        discountPercentageText.setVisibility(View.GONE);
                    }
                } else {
                    // With no discounted price, the list price is shown alone and the badge is
                    // hidden.
                    discountedPriceText.setText(formatPrice((long) product.getPrice()));
                    originalPriceText.setText("");
                    discountPercentageText.setVisibility(View.GONE);
                }

                // The category is always set as text but only made visible when non-empty;
                // otherwise the layout's own visibility stays.
                categoryText.setText(product.getCategory());

                if (!TextUtils.isEmpty(product.getCategory())) {
                    categoryText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Non-CPS ads show the creative title, and the icon URL is loaded into the icon view
            // by the library's image loader.
            adTitleTextView.setText(ad.getCreative().getTitle());

            BuzzAdBenefit.getInstance().getImageLoader().displayImage(ad.getCreative().getIconUrl(), adIconImageView);
        }

        mediaView.setCreative(ad.getCreative());
        descriptionTextView.setText(ad.getCreative().getDescription());

        // Each page gets its own CtaPresenter. The same instance goes to
        // SheetNativeAdEventListener, so click and participation events rebind this page's CTA.
        CtaPresenter ctaPresenter = new CtaPresenter(ctaView);
        ctaPresenter.bind(nativeAd);

        // Only the CTA, media, title and description are registered as clickable ad views; the
        // icon and the product block are not.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(ctaView);
        clickableViews.add(mediaView);
        clickableViews.add(adTitleTextView);
        clickableViews.add(descriptionTextView);

        nativeAdView.setMediaView(mediaView);
        nativeAdView.setClickableViews(clickableViews);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.addOnNativeAdEventListener(new SheetNativeAdEventListener(ctaPresenter));
        // The page is attached here because inflation left it detached, and the returned view is
        // the page's key object.
        container.addView(nativeAdView);
        return nativeAdView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * Formats a whole amount with a won sign and the default locale's grouping, e.g. 12500 becomes
     * "₩12,500" in an English locale. Callers cast prices to long, which drops any fraction.
     */
    public final String formatPrice(long price) {
        return String.format(Locale.getDefault(), "₩%,d", price);
    }
}
