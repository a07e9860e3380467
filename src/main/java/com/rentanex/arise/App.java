package com.rentanex.arise;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaConfig;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaInstaller;

import app.di.ComponentApplication;
import app.core.debug.DebugFlags;

public final class App extends ComponentApplication {
    /**
     * The fenvenia installer adds its config to the BuzzAdBenefitConfig builder before build, so
     * the auth settings are part of the config passed to init.
     */
    public final void initBenefitSdk() {
        BuzzAdBenefitFenveniaConfig benefitAuthConfig = new BuzzAdBenefitFenveniaConfig.Builder(this)
                .setAppIcon(getApplicationInfo().icon)
                .setThemeColor(ContextCompat.getColor(this, R.color.benefitTheme))
                .build();
        BuzzAdBenefit.init(
                this,
                new BuzzAdBenefitFenveniaInstaller(benefitAuthConfig)
                        .installTo(new BuzzAdBenefitConfig.Builder(this))
                        .build()
        );
    }

    @Override
    public void onCreate() {
        // The base class setup runs before the SDK is initialised.
        super.onCreate();
        initBenefitSdk();
        // Once this is false, debug logging needs the "debug.comet" tag to be loggable.
        DebugFlags.forceLogging = false;
    }
}
