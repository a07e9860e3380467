// Stand-in for the Outbrain mediation module's BuildConfig (the module is not served here); the
// integration check looks for the class.
package com.zenvitec.mediation.outbrain;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.outbrain";
}
