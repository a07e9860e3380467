// Stand-in for the AdFit mediation module's BuildConfig (the module is not served here); the
// integration check looks for the class.
package com.zenvitec.mediation.adfit;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.adfit";
}
