/*
 * The SDK's entry point. init builds one instance from the application context, made up of the
 * core (server address, request queue, session) and a dependency component built on that core, and
 * it runs the core's start-up task. Most other members read that instance, so they need init
 * first. Some return null before it, while setUserProfile and the instance methods do not check.
 * The advertising id is loaded asynchronously and merged into the user profile on the main thread.
 */
package com.zenvitec.buzzad.benefit;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.application.DailyActiveUserCollector;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserPreferences;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.di.BenefitComponent;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory;
import com.zenvitec.buzzad.benefit.di.DaggerBenefitComponent;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaConfig;
import com.zenvitec.buzzad.benefit.presentation.BrowserLauncher;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.click.ClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.click.ExternalAuthClickCommandFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;
import com.zenvitec.buzzad.browser.LandingInfo;
import com.zenvitec.imageloader.ConfigKt;
import com.zenvitec.imageloader.ImageLoader;
import com.zenvitec.imageloader.picasso.PicassoAdapterFactory;
import com.zenvitec.lib.BuzzLog;

import app.image.config.ImageLoaderConfigurer;
import benefit.core.CoreInitTask;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The SDK entry point. {@link #init} is called once from the application; everything else reads
 * the instance it made.
 */
public final class BuzzAdBenefit {
    /**
     * This string goes to the core's request headers, to BI and to VersionContext, whose flag keys
     * include it, so a new value starts with fresh flags.
     */
    public static final String SDK_VERSION = "2.12.0-rc.4";
    public static final int SDK_VERSION_CODE = 32104;

    /**
     * Each init replaces this field with no synchronization.
     */
    public static BuzzAdBenefit instance;
    public static UserPreferences userPreferences;

    public final Context context;
    public final BuzzAdBenefitConfig config;
    public final BuzzAdBenefitCore core;
    public final BenefitComponent benefitComponent;
    private ImageLoader imageLoader;

    /**
     * The core is built before the component, because the component is given that core.
     */
    BuzzAdBenefit(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
        this.core = new BuzzAdBenefitCore(context, config);
        this.benefitComponent = new DaggerBenefitComponent(context, config.getAppId(), core);
    }

    public static void init(Context context, BuzzAdBenefitConfig config) {
        // The application context is used so the instance holds no activity.
        instance = new BuzzAdBenefit(context.getApplicationContext(), config);
        // the core's start-up task, and the daily-active-user events of every activity the app resumes
        new CoreInitTask(instance.core).run();
        // The daily-active-user collector is only registered when that context is an Application.
        if (instance.context instanceof Application) {
            ((Application) instance.context).registerActivityLifecycleCallbacks(new DailyActiveUserCollector());
        }
        // the device's advertising id into the profile; without Play services it stays empty
        BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory.provideLoadAdIdUseCase().invoke(instance.context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adId -> setUserProfile(new UserProfile.Builder(getUserProfile()).adId(adId).build()),
                        error -> BuzzLog.Companion.d("BuzzAdBenefit", "No advertising id: " + error));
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
     * The gate in front of ad clicks: with the external-auth feature installed, an anonymous user
     * signs in first; null without it.
     */
    public ClickCommandFactory getClickCommandFactory() {
        // A new factory is built on every call. It is null unless a FeatureConfig of the
        // external-auth type was added.
        return isAnonymousGateInstalled() ? new ExternalAuthClickCommandFactory(new IsAnonymousUsecase(core.getAuthManager())) : null;
    }

    /**
     * Whether the external-auth feature is installed: then an anonymous user gets ads without a
     * session, and signs in on a click.
     */
    public boolean isAnonymousGateInstalled() {
        // A single matching config anywhere in the list is enough, and its position does not
        // matter.
        for (FeatureConfig featureConfig : config.featureConfigs) {
            if (featureConfig instanceof BuzzAdBenefitFenveniaConfig) {
                return true;
            }
        }
        return false;
    }

    /**
     * What opens the landing pages of the unit's ads: the SDK's browser.
     */
    public Launcher getLauncher(String unitId) {
        return new BrowserLauncher();
    }

    /**
     * Asks for and records the privacy policy consent; null before init.
     */
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        // A new manager is built on every call once init has run.
        return instance == null ? null : new PrivacyPolicyManager(Injection.getPrivacyPolicyUseCase());
    }

    /**
     * The loader is built lazily. The lock makes concurrent first calls share one loader.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(new PicassoAdapterFactory(context).create(ConfigKt.imageLoaderConfig(new ImageLoaderConfigurer(context))));
        }
        return imageLoader;
    }

    /**
     * Opens the SDK server's inquiry page for the unit and the user in the SDK's browser.
     */
    public void showInquiryPage(Context context, String unitId) {
        // appendQueryParameter encodes each value. getUserProfile is dereferenced here, which
        // needs init to have run.
        String url = Uri.parse(BuzzAdBenefitCore.getBaseUrl() + "/inquiry").buildUpon()
                .appendQueryParameter("app_id", config.getAppId())
                .appendQueryParameter("unit_id", unitId)
                .appendQueryParameter("user_device_id", String.valueOf(getUserProfile().getUserDeviceId()))
                .build().toString();
        // The SDK's browser opens the built URL, with the other LandingInfo fields left as null
        // and 0.
        BuzzAdBrowser.getInstance(context).open(context, new LandingInfo(url, null, 0), null);
    }

    /**
     * The current user profile, anonymous until one with a user id is set; null before init.
     */
    public static UserProfile getUserProfile() {
        return instance == null ? null : instance.core.getAuthManager().getUserProfile();
    }

    public static void setUserProfile(UserProfile userProfile) {
        // The instance is not checked here, so calling this before init throws
        // NullPointerException. init itself calls it when the advertising id arrives.
        instance.core.getAuthManager().setUserProfile(userProfile);
    }

    /**
     * The receiver hears each session the server gives for the user profile.
     */
    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        // The receiver only hears broadcasts with the action AuthManager.ACTION_SESSION_READY.
        context.registerReceiver(receiver, new IntentFilter(AuthManager.ACTION_SESSION_READY));
    }

    public static void unregisterSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered, so each
        // call must follow a register.
        context.unregisterReceiver(receiver);
    }

    /**
     * The user's SDK settings; null until the app sets them.
     */
    public static UserPreferences getUserPreferences() {
        return userPreferences;
    }
}
