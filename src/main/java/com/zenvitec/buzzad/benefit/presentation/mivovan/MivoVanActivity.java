/*
 * Drives the bridge point screen. onCreate inflates the layout, copies the optional title,
 * description, top image and three reward icons from the intent config into the views, then
 * obtains a PointManager from the BuzzAdBenefit core auth manager and subscribes to its app
 * config. The static helpers take the activity explicitly: applyAppConfig sets up the UI and the
 * background close click, checkMivoVanStatus loads the point balance, and getDescriptionString and
 * getPointConfig supply values with fallbacks or checks. All view lookups go through a
 * per-instance HashMap cache.
 */
package com.zenvitec.buzzad.benefit.presentation.mivovan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.StateSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;
import com.zenvitec.buzzad.benefit.core.point.PointManager;

import app.mivovan.callbacks.MivoVanCloseClickListener;
import app.mivovan.callbacks.MivoVanConfigConsumer;
import app.mivovan.callbacks.MivoVanErrorConsumer;
import app.mivovan.callbacks.MivoVanFinishOnErrorConsumer;
import app.mivovan.callbacks.MivoVanInitRunnable;
import app.mivovan.callbacks.MivoVanPointsConsumer;

import java.util.HashMap;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the bridge point screen. It is set up from a MivoVanConfig in the intent extras, and
 * it closes when no PointManager or app config is available.
 */
public final class MivoVanActivity extends Activity {

    /**
     * Extras key for the serialized MivoVanConfig that getConfigFromIntent reads.
     */
    public static final String EXTRA_CONFIG = "com.zenvitec.buzzad.benefit.presentation.mivovan.EXTRA_CONFIG";
    public static final String TAG = "MivoVanActivity";

    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreate from the auth manager; when it is null the activity finishes before any app
     * config request.
     */
    public PointManager pointManager;
    /**
     * Read through getPointConfig, which throws while this is still null.
     */
    public BuzzAdPointConfig pointConfig;

    /**
     * runOnUiThread runs the runnable at once on the main thread and posts it otherwise, so this
     * can be called from any thread.
     */
    public static final void applyAppConfig(MivoVanActivity activity) {
        activity.runOnUiThread(new MivoVanInitRunnable(activity));
        ((FrameLayout) activity.findCachedViewById(R.id.mivoVanBackground))
                .setOnClickListener(new MivoVanCloseClickListener(activity));
    }

    /**
     * Without a manager or a balance Single, the layout is marked with 0 points straight away
     * instead of waiting for a response.
     */
    public static final void checkMivoVanStatus(MivoVanActivity activity) {
        PointManager manager = activity.pointManager;
        if (manager != null) {
            Single balance = manager.getBalance();
            if (balance != null) {
                balance.subscribe(new MivoVanPointsConsumer<>(activity), new MivoVanErrorConsumer<>(activity));
                return;
            }
        }
        ((MivoVanLayout) activity.findCachedViewById(R.id.mivoVanLayout)).markPointsActive(0);
    }

    /**
     * Falls back to the bz_bridge_point_main_description string when there is no config or the
     * config has no description.
     */
    public static final String getDescriptionString(MivoVanActivity activity) {
        MivoVanConfig config = activity.getConfigFromIntent();
        String description;
        if (config != null) {
            description = config.getDescription();
            if (description != null) {
                return description;
            }
        }
        description = activity.getString(R.string.bz_bridge_point_main_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.bz_br\u2026e_point_main_description)");
        return description;
    }

    /**
     * Throws an uninitialized-property exception when pointConfig is null, and never returns null.
     */
    public static final BuzzAdPointConfig getPointConfig(MivoVanActivity activity) {
        BuzzAdPointConfig config = activity.pointConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointConfig");
            throw null;
        }
        return config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedViewById call, since the views only exist after inflation.
        setContentView(R.layout.activity_bridge_point);

        ((TextView) findCachedViewById(R.id.mivoVanCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // Without a config, every view keeps its layout default, and no custom reward icon is
        // applied.
        MivoVanConfig config = getConfigFromIntent();
        if (config != null) {
            String title = config.getTitle();
            if (title != null) {
                TextView mivoVanTitle = (TextView) findCachedViewById(R.id.mivoVanTitle);
                Intrinsics.checkExpressionValueIsNotNull(mivoVanTitle, "mivoVanTitle");
                mivoVanTitle.setText(title);
            }

            String description = config.getDescription();
            if (description != null) {
                TextView mivoVanDescription = (TextView) findCachedViewById(R.id.mivoVanDescription);
                Intrinsics.checkExpressionValueIsNotNull(mivoVanDescription, "mivoVanDescription");
                mivoVanDescription.setText(description);
            }

            Integer topImage = config.getTopImage();
            if (topImage != null) {
                int imageRes = topImage;
                ((ImageView) findCachedViewById(R.id.mivoVanTopImage))
                        .setImageResource(imageRes);
            }

            // A StateListDrawable uses the first state set that matches, so activated is checked
            // before selected and the wildcard comes last. A view that is both activated and
            // selected shows the app-currency icon.
            StateListDrawable customRewardIcon = new StateListDrawable();
            int[] activatedState = {android.R.attr.state_activated};

            int appCurrencyIconResource;
            Integer appCurrencyIcon = config.getAppCurrencyIcon();
            if (appCurrencyIcon != null) {
                appCurrencyIconResource = appCurrencyIcon;
            } else {
                // Each of the three icon slots falls back to a bundled drawable when the config
                // leaves it null.
                appCurrencyIconResource = R.drawable.bz_ic_reward;
            }

            Drawable appCurrencyRewardIcon = loadDrawable(appCurrencyIconResource);
            customRewardIcon.addState(activatedState, appCurrencyRewardIcon);
            int[] selectedState = {android.R.attr.state_selected};

            int highlightedRewardIconResource;
            Integer highlightedIcon = config.getHighlightedRewardIcon();
            if (highlightedIcon != null) {
                highlightedRewardIconResource = highlightedIcon;
            } else {
                highlightedRewardIconResource = R.drawable.bzv_ic_gift_blue;
            }

            Drawable highlightedGiftRewardIcon = loadDrawable(highlightedRewardIconResource);
            customRewardIcon.addState(selectedState, highlightedGiftRewardIcon);
            int[] normalState = StateSet.WILD_CARD;

            int rewardIconResource;
            Integer rewardIcon = config.getRewardIcon();
            if (rewardIcon != null) {
                rewardIconResource = rewardIcon;
            } else {
                rewardIconResource = R.drawable.bzv_ic_gift_gray;
            }

            Drawable defaultGiftRewardIcon = loadDrawable(rewardIconResource);
            customRewardIcon.addState(normalState, defaultGiftRewardIcon);
            ((MivoVanLayout) findCachedViewById(R.id.mivoVanLayout))
                    .applyCustomRewardIcon(customRewardIcon);
        }

        // Each link in this chain is checked for null before pointManager is read.
        BuzzAdBenefit instance = BuzzAdBenefit.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "BuzzAdBenefit.getInstance()");
        BuzzAdBenefitCore core = instance.getCore();
        Intrinsics.checkExpressionValueIsNotNull(core, "BuzzAdBenefit.getInstance().core");
        AuthManager authManager = core.getAuthManager();
        Intrinsics.checkExpressionValueIsNotNull(authManager, "BuzzAdBenefit.getInstance().core.authManager");
        this.pointManager = authManager.getPointManager();

        PointManager manager = this.pointManager;
        // With no PointManager the screen cannot load points, so it closes at once.
        if (manager == null) {
            finish();
            return;
        }

        if (manager != null) {
            // A null app-config Single drops through to the finish call below.
            Single appConfig = manager.getAppConfig();
            if (appConfig != null) {
                // Success goes to MivoVanConfigConsumer and failure to
                // MivoVanFinishOnErrorConsumer. The return stops the finish call below from
                // closing the screen.
                appConfig.subscribe(new MivoVanConfigConsumer<>(this),
                        new MivoVanFinishOnErrorConsumer<>(this));
                return;
            }
        }

        finish();
    }

    public final Drawable loadDrawable(int resourceId) {
        // API 21 and later use the overload that takes a theme, here null; older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = this.getResources().getDrawable(resourceId, null);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(resId, null)");
            return drawable;
        } else {
            Drawable drawable = this.getResources().getDrawable(resourceId);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(resId)");
            return drawable;
        }
    }


    /**
     * Returns null when there are no extras or nothing is stored under EXTRA_CONFIG. A different
     * Serializable stored under that key makes the cast throw ClassCastException.
     */
    public final MivoVanConfig getConfigFromIntent() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        return (MivoVanConfig) (extras != null ? extras.getSerializable(EXTRA_CONFIG) : null);
    }


    /**
     * Holds no members; the instance only occupies the static Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Maps boxed view ids to views; it is created lazily on the first lookup.
     */
    public HashMap viewCache;

    /**
     * After clearing, the next lookup of each id queries the hierarchy again.
     */
    public void clearFindViewByIdCache() {
        if (viewCache != null) viewCache.clear();
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);

        // A null result is stored too, but because get then returns null again, ids that are not
        // found are looked up on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
