package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/**
 * The SDK entry point. {@link #init} is called once from the application; everything else reads
 * the instance it made.
 */
public final class BuzzAdBenefit {
    public static BuzzAdBenefit instance;

    public final Context context;
    public final BuzzAdBenefitConfig config;
    public final BuzzAdBenefitCore core;

    BuzzAdBenefit(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
        this.core = new BuzzAdBenefitCore(context, config);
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
}
