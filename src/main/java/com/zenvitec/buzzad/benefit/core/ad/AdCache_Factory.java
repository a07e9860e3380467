/*
 * Dagger factory for AdCache: get() builds a new AdCache on every call, while create() hands out
 * one shared factory instance.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import dagger.internal.Factory;

public final class AdCache_Factory implements Factory<AdCache> {
  @Override
  public AdCache get() {
    return newInstance();
  }

  public static AdCache_Factory create() {
    return AdCacheFactoryHolder.INSTANCE;
  }

  public static AdCache newInstance() {
    return new AdCache();
  }

  /**
   * The holder class is initialized on its first access, so the single factory is created lazily
   * and once, under the JVM's class-initialization guarantees.
   */
  public static final class AdCacheFactoryHolder {
    public static final AdCache_Factory INSTANCE = new AdCache_Factory();
  }
}
