/*
 * Dagger factory for ApplicationEventTracker. One factory instance is shared through
 * InstanceHolder, while get builds a new tracker on every call.
 */
package com.zenvitec.buzzad.benefit.core.application;

import dagger.internal.Factory;

public final class ApplicationEventTracker_Factory implements Factory<ApplicationEventTracker> {

    /**
     * Holder-class idiom: INSTANCE is created the first time create touches this class.
     */
    public static final class InstanceHolder {
        public static final ApplicationEventTracker_Factory INSTANCE = new ApplicationEventTracker_Factory();
    }

    public static ApplicationEventTracker_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ApplicationEventTracker newInstance() {
        return new ApplicationEventTracker();
    }

    @Override // javax.inject.Provider
    public ApplicationEventTracker get() {
        return newInstance();
    }
}
