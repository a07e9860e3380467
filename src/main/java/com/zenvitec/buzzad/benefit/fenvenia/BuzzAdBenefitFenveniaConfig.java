package com.zenvitec.buzzad.benefit.fenvenia;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.zenvitec.buzzad.benefit.FeatureConfig;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.util.ColorUtil;

import androidx.core.content.ContextCompat;

/**
 * Settings for the external-auth login screen. Every field is final and set once. Only the pressed
 * color is derived rather than passed in.
 */
public final class BuzzAdBenefitFenveniaConfig implements FeatureConfig {

    public final Integer publisherAppIcon;
    public final int themeColor;
    public final int themeColorPressed;
    public final String comebackDeeplink;
    public final String loginTitle;
    public final String loginDescription;

    /**
     * publisherAppIcon may be null. The strings are stored as given, null included.
     */
    public BuzzAdBenefitFenveniaConfig(Integer publisherAppIcon,
                                      int themeColor,
                                      String comebackDeeplink,
                                      String loginTitle,
                                      String loginDescription) {
        this.publisherAppIcon = publisherAppIcon;
        this.themeColor = themeColor;
        this.comebackDeeplink = comebackDeeplink;
        this.loginTitle = loginTitle;
        this.loginDescription = loginDescription;
        // The pressed color is always computed from themeColor with fixed ColorUtil arguments. It
        // cannot be set on its own and follows any change to the theme color.
        this.themeColorPressed = new ColorUtil(-0.2f, 0.06f).getPressedColor(themeColor);
    }

    public final int getThemeColor() {
        return themeColor;
    }

    public final int getThemeColorPressed() {
        return themeColorPressed;
    }

    public final String getComebackDeeplink() {
        return comebackDeeplink;
    }

    public final String getLoginTitle() {
        return loginTitle;
    }

    public final String getLoginDescription() {
        return loginDescription;
    }

    public final Integer getPublisherAppIcon() {
        return publisherAppIcon;
    }

    /**
     * A builder for {@link BuzzAdBenefitFenveniaConfig}
     */
    public static final class Builder {

        public final Context context;
        public Integer appIcon;
        public Integer themeColor;
        public String comebackDeeplink;
        public String loginTitle;
        public String loginDescription;

        /**
         * The title and description defaults are read from string resources here, so the setters
         * replace them. Setting null keeps null, because build() does not refill these two.
         */
        public Builder(Context context) {
            this.context = context;
            this.loginTitle = context.getString(R.string.bz_fenvenia_login_single_provider_title);
            this.loginDescription = context.getString(R.string.bz_fenvenia_login_single_provider_description);
        }

        /**
         * <p>
         * Set the app icon drawable resource for your app.
         * </p>
         *
         * @param appIcon The icon drawable resource id.
         * @return The builder instance.
         */
        public final Builder setAppIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        /**
         * @param themeColor The theme color in integer.
         * @return The builder instance.
         */
        public final Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /**
         * <p>
         * Set the deeplink that your users will be redirected once sign-in is complete.
         * </p> <p>
         * If none is set, {@code "javascript:window.close()"} is used.
         * </p>
         *
         * @param comebackDeeplink The deeplink in string.
         * @return The builder instance.
         */
        public final Builder setComebackDeeplink(String comebackDeeplink) {
            this.comebackDeeplink = comebackDeeplink;
            return this;
        }

        /**
         * <p>
         * Set the title that shows up in Login Screen.
         * <p/>
         *
         * @param title title that shows up in Login Screen.
         * @return The builder instance.
         */
        public final Builder setLoginTitle(String title) {
            this.loginTitle = title;
            return this;
        }

        /**
         * <p>
         * Set the description that shows up in Login Screen.
         * <p/>
         *
         * @param description description that shows up in Login Screen.
         * @return The builder instance.
         */
        public final Builder setLoginDescription(String description) {
            this.loginDescription = description;
            return this;
        }

        /**
         * Build {@link BuzzAdBenefitFenveniaConfig} from the values you have set,
         * using defaults for the ones left unset.
         *
         * @return The built {@link BuzzAdBenefitFenveniaConfig}.
         */
        public final BuzzAdBenefitFenveniaConfig build() {
            // build() writes its defaults back into the builder fields, so a later build() on the
            // same builder reuses them instead of recomputing.
            if (appIcon == null) {
                final ApplicationInfo appInfo = context.getApplicationInfo();
                // icon is 0 when the application declares none. A null ApplicationInfo leaves the
                // icon null.
                appIcon = appInfo != null ? Integer.valueOf(appInfo.icon) : null;
            }
            if (themeColor == null) {
                themeColor = ContextCompat.getColor(context, R.color.bz_fenvenia_default_theme_color);
            }
            if (comebackDeeplink == null) {
                // Fallback used when no deeplink was set. This is the value promised in the
                // setComebackDeeplink doc.
                comebackDeeplink = "javascript:window.close()";
            }

            return new BuzzAdBenefitFenveniaConfig(
                    appIcon,
                    themeColor,
                    comebackDeeplink,
                    loginTitle,
                    loginDescription
            );
        }
    }
}
