package com.zenvitec.buzzad.benefit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserPreferences;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.di.BenefitComponent;
import com.zenvitec.buzzad.benefit.di.DaggerBenefitComponent;

/**
 * The SDK entry point. {@link #init} is called once from the application; everything else reads
 * the instance it made.
 */
public final class BuzzAdBenefit {
    public static final String SDK_VERSION = "2.12.0-rc.4";
    public static final int SDK_VERSION_CODE = 32104;

    public static BuzzAdBenefit instance;
    public static UserPreferences userPreferences;

    public final Context context;
    public final BuzzAdBenefitConfig config;
    public final BuzzAdBenefitCore core;
    public final BenefitComponent benefitComponent;

    BuzzAdBenefit(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
        this.core = new BuzzAdBenefitCore(context, config);
        this.benefitComponent = new DaggerBenefitComponent(context, config.getAppId(), core);
    }

    public static void init(Context context, BuzzAdBenefitConfig config) {
        instance = new BuzzAdBenefit(context.getApplicationContext(), config);
    }

    public static BuzzAdBenefit getInstance() {
        return instance;
    }

    public BuzzAdBenefitCore getCore() {
        return core;
    }

    public BenefitComponent getBenefitComponent() {
        return benefitComponent;
    }

    public BuzzAdBenefitConfig getConfig() {
        return config;
    }

    /**
     * The current user profile, anonymous until one with a user id is set; null before init.
     */
    public static UserProfile getUserProfile() {
        return instance == null ? null : instance.core.getAuthManager().getUserProfile();
    }

    public static void setUserProfile(UserProfile userProfile) {
        instance.core.getAuthManager().setUserProfile(userProfile);
    }

    /**
     * The receiver hears each session the server gives for the user profile.
     */
    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(AuthManager.ACTION_SESSION_READY));
    }

    public static void unregisterSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * The user's SDK settings; null until the app sets them.
     */
    public static UserPreferences getUserPreferences() {
        return userPreferences;
    }
}
